/*
 * Runs the signup screen, where the user enters a username, a password and its confirmation, and
 * the entries are checked locally before AccountPresenter sends the signup request. On a
 * successful signup the credentials are written to the remember-me preferences and the user is
 * sent to LoginActivity. The same class also handles the login, order and services callbacks: a
 * successful login saves the token and credentials, then asks InvoiceApi for services, and the
 * active ones decide whether the app starts loading servers, opens a service picker or opens the
 * subscription screen. While a request is running, the submit button shrinks, the status text
 * fades out and a spinner appears; revealStatusAfterDelay undoes this and enables the buttons
 * again. initViews must run before any other setup, because every other method reads the views,
 * presenters, preference editors and submitEnabled that it creates.
 */
package com.valtavo.iconicvpn.view.activities;

import utils.AppConstants;
import utils.AppUtils;
import utils.DeviceIdHelper;
import utils.LoginTask;

import app.vpn.BounceInterpolator;
import app.vpn.BillingHelper;
import app.vpn.ServiceManager;

import app.billing.AccountPresenter;
import app.billing.InvoiceApi;

import base.BaseActivity;

import listeners.AccountCallbacks;
import listeners.AddOrderListener;
import listeners.ApiCallbacks;
import listeners.PanelCallbacks;
import listeners.PanelIapCallbacks;

import device.SystemInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.CurrencyCallback;
import com.valtavo.iconicvpn.model.InvoiceUrlCallback;
import com.valtavo.iconicvpn.model.PanelIAPInvoiceCallback;
import com.valtavo.iconicvpn.model.ProductsListCallback;
import com.valtavo.iconicvpn.model.callbacks.AddOrderWhmcsCallback;
import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.SignUpCallback;
import com.valtavo.iconicvpn.model.callbacks.ValidateLoginPanelCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;
import com.valtavo.iconicvpn.model.pojo.getServicesPojo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.strongswan.android.logic.StrongSwanApplication;

public class SignupActivity extends BaseActivity implements ApiCallbacks, AddOrderListener, AccountCallbacks, PanelIapCallbacks, PanelCallbacks, View.OnClickListener, BillingHelper.BillingListener {

    /**
     * Set in initViews to the application's package name and compared there with vpnIdentifier.
     */
    public static String packageName = null;
    /**
     * Set in initViews from AppUtils.getAppId and compared there with clientIdentifier.
     */
    public static String appIdentifier = null;
    public Activity hostActivity;
    /**
     * Both this field and vpnIdentifier hold AppUtils.decode applied to
     * SystemInfo.getIdentifier(); initViews compares each one with a different value.
     */
    public String clientIdentifier;
    public String vpnIdentifier;
    public Animation inputAnimation;
    public BounceInterpolator springInterpolator;
    public BillingHelper googlePayment;
    public AccountPresenter signUpPresenter;
    public InvoiceApi servicePresenter;
    /**
     * initViews opens these three preference files and their editors once; the click handler and
     * the response callbacks reuse the same editors.
     */
    public SharedPreferences loginPrefs, rememberMePrefs, serverUrlPrefs;
    public SharedPreferences.Editor loginPrefsEditor, rememberMePrefsEditor, serverUrlPrefsEditor;
    public DeviceIdHelper deviceIdHelper;
    public String deviceId;

    public EditText usernameInput, passwordInput, confirmPasswordInput;
    public LinearLayout formLayout, loginLink;
    public FrameLayout buttonFrame;
    public TextView statusText;
    public ProgressBar progressBar;
    public Shimmer shimmerAnimator;
    public ShimmerTextView shimmerText;
    public ArrayList itemList = new ArrayList();
    public ImageView passwordToggle;
    public ImageView confirmPasswordToggle;
    public Context context = this;

    public String accountEmail = "";
    public String accountPhone = "";
    public boolean isRequestRunning = false;
    public String responseMessage = "";
    public FileInputStream fileInputStream = null;
    /**
     * onClick fills these with the trimmed field text. The later callbacks read them when saving
     * credentials, so they always hold the most recent submission.
     */
    public String username = "";
    public String password = "";
    public String confirmPassword = "";
    public int selectedPosition = -1;
    public String productId = "";
    public String billingCycle = "";
    public String paymentMethod = "";
    /**
     * -1 means the text is masked and 0 means it is shown; each tap on the eye icon switches
     * between the two.
     */
    public int passwordToggleState = -1;
    public int confirmPasswordToggleState = -1;

    public LoginTask serverLoader = null;
    /**
     * Cleared by initViews when the identifier comparison fails. While it is false, a valid submit
     * only disables the buttons and sends no request.
     */
    public Boolean submitEnabled = true;
    /**
     * Stays -1 until the first collapse. It is captured only once, so a later submit cannot record
     * a width that is already collapsed.
     */
    public int savedWidth = -1;
    public String invoiceId = "";
    public String invoiceUrl = "";
    public String serverUrl = "";
    public String orderId = "";
    public String promoCode = "";
    /**
     * -1 means the login response carried no user id. onLoginResponse skips writing user_id_int
     * while it holds this value.
     */
    public int userId = -1;

    /**
     * Looks up the views, wires the click listeners, creates both presenters and the preference
     * editors, starts billing when subscriptions are enabled, and works out submitEnabled.
     */
    private void initViews() {
        String androidId;
        this.context = this;

        clientIdentifier = AppUtils.decode(SystemInfo.getIdentifier());
        usernameInput = findViewById(R.id.usernameInput);
        passwordInput = findViewById(R.id.passwordInput);
        confirmPasswordInput = findViewById(R.id.confirmPasswordInput);
        formLayout = findViewById(R.id.formLayout);

        androidId = context.getApplicationContext().getPackageName();
        packageName=androidId;
        loginLink = findViewById(R.id.loginLink);
        buttonFrame = findViewById(R.id.buttonFrame);
        loginLink.setOnClickListener(this);
        buttonFrame.setOnClickListener(this);
        statusText = findViewById(R.id.statusText);

        progressBar = findViewById(R.id.progressBar);
        passwordToggle = findViewById(R.id.passwordToggle);
        confirmPasswordToggle = findViewById(R.id.confirmPasswordToggle);
        inputAnimation = AnimationUtils.loadAnimation(context, R.anim.animation);
        // The interpolator is attached to inputAnimation later, in startFormAnimation.
        springInterpolator = new BounceInterpolator(.2, 20);
        appIdentifier = AppUtils.getAppId(context);
        shimmerText = findViewById(R.id.shimmer);
        shimmerAnimator = new Shimmer();
        shimmerAnimator.start(shimmerText);
        shimmerAnimator.setStartDelay(2000)
                .setDuration(2000);
        vpnIdentifier = AppUtils.decode(SystemInfo.getIdentifier());

        signUpPresenter = new AccountPresenter(this, this);
        servicePresenter = new InvoiceApi(this, this);
        // googlePayment is fetched from the application instance only when subscriptions are
        // enabled. Otherwise it stays null and no billing connection is started.
        if (AppUtils.isSubscriptionEnabled(this)) {


            googlePayment = StrongSwanApplication.getInstance().getBillingHelper();

        }
        if (googlePayment != null && AppUtils.isSubscriptionEnabled(this)) {
            googlePayment.startConnection();
        }

        deviceIdHelper = new DeviceIdHelper(context);
        deviceId = deviceIdHelper.getDeviceId(context);
        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        rememberMePrefs = getSharedPreferences("sharedprefremberme", MODE_PRIVATE);
        serverUrlPrefs = getSharedPreferences("sharedpref_server_url", MODE_PRIVATE);
        serverUrlPrefsEditor = serverUrlPrefs.edit();
        loginPrefsEditor = loginPrefs.edit();
        rememberMePrefsEditor = rememberMePrefs.edit();

        // When either identifier is null, nothing here changes and submitEnabled stays true. If
        // appIdentifier differs from clientIdentifier, submit is disabled. If they match,
        // packageName must also equal vpnIdentifier; for example, matching app ids with a
        // different package name sets submitEnabled to false.
        if (clientIdentifier != null && vpnIdentifier != null) {
            if (appIdentifier.equals(clientIdentifier)) {
                if (clientIdentifier != null) {
                    if (vpnIdentifier != null) {
                        if (packageName.equals(vpnIdentifier)) {
                        } else {
                            submitEnabled = false;
                        }
                    }
                } else {
                }
            } else {
                submitEnabled = false;
            }
        }
    }

    /**
     * Shrinks buttonFrame from its current measured width to the default_width dimension over 250
     * ms.
     */
    private void animateButtonWidth() {

        // The full width is recorded before the first collapse, so restoreButtonWidth and
        // revealStatusAfterDelay have an expanded width to return to.
        if (savedWidth == -1) {
            savedWidth = buttonFrame.getWidth();
        }

        // Starting from the measured width means that if the frame is already collapsed, the
        // animation moves very little or not at all.
        ValueAnimator anim = ValueAnimator.ofInt(buttonFrame.getMeasuredWidth(), getCollapsedWidth());

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int width = (Integer) valueAnimator.getAnimatedValue();
                // Changing the layout params in place does not relayout the view by itself, so
                // requestLayout is needed for each frame to take effect.
                buttonFrame.getLayoutParams().width = width;
                buttonFrame.requestLayout();
            }
        });

        anim.setDuration(250);
        anim.start();
    }

    /**
     * After a 1000 ms delay, fades the spinner out over 200 ms. When the fade ends, it shows the
     * status text, resets the elevation, snaps the width back to savedWidth and enables the
     * buttons. Every failure path in this class ends here.
     */
    private void revealStatusAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                progressBar.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);


                                statusText.setVisibility(View.VISIBLE);
                                statusText.setAlpha(1f);

                                buttonFrame.setElevation(4f);
                                // If no collapse has happened yet, savedWidth is still -1, which
                                // layout params read as MATCH_PARENT.
                                buttonFrame.getLayoutParams().width = savedWidth;
                                buttonFrame.requestLayout();

                                enableButtons();
                            }
                        })
                        .start();
            }
        }, 1000);
    }

    /**
     * Fades the status text out over 250 ms and shows the spinner only after the fade ends, so the
     * two never appear together.
     */
    private void fadeOutStatus() {
        statusText.animate()
                .alpha(0f)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        showProgress();
                    }
                })
                .start();
    }

    /**
     * getDimension returns pixels as a float, and the cast drops the fraction.
     */
    private int getCollapsedWidth() {
        return (int) getResources().getDimension(R.dimen.default_width);
    }

    /**
     * Deletes depth-first, children before the parent, because a directory can only be deleted
     * once it is empty. requireNonNull throws if listFiles returns null, and the boolean result of
     * delete is ignored.
     */
    private void deleteRecursively(File fileOrDir) {
        if (fileOrDir.isDirectory()) {
            File[] children = fileOrDir.listFiles();
            for (File child : Objects.requireNonNull(children))
                deleteRecursively(child);
        }
        fileOrDir.delete();
    }

    private void showProgress() {
        // Alpha is reset to 1 because revealStatusAfterDelay leaves the spinner faded to 0, and a
        // second submit would otherwise show an invisible spinner.
        progressBar.setAlpha(1f);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatusChanged(boolean isLoading) {


    }

    @Override
    public void onBillingSetupError(com.android.billingclient.api.BillingResult billingResult) {

    }

    @Override
    public void onActiveSubscriptionFound(Purchase purchase, String token) {


    }

    /**
     * When the purchase query fails, the user is moved to SubscriptionActivity and this screen is
     * closed before the loader is hidden.
     */
    @Override
    public void onQueryPurchasesError(String message) {
        startActivity(new Intent(context, SubscriptionActivity.class));
        finish();
        AppUtils.hideLoader();

    }

    @Override
    public void onNoActiveSubscription() {

    }

    /**
     * Ignores the response text and deletes the app's files directory, including the directory
     * itself, through deleteRecursively.
     */
    @Override
    public void onSuccessResponse(String response) {
        String root = String.valueOf(this.getFilesDir());
        deleteRecursively(new File(root));
    }

    /**
     * Plays the input animation on all three fields only when every one of them and the animation
     * exist. The delayed form fade-in is scheduled in every case.
     */
    public void restoreFormState() {
        if (usernameInput != null && passwordInput != null && confirmPasswordInput != null && inputAnimation != null) {
            usernameInput.startAnimation(inputAnimation);
            passwordInput.startAnimation(inputAnimation);
            confirmPasswordInput.startAnimation(inputAnimation);
        }
        fadeInForm();
    }

    @Override
    public void onBillingClientReady() {

    }

    @Override
    public void onProductsLoaded(ProductsListCallback productsListCallback) {

    }

    @Override
    public void onProductDetailsLoaded(List list) {

    }

    @Override
    public void onPurchasesUpdated(List list) {

    }

    @Override
    public void onInvoiceUrlReceived(InvoiceUrlCallback invoiceUrlCallback, Object invoiceId, boolean isTrial) {

    }

    @Override
    public void onInvoiceUrlFailed(InvoiceUrlCallback invoiceUrlCallback) {

    }

    @Override
    public void onMaxConnectionsResponse(GetMaxConnectionCallback getMaxConnectionCallback) {

    }

    @Override
    public void onCurrenciesLoaded(CurrencyCallback currencyCallback, List list) {

    }

    @Override
    public void onPurchaseAcknowledged() {

    }

    @Override
    public void onPurchasesRestored(List list) {

    }

    @Override
    public void showLoginToast() {
        Toast.makeText(this, "Login", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProductDetailsError(String error) {

    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * When subscriptions are disabled, restores the submit button and shows a toast. Otherwise it
     * opens SubscriptionActivity and closes this screen.
     */
    public final void openSubscriptionOrFail() {
        if (!AppUtils.isSubscriptionEnabled(context)) {
            revealStatusAfterDelay();
            AppUtils.showToast(this, "No Service Found");
            return;
        }

        startActivity(new Intent(context, SubscriptionActivity.class));
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginLink:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.buttonFrame:
                // Trimming makes input that is only whitespace count as empty, and it also removes
                // leading and trailing spaces from the password that is sent.
                username = usernameInput.getText().toString().trim();
                password = passwordInput.getText().toString().trim();
                confirmPassword = confirmPasswordInput.getText().toString().trim();

                // The fixed server URL is saved under server_url before every signup request.
                serverUrl = AppConstants.SERVER_URL;

                boolean isValid = validateInputs(username, password, confirmPassword);
                if (isValid) {
                    if (submitEnabled) {
                        serverUrlPrefsEditor.putString("server_url", serverUrl);
                        serverUrlPrefsEditor.apply();
                        rememberMePrefsEditor.apply();

                        // The order matters: the buttons are disabled first so a second tap cannot
                        // start a parallel request. They are enabled again only by
                        // revealStatusAfterDelay.
                        disableButtons();
                        load(v);
                        requestSignUp();
                    } else {
                        // With submitEnabled false, no request, animation or toast follows, so the
                        // buttons stay disabled until revealStatusAfterDelay runs.
                        disableButtons();
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. For example,
     * ("", "", "") gives enter_username, and ("a", "x", "y") passes the empty checks and gives
     * password_match. The comparison is exact and case-sensitive.
     */
    public final boolean validateInputs(String username, String password, String confirmPassword) {
        if ((username == null || username.isEmpty()) && (password == null || password.isEmpty())) {
            Toast.makeText(this, getResources().getString(R.string.enter_username), Toast.LENGTH_LONG).show();
            return false;
        } else if (username == null || username.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.enter_username), Toast.LENGTH_LONG).show();
            return false;
        } else if (password == null || password.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.enter_password), Toast.LENGTH_LONG).show();
            return false;
        } else if (confirmPassword == null || confirmPassword.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.enter_confirm_password), Toast.LENGTH_LONG).show();
            return false;
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(this, getResources().getString(R.string.password_match), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        context = this;
        hostActivity = this;

        AppUtils.initActivity(this);
        AppUtils.initActivity(hostActivity);

        // Check screen orientation
        if ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Tablet - Landscape mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Mobile - Portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Try to apply activity transition
        try {
            // Any exception from the transition call is ignored so that screen setup continues.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_left_in);
        } catch (Exception ignored) {
        }

        // initViews must come first. restoreFormState schedules the form to appear 500 ms later,
        // and startFormAnimation then hides the form right away, so it stays hidden until that
        // delayed step runs.
        initViews();
        restoreFormState();
        startFormAnimation();


        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going from -1 to 0 shows the password as plain text, and the else branch goes
                // back to -1 and masks it. Changing the input type moves the cursor, so it is put
                // back at the end after each change.
                if (passwordToggleState == -1) {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordToggle.setImageResource(R.drawable.visibility_icon);
                    passwordInput.setSelection(passwordInput.length()); // Move cursor to the end
                    passwordToggleState = passwordToggleState + 1;
                } else {
                    passwordToggleState--;
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordToggle.setImageResource(R.drawable.visibility_off_icon);
                    passwordInput.setSelection(passwordInput.length());
                }
            }
        });

        confirmPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works the same way as the password toggle, but for the confirmation field with
                // its own state counter.
                if (confirmPasswordToggleState == -1) {
                    confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPasswordToggle.setImageResource(R.drawable.visibility_icon);
                    confirmPasswordInput.setSelection(confirmPasswordInput.length()); // Move cursor to the end
                    confirmPasswordToggleState = confirmPasswordToggleState + 1;
                } else {
                    confirmPasswordToggleState--;
                    confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmPasswordToggle.setImageResource(R.drawable.visibility_off_icon);
                    confirmPasswordInput.setSelection(confirmPasswordInput.length());
                }
            }
        });

        attachFocusListeners();

    }

    /**
     * Each of these views gets its own listener, which scales the view on focus and picks its
     * background from the view's tag.
     */
    private void attachFocusListeners() {
        buttonFrame.setOnFocusChangeListener(new FocusAnimationListener(buttonFrame));
        loginLink.setOnFocusChangeListener(new FocusAnimationListener(loginLink));
        passwordToggle.setOnFocusChangeListener(new FocusAnimationListener(passwordToggle));
        confirmPasswordToggle.setOnFocusChangeListener(new FocusAnimationListener(confirmPasswordToggle));

    }

    private void startFormAnimation() {

        // Sets the spring interpolator on the same Animation object that restoreFormState has
        // already started on the fields.
        inputAnimation.setInterpolator(springInterpolator);

        formLayout.setVisibility(View.INVISIBLE);

        usernameInput.startAnimation(inputAnimation);
        passwordInput.startAnimation(inputAnimation);
        confirmPasswordInput.startAnimation(inputAnimation);
    }

    private void disableButtons() {
        // Both views are null-checked so that a call made before initViews has no effect instead
        // of throwing.
        if (loginLink != null && buttonFrame != null) {
            loginLink.setEnabled(false);
            buttonFrame.setEnabled(false);
        }
    }

    private void enableButtons() {
        if (loginLink != null && buttonFrame != null) {
            loginLink.setEnabled(true);
            buttonFrame.setEnabled(true);
        }
    }

    /**
     * The third signUp argument is always an empty string here. Any exception is rethrown
     * unchecked, so it leaves onClick.
     */
    public final void requestSignUp() {
        try {
            signUpPresenter.signUp(username, password, "");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the width collapse and the status fade at the same time; both take 250 ms.
     */
    public void load(View v) {
        animateButtonWidth();
        fadeOutStatus();
    }

    public final void fadeInForm() {
        // After 500 ms, loads a fresh copy of the animation, changes it to a linear 50 ms run with
        // no repeats, makes the form visible and plays it. The shared inputAnimation is left
        // unchanged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animation);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatCount(0);
                animation.setDuration(50);
                if (formLayout != null) {
                    formLayout.setVisibility(View.VISIBLE);
                    formLayout.startAnimation(animation);
                }
            }
        }, 500);
    }

    /**
     * On focus, scales its view to 1.06 and back to 1.0 on blur. It also sets a background by tag:
     * "5" gets signinbtn_bg, "6" gets signupbtn_bg, and "1"–"4" and "7"–"10" get et_bg_focused.
     * Views without a tag keep their background.
     */
    public class FocusAnimationListener implements View.OnFocusChangeListener {
        public final View targetView;

        public FocusAnimationListener(View view) {
            this.targetView = view;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                try {
                    // Inside this branch hasFocus is true, so the scale is always 1.06.
                    float scale = hasFocus ? 1.06f : 1.0f;
                    animateScaleX(scale);
                    animateScaleY(scale);
                    Log.e("id is", targetView.getTag() + "");
                    // Tags "1" and "2" move the cursor to the end of usernameInput or
                    // passwordInput, not of the view this listener is attached to.
                    if (targetView.getTag() != null && targetView.getTag().equals("1")) {
                        usernameInput.setSelection(usernameInput.length());
                    } else if (targetView.getTag() != null && targetView.getTag().equals("2")) {
                        passwordInput.setSelection(passwordInput.length());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Because the earlier block catches its own exceptions, the background is still
                // updated even if scaling or setting the cursor failed.
                if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("1")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("2")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("3")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("4")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("5")) {
                    targetView.setBackgroundResource(R.drawable.signinbtn_bg);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("6")) {
                    targetView.setBackgroundResource(R.drawable.signupbtn_bg);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("7")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("8")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("9")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("10")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                }
            } else if (!hasFocus) {
                // Here hasFocus is false, so the scale goes back to 1.0, and animateAlpha(false)
                // makes no change.
                float scale = hasFocus ? 1.06f : 1.0f;
                animateScaleX(scale);
                animateScaleY(scale);
                animateAlpha(hasFocus);
                // Blur sets the same background for each tag as focus does.
                if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("1")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("2")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("3")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("4")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("5")) {
                    targetView.setBackgroundResource(R.drawable.signinbtn_bg);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("6")) {
                    targetView.setBackgroundResource(R.drawable.signupbtn_bg);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("7")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("8")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("9")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("10")) {
                    targetView.setBackgroundResource(R.drawable.et_bg_focused);
                }
            }
        }

        public final void animateScaleX(float scale) {
            if (targetView != null) {
                // ObjectAnimator finds the view's scaleX setter by property name and animates from
                // the current value to the given scale.
                ObjectAnimator anim = ObjectAnimator.ofFloat(targetView, "scaleX", scale);
                anim.setDuration(150);
                anim.start();
            }
        }

        public final void animateScaleY(float scale) {
            if (targetView != null) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(targetView, "scaleY", scale);
                anim.setDuration(150);
                anim.start();
            }
        }

        /**
         * Only acts when hasFocus is true, and in that case it fades the view to 0.6 alpha over
         * 150 ms.
         */
        public final void animateAlpha(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                if (targetView != null) {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(targetView, "alpha", alpha);
                    anim.setDuration(150);
                    anim.start();
                }
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Applies the same enter transition again whenever the screen resumes; failures are
            // ignored.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_left_in);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSignUpResponse(SignUpCallback response) {
        // Success requires a non-null success flag equal to true, so a missing flag counts as
        // failure.
        if (response != null && response.getSuccess() != null && response.getSuccess().equals(true)) {
            if (rememberMePrefsEditor != null) {
                // Only the remember-me preferences get the new credentials; loginPrefs and the
                // token are left unchanged.
                rememberMePrefsEditor.putString("username", username);
                rememberMePrefsEditor.putString("password", password);
                rememberMePrefsEditor.apply();
            }

            AppUtils.showToast(this, response.getMessage());
            // Passes from_signup=true to LoginActivity and closes this screen.
            startActivity(new Intent(this, LoginActivity.class).putExtra("from_signup", true));
            finish();
        } else {
            // Makes the button clickable right away; revealStatusAfterDelay enables both buttons
            // again about a second later.
            buttonFrame.setClickable(true); // ENABLE button again
            revealStatusAfterDelay();
            if (response != null && response.getMessage() != null) {
                AppUtils.showToast(this, response.getMessage());
            } else {

                // Used when the response or its message is null.
                AppUtils.showToast(this, getResources().getString(R.string.unexpected_server_error));
            }
        }
    }

    @Override
    public void onError(String error) {
        // restoreButtonWidth animates the width back right away, and revealStatusAfterDelay sets
        // it to savedWidth again after its delay.
        buttonFrame.setClickable(true); // ENABLE button again
        restoreButtonWidth();
        revealStatusAfterDelay();
        AppUtils.showToast(this, error);
    }
    public final void restoreButtonWidth() {
        // Does nothing when savedWidth was never captured (-1) or was captured as 0.
        if (savedWidth <= 0) return;

        ValueAnimator anim = ValueAnimator.ofInt(buttonFrame.getWidth(), savedWidth);
        anim.addUpdateListener(this::applyAnimatedWidth);
        anim.setDuration(250);
        anim.start();
    }

    public final void applyAnimatedWidth(ValueAnimator valueAnimator) {
        int width = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = buttonFrame.getLayoutParams();
        layoutParams.width = width;
        // setLayoutParams applies the new width and triggers a relayout on each animation frame.
        buttonFrame.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoginResponse(ValidateLoginPanelCallback response) {
        // Continues only when the success flag is true and the access token is not empty. A
        // success with an empty token restores the button without a toast.
        if (response != null && response.getSuccess() != null && response.getSuccess().equals(true)) {
            if (response.getAccessToken() != null && !response.getAccessToken().isEmpty()) {
                // Save login credentials
                loginPrefsEditor.putString("username", username);
                loginPrefsEditor.putString("password", password);
                loginPrefsEditor.putString("bearer_token", response.getAccessToken());

                // Capture user ID if available
                if (response.getUser() != null && response.getUser().getId() != null) {
                    // When the response has no user id, userId keeps its earlier value, which
                    // starts at -1.
                    userId = response.getUser().getId();
                }
                if (userId != -1) {
                    loginPrefsEditor.putInt("user_id_int", userId);
                }

                // The login preferences are saved before the remember-me ones; both are written
                // with apply, which saves in the background.
                loginPrefsEditor.apply();



                // Save to Remember Me
                rememberMePrefsEditor.putBoolean("rememberMe", true);
                rememberMePrefsEditor.putString("username", username);
                rememberMePrefsEditor.putString("password", password);
                if (userId != -1) {
                    rememberMePrefsEditor.putInt("user_id_int", userId);
                }
                rememberMePrefsEditor.apply();

                // Fetch the user's services
                startServiceSync();
            } else {
                buttonFrame.setClickable(true);
                revealStatusAfterDelay();
            }
        } else {
            buttonFrame.setClickable(true);
            revealStatusAfterDelay();
            AppUtils.showToast(this, getResources().getString(R.string.ensure_valid_credentials));
        }
    }

    /**
     * When fetchServices throws, the stack trace is printed and nothing else follows: the spinner
     * stays up and the buttons stay disabled.
     */
    private void startServiceSync() {
        if (servicePresenter != null) {
            try {
                servicePresenter.fetchServices();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOrderAdded(AddOrderWhmcsCallback addOrderCallback) {
        try {
            // A true success flag starts loading servers. Otherwise the loader is hidden and the
            // server message is shown, or "Product Not Found" when the callback or its flag is
            // null.
            if (addOrderCallback != null && addOrderCallback.getSuccess() != null && addOrderCallback.getSuccess().equals(true)) {
                startServerFetch();
            } else {
                AppUtils.hideLoader();
                if (addOrderCallback != null && addOrderCallback.getSuccess() != null) {
                    AppUtils.showToast(context, addOrderCallback.getMessage());
                } else {
                    AppUtils.showToast(context, "Product Not Found");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startServerFetch() {
        // Each call creates a new LoginTask with this screen as its listener and replaces the
        // previous reference.
        serverLoader = new LoginTask(this);
        serverLoader.setListener(this);
        serverLoader.start();
    }

    @Override
    public void onInvoiceCreated(PanelIAPInvoiceCallback response, boolean isTrial) {
    }
    @Override
    public void onServicesResponse(getServicesPanelCallback servicesCallback) {
        // 1. Check if response is valid and success flag is true
        if (servicesCallback == null || !Boolean.TRUE.equals(servicesCallback.getSuccess())) {
            openSubscriptionOrFail();
            return;
        }

        // 2. Check if services list is not null and not empty
        List<getServicesPojo> allServices = servicesCallback.getServices();
        if (allServices == null || allServices.isEmpty()) {
            openSubscriptionOrFail();
            return;
        }

        // 3. Filter only active services
        ArrayList<getServicesPojo> activeServices = new ArrayList<>();
        for (getServicesPojo service : allServices) {
            // Calling equalsIgnoreCase on the literal makes a null status count as inactive
            // instead of throwing. For example, the statuses "Active", "Suspended" and "active"
            // leave two services, which takes the multiple-service path.
            if ("active".equalsIgnoreCase(service.getStatus())) {
                activeServices.add(service);
            }
        }

        // 4. If no active service found
        if (activeServices.isEmpty()) {
            openSubscriptionOrFail();
            return;
        }

        // 5. Store in ServiceManager
        ServiceManager.getInstance().setServices(activeServices);

        // Case: SINGLE Active Service
        if (activeServices.size() == 1) {
            getServicesPojo singleService = activeServices.get(0);
            ServiceManager.getInstance().setSelectedService(singleService);

            if (loginPrefsEditor != null) {
                // The chosen service and its user id are saved as strings in loginPrefs for later
                // screens to use.
                loginPrefsEditor.putString("service_id", String.valueOf(singleService.getId()));
                loginPrefsEditor.putString("active_user_id", String.valueOf(singleService.getUserId()));
                loginPrefsEditor.apply();
            }
            startServerFetch();
            return;
        }

        // Case: MULTIPLE Services, let the user choose one
        startActivity(new Intent(this, MultipleServicesActivity.class));
        finish();
    }

    @Override
    public void onGoogleLoginResponse(ValidateLoginPanelCallback response) {
    }


}
