/*
 * Runs the login screen: it takes an email and password, or starts Google Sign-In, sends them
 * through AccountPresenter, and continues in the result callbacks this activity implements. A
 * successful login saves the token and credentials in SharedPreferences, then InvoiceApi fetches
 * the user's services. With exactly one active service, a LoginTask is started and its response
 * string is parsed on a worker thread into servers that are filtered, pinged, sorted by latency
 * and stored in ServerCache before LaunchVPN_IKEV2 opens. Several active services open
 * MultipleServicesActivity, and none opens SubscriptionActivity or PanelIAPActivity. The canLogin
 * flag is set once in initViews and gates the password and QR paths. The card's enabled state,
 * together with the delayed reset in showErrorWithDelay, controls when another attempt can start.
 */
package com.valtavo.iconicvpn.view.activities;

import app.vpn.BounceInterpolator;
import app.vpn.ServerCache;
import app.vpn.ServiceManager;

import base.BaseActivity;

import listeners.AccountCallbacks;
import listeners.AddOrderListener;
import listeners.ApiCallbacks;
import listeners.PanelIapCallbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.ServerListModel;
import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.SignUpCallback;
import com.valtavo.iconicvpn.model.callbacks.ValidateLoginPanelCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;
import com.valtavo.iconicvpn.model.pojo.getServicesPojo;

import de.blinkt.openvpn.LaunchVPN_IKEV2;

import network.LatencyProbe;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import utils.AppConstants;
import utils.AppUtils;
import utils.DeviceIdHelper;
import utils.LoginTask;

import app.billing.AccountPresenter;
import app.billing.InvoiceApi;

import permissions.VpnPermissionHelper;

import device.SystemInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passed as the callback target to AccountPresenter, InvoiceApi and LoginTask. The overridden
 * result methods below are therefore where each request started in this class continues, and most
 * of them end either in a new screen or in showErrorWithDelay.
 */
public class LoginActivity extends BaseActivity implements ApiCallbacks, AddOrderListener, AccountCallbacks, PanelIapCallbacks, View.OnClickListener {

    /**
     * These are static, so the values written by initViews are shared by every instance and
     * outlive it. initViews compares appId with the decoded identifier and packageName with
     * vpnConfigId to decide canLogin.
     */
    public static String packageName, appId;
    /**
     * Set to this in onCreate before initViews runs. Dialogs, toasts, animations and preference
     * lookups read it, so it must not be used before onCreate.
     */
    public Context context;
    public ArrayList<getServicesPojo> serviceList = new ArrayList<getServicesPojo>();
    public String savedAddress = "", cachedEmail = "";
    public boolean rememberEnabled = false;
    public ProgressDialog progressDialog;
    public String tempText = "";
    public FileInputStream inputStream = null;
    public String tempEmail = "";
    public EditText serverUrlField;
    public String email = "", password = "";
    public int tokenAttempt = -1;
    public Spinner serverSpinner;
    public LinearLayout serverLayout, signupLayout, formLayout, loadingLayout, actionLayout, googleSignInLayout;
    public EditText emailField;
    public EditText passwordField;
    public MaterialButton loginButton;
    public String authProvider, tempName = "", tempSecret = "", tempToken = "";
    public TextView forgotPasswordText, qrScanButton, welcomeText;
    public ImageView passwordToggle;
    public FrameLayout cardContainer;
    public CheckBox rememberCheckBox;
    /**
     * Password visibility state: -1 means masked and 0 means shown. The toggle in onCreate adds or
     * subtracts one, so the value only alternates between these two.
     */
    public int passwordVisibility = -1;
    public WebView webView;
    public BounceInterpolator bounceInterpolator;
    public ProgressBar progressBar;
    public ShimmerTextView shimmerText;
    /**
     * Holds the LoginTask most recently started by startServerFetch. Each call replaces it with a
     * fresh task.
     */
    public LoginTask serverLoader = null;
    public Animation fadeAnim;
    /**
     * Decided once in initViews by the identifier check. When false, the card and QR actions only
     * disable the inputs instead of logging in. The Google sign-in path does not read it.
     */
    public Boolean canLogin = true;
    public String latestPassword = "";
    /**
     * Stays -1 until a login response carries a user id. The value -1 means no id, and it keeps
     * user_id_int from being written to either preference file.
     */
    public int userId = -1;
    /**
     * Holds the session written after login: username, password, bearer token, user id, server URL
     * and the selected service ids.
     */
    public SharedPreferences loginPrefs;
    public SharedPreferences.Editor loginPrefsEditor;
    /**
     * Holds the remember-me values and pref_auth_provider. initViews reads this file to pre-fill
     * the form.
     */
    public SharedPreferences rememberPrefs;
    public SharedPreferences.Editor rememberPrefsEditor;
    public AccountPresenter loginApi;
    public InvoiceApi accountApi;
    /**
     * Both are filled in initViews from the same decoded SystemInfo identifier. storedHost is
     * compared with appId, and vpnConfigId with packageName.
     */
    public String storedHost, vpnConfigId;
    public DeviceIdHelper prefsHelper;
    public String deviceId;
    public Shimmer animator;
    public GoogleSignInClient googleSignInClient;
    /**
     * Registered during field initialisation, which runs before the activity reaches STARTED, as
     * registerForActivityResult requires; registering later, for example in a click handler, would
     * throw. startGoogleSignIn shows the loading dialog before launching, so every exit from this
     * callback either hands off to handleGoogleAccount or dismisses that dialog.
     */
    public ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK carries a sign-in result. A cancelled or failed picker falls
                    // through to the dismiss and the failure toast below.
                    if (result.getResultCode() == RESULT_OK) {
                        // The account Task is read from the returned intent. handleGoogleAccount
                        // unwraps it and turns an ApiException into its own failure message.
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                        handleGoogleAccount(task);
                        return;
                    }
                    dismissLoadingDialog();
                    Toast.makeText(LoginActivity.this, "Google SignIn failed ,Unable to Login", Toast.LENGTH_SHORT).show();
                }
            });

    /**
     * Deletes depth first: children go before their directory, because File.delete fails on a
     * non-empty directory. The directory passed in is removed as well. listFiles returns null on
     * an I/O error, which requireNonNull turns into a NullPointerException. Delete results are not
     * checked, so an entry that cannot be removed stays without notice.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles()))
                deleteRecursive(child);
        }
        fileOrDirectory.delete();
    }

    /**
     * Routes five views to onClick, which dispatches by view id. The login button and the Google
     * layout get their own handlers in onCreate and initViews instead.
     */
    private void setClickListeners() {
        rememberCheckBox.setOnClickListener(this);
        cardContainer.setOnClickListener(this);
        qrScanButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        signupLayout.setOnClickListener(this);
    }

    /**
     * Returns early while a dialog is already visible, so repeated calls reuse it instead of
     * stacking a second one. Touches outside do not close it, so any path that shows it has to end
     * in dismissLoadingDialog.
     */
    public void showLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Receives the response string after startServerFetch. The whole internal files directory tree
     * is deleted first, on the calling thread, and only then is the string handed to
     * loadServersAsync, where parseServerList reads it as a JSON document.
     */
    @Override
    public void onSuccessResponse(String url) {
        String cacheDir = getFilesDir() + "";
        deleteRecursive(new File(cacheDir));
        loadServersAsync(url);
    }

    /**
     * Alpha goes back to 1 because showErrorWithDelay fades the bar to 0 and leaves it there. The
     * SRC_IN filter replaces the spinner drawable's colour with white while keeping its shape.
     */
    public final void showProgressBar() {
        progressBar.setAlpha(1f);

        int color = getResources().getColor(R.color.white);
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the user type a panel address and opens that panel's forgot-password page in a browser.
     * onClick shows this dialog only in DEBUG_MODE. The dialog is not cancelable, so only its two
     * buttons close it.
     */
    public final void showForgotPasswordDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.forgot_password);
        TextView saveBtn = dialog.findViewById(R.id.editdomain_save);
        TextView cancelBtn = dialog.findViewById(R.id.editdomain_cancel);
        TextView domainBox = dialog.findViewById(R.id.edit_domain);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = domainBox.getText().toString().trim();
                String finalAddress;
                // Empty input returns without closing the dialog, so the user can try again.
                if (address.equalsIgnoreCase("")) {
                    return;
                }
                if (!address.startsWith("http://") && !address.startsWith("https://")) {
                    finalAddress = "http://" + address;
                } else {
                    finalAddress = address;
                }
                if (!finalAddress.endsWith("/")) {
                    finalAddress += "/";
                }
                finalAddress += "auth/forgot-password";

                // ACTION_VIEW hands the URI to whichever app handles it. startActivity throws
                // ActivityNotFoundException if no app does.
                Intent intent_browser = new Intent(Intent.ACTION_VIEW, Uri.parse(finalAddress));
                startActivity(intent_browser);
                dialog.cancel();
            }
        });


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Does nothing if the Google client was not created. Otherwise the loading dialog appears
     * before the picker opens, so the result callback can dismiss it on any outcome.
     */
    public final void startGoogleSignIn() {
        if (googleSignInClient != null) {
            showLoadingDialog();
            Intent signInIntent = googleSignInClient.getSignInIntent();
            googleSignInLauncher.launch(signInIntent);
        }
    }

    /**
     * Shares fadeAnim with animateAndLoad. onCreate calls animateAndLoad first; this method then
     * sets the bounce interpolator on the same Animation object and starts it again on both
     * fields. Loading layout visibility is set to GONE here as well.
     */
    public final void startLoadingAnimation() {
        fadeAnim.setInterpolator(bounceInterpolator);
        loadingLayout.setVisibility(View.GONE);

        emailField.startAnimation(fadeAnim);
        passwordField.startAnimation(fadeAnim);
    }

    /**
     * Writes the account's display name and email to logcat under the GoogleSignIn tag; it has no
     * other effect.
     */
    public final void logAccount(GoogleSignInAccount account) {
        String email = account.getEmail();
        String name = account.getDisplayName();
        Log.d("GoogleSignIn", "User: " + name + " | " + email);
    }

    /**
     * Empty hook called by startLoadingSpinner right after the repeating animation starts on the
     * loading layout.
     */
    public void onLoadingAnimation(Animation animation) {

    }

    /**
     * Must run after setContentView and after context is set, because it binds views and builds
     * the presenters. Besides binding views, it starts the shimmer, creates AccountPresenter and
     * InvoiceApi, reads the device id, opens both preference files, pre-fills remembered
     * credentials and fixes canLogin for this instance.
     */
    public final void initViews() {
        // Decodes the SystemInfo identifier. The result is compared with appId at the end of this
        // method.
        storedHost = AppUtils.decode(SystemInfo.getIdentifier());

        googleSignInLayout = findViewById(R.id.ll_googlesignin);
        loginButton = findViewById(R.id.cvLogin);
        webView = findViewById(R.id.webView);
        rememberCheckBox = findViewById(R.id.rememberCheckBox);
        serverLayout = findViewById(R.id.serverLayout);
        serverSpinner = findViewById(R.id.serverSpinner);
        signupLayout = findViewById(R.id.signupLayout);
        forgotPasswordText = findViewById(R.id.forgotPasswordText);
        qrScanButton = findViewById(R.id.qrScanButton);
        serverUrlField = findViewById(R.id.serverUrlField);
        passwordToggle = findViewById(R.id.passwordToggle);
        formLayout = findViewById(R.id.formLayout);
        emailField = findViewById(R.id.emailField);
        passwordField = findViewById(R.id.passwordField);
        loadingLayout = findViewById(R.id.loadingLayout);

        // Written to the static field each time an instance initialises.
        packageName = context.getApplicationContext().getPackageName();

        actionLayout = findViewById(R.id.actionLayout);
        cardContainer = findViewById(R.id.cardContainer);
        welcomeText = findViewById(R.id.welcomeText);
        progressBar = findViewById(R.id.progressBar);
        fadeAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        // Applied to fadeAnim later in startLoadingAnimation.
        bounceInterpolator = new BounceInterpolator(0.2, 20);
        appId = AppUtils.getAppId(context);
        shimmerText = findViewById(R.id.shimmerText);
        animator = new Shimmer();
        // The shimmer starts immediately. The start delay and duration, both 2000 ms, are set on
        // it after start is called.
        animator.start(shimmerText);
        animator.setStartDelay(2000L).setDuration(2000L);
        vpnConfigId = AppUtils.decode(SystemInfo.getIdentifier());

        // Not focusable, so key focus skips the button, but it stays clickable. Its click goes to
        // onLoginButtonClick, which is set in onCreate.
        loginButton.setFocusable(false);
        loginButton.setClickable(true);

        // The Google layout responds both to taps and to D-pad center or Enter key-down, through
        // onEnterKey.
        googleSignInLayout.setOnClickListener(this::onGoogleSignInClick);
        googleSignInLayout.setOnKeyListener(this::onEnterKey);

        // This activity is passed as both arguments. Results of the requests these objects make
        // are handled by the callback methods overridden in this class.
        loginApi = new AccountPresenter(this, this);
        accountApi = new InvoiceApi(this, this);

        // The device id is read once here and kept in deviceId.
        prefsHelper = new DeviceIdHelper(context);
        deviceId = prefsHelper.getDeviceId(context);

        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        rememberPrefs = getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
        // Remembered values are read before the prefill decision below. Missing keys give empty
        // strings and false.
        String remembered = rememberPrefs.getString("username", "");
        String rememberedPwd = rememberPrefs.getString("password", "");
        // A remembered login ticks the checkbox, so onLoginResponse keeps saving credentials
        // unless the user unticks it.
        Boolean hasRemember = rememberPrefs.getBoolean("rememberMe", false);
        if (hasRemember) {
            rememberCheckBox.setChecked(true);
        }
        // Both editors are taken here, before loginPrefs is reassigned below. loginPrefsEditor is
        // never reassigned, so it keeps writing to the loginPrefs file even after loginPrefs
        // itself points at sharedprefremberme.
        loginPrefsEditor = loginPrefs.edit();
        rememberPrefsEditor = rememberPrefs.edit();

        // The server URL field is visible only in debug builds. saveCredentialsAndLogin reads it
        // in every build.
        if (AppConstants.DEBUG_MODE) {
            serverUrlField.setVisibility(View.VISIBLE);
        } else {
            serverUrlField.setVisibility(View.GONE);
        }

        Intent intent = getIntent();

        // An intent action of error, in any letter case, shows a No Service Found toast on
        // arrival.
        if (intent != null) {
            try {
                String action = intent.getAction();
                if (action != null && action.equalsIgnoreCase("error")) {
                    Toast.makeText(context, "No Service Found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("LoginActivity", "message" + e.getMessage());
            }
        }

        // A from_signup extra of true lets the prefill below run even when remember-me is off.
        boolean loginDone = false;
        if (intent != null && intent.hasExtra("from_signup")) {
            loginDone = intent.getBooleanExtra("from_signup", false);
        }

        // Prefill rule: if pref_auth_provider is non-empty, as after a Google login, both fields
        // are cleared. Otherwise the remembered username is filled in, and so is the remembered
        // password unless it equals the QR marker string.
        if (hasRemember || loginDone) {
            // loginPrefs is reassigned to the remember-me file here and keeps that value for the
            // rest of the activity. loginPrefsEditor is not affected.
            loginPrefs = getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
            String lastMethod = loginPrefs.getString("pref_auth_provider", "");
            if (lastMethod == null || lastMethod.isEmpty()) {
                if (!remembered.isEmpty()) {
                    emailField.setText(remembered);
                }
                if (!rememberedPwd.isEmpty() && !rememberedPwd.equals("<QR_LOGIN_PASSWORD>")) {
                    passwordField.setText(rememberedPwd);
                }
            } else {
                emailField.setText("");
                passwordField.setText("");
            }
        }

        // Login stays disabled when the encoded identifiers don't match the expected ones
        if (storedHost != null && vpnConfigId != null) {
            // Traced: when both decoded values exist, appId must equal storedHost and packageName
            // must equal vpnConfigId for canLogin to stay true, and a mismatch on either sets it
            // false. When either decoded value is null, the whole check is skipped and canLogin
            // keeps its initial true.
            if (!appId.equals(storedHost)) {
                canLogin = false;
            } else if (storedHost == null || vpnConfigId == null
                    || packageName.equals(vpnConfigId)) {
            } else {
                canLogin = false;
            }
        }

        // Called last, so every view handed to setClickListeners is already bound.
        setClickListeners();
    }

    /**
     * Each call creates a new single-thread executor, so JSON parsing and the pings run off the
     * main thread. parseServerList returns to the UI through runOnUiThread.
     */
    public final void loadServersAsync(final String serverUrl) {
        Executors.newSingleThreadExecutor().execute(() -> parseServerList(serverUrl));
    }

    /**
     * Animates the card from its current measured width to the _250sdp dimension over 250 ms by
     * rewriting the layout width on each frame. requestLayout is needed because changing
     * LayoutParams alone does not re-measure the view. If the card has not been measured yet,
     * startWidth is 0 and the card grows from zero.
     */
    public final void animateCardWidth() {
        final int startWidth = cardContainer.getMeasuredWidth();
        final int endWidth = getCardWidth();
        ValueAnimator anim = ValueAnimator.ofInt(startWidth, endWidth);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                cardContainer.getLayoutParams().width = width;
                cardContainer.requestLayout();
            }
        });
        anim.setDuration(250);
        anim.start();
    }

    @Override
    public void onMaxConnectionsResponse(GetMaxConnectionCallback maxConnectionCallback) {

    }

    /**
     * Resets the form after a failed step. After 1000 ms the progress bar fades out over 200 ms.
     * When that ends, the welcome text returns, the card gets elevation 4 and a fixed width, and
     * the inputs are re-enabled. new Handler() binds to the calling thread's looper, so this must
     * be called from the main thread.
     */
    public final void showErrorWithDelay() {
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
                                welcomeText.setVisibility(View.VISIBLE);
                                welcomeText.setAlpha(1f);
                                cardContainer.setElevation(4);
                                // Converts 780 dp to pixels. At density 2.0 the card becomes 1560
                                // px wide, replacing the width set by animateCardWidth.
                                cardContainer.getLayoutParams().width = (int) (780 * getResources().getDisplayMetrics().density);
                                cardContainer.requestLayout();
                                enableInputs();
                            }
                        }).start();
            }
        }, 1000);
    }

    /**
     * Second half of load. The welcome text fades out over 250 ms, and the progress bar appears
     * only when that animation ends, so the two are not visible together.
     */
    public final void fadeOutLabel() {
        welcomeText.animate().alpha(0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showProgressBar();
            }
        }).start();
    }

    @Override
    public void onStatusChanged(boolean isLoad) {

    }

    /**
     * Starts the field fade when the views and the animation exist, then schedules the loading
     * spinner whether or not they do.
     */
    public void animateAndLoad() {
        if (emailField != null && passwordField != null && fadeAnim != null) {
            emailField.startAnimation(fadeAnim);
            passwordField.startAnimation(fadeAnim);
        }
        startLoadingSpinner();
    }

    /**
     * getDimension returns pixels as a float; the cast truncates any fraction.
     */
    public final int getCardWidth() {
        return (int) getResources().getDimension(R.dimen._250sdp);
    }

    /**
     * Starts a fresh LoginTask with this activity as its listener. Its response arrives through
     * the callback methods overridden in this class.
     */
    public final void startServerFetch() {
        serverLoader = new LoginTask(LoginActivity.this);
        serverLoader.setListener(this);
        serverLoader.start();
    }

    @Override
    public void showLoginToast() {
        Toast.makeText(this, "Login", Toast.LENGTH_LONG).show();
    }

    /**
     * Next step after either login path: InvoiceApi is asked for the user's services, and
     * onServicesResponse handles the answer. An exception thrown while starting the request is
     * only printed, so the loading UI stays as it is.
     */
    public final void proceedAfterLogin() {
        try {
            if (accountApi != null)
                accountApi.fetchServices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwraps the signed-in account and sends its email, id and display name to
     * authenticateWithProvider. The email and the literal password google are stored in the
     * activity's fields, so onGoogleLoginResponse saves those values. getResult throws
     * ApiException on failure; that dismisses the dialog and shows the status code.
     */
    public final void handleGoogleAccount(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount googleAccount = task.getResult(ApiException.class);

            String email = googleAccount.getEmail();
            String idToken = googleAccount.getIdToken();
            String accountId = googleAccount.getId();

            this.authProvider = "google";
            String displayName = googleAccount.getDisplayName();
            String familyName = googleAccount.getDisplayName();
            this.email = email;
            this.password = "google";

            Log.d("GoogleSignIn", "Sign-In Success: " + email);
            logAccount(googleAccount);
            // The account id is sent, not the id token, and the display name is used for both name
            // arguments.
            loginApi.authenticateWithProvider(this.email, accountId, this.authProvider, displayName, familyName);

        } catch (ApiException e) {
            dismissLoadingDialog();
            Log.w("GoogleSignIn", "Sign-In Failed, code: " + e.getStatusCode());
            Toast.makeText(this, "Sign-In Failed: " + e.getStatusCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing when no dialog has been created. Otherwise it dismisses the dialog, whether or
     * not it is showing.
     */
    public void dismissLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Plays the login transition: the card resizes while the welcome text fades and the progress
     * bar takes its place. The view argument is not used.
     */
    public void load(final View v) {
        animateCardWidth();
        fadeOutLabel();
    }

    /**
     * Shows one toast for the first problem found and returns false. An empty email takes
     * priority, so both empty, or email empty with password x, shows the email prompt, while email
     * a with an empty password shows the password prompt. A null value counts as empty.
     */
    public final boolean validateCredentials(String username, String password) {
        if ((username == null || username.isEmpty()) &&
                (password == null || password.isEmpty())) {
            Toast.makeText(LoginActivity.this,
                    getResources().getString(R.string.login_please_enter_email),
                    Toast.LENGTH_LONG).show();
            return false;
        }

        if (username == null || username.isEmpty()) {
            Toast.makeText(LoginActivity.this,
                    getResources().getString(R.string.login_please_enter_email),
                    Toast.LENGTH_LONG).show();
            return false;
        }

        if (password == null || password.isEmpty()) {
            Toast.makeText(LoginActivity.this,
                    getResources().getString(R.string.login_please_enter_password),
                    Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Dismisses the dialog, opens LaunchVPN_IKEV2 and finishes, so Back does not return to the
     * login screen.
     */
    public final void openVpnActivity() {
        dismissLoadingDialog();
        startActivity(new Intent(LoginActivity.this, LaunchVPN_IKEV2.class));
        finish();
    }

    /**
     * Also the catch-all for parseServerList. It makes the card clickable again and shows the
     * server error toast while the form resets after the delay.
     */
    public final void showNetworkError() {
        showErrorWithDelay();
        cardContainer.setClickable(true);
        AppUtils.showToast(LoginActivity.this, getResources().getString(R.string.toast_message_server_error));
    }

    /**
     * Back first navigates inside a visible WebView, then hides the WebView, and only after that
     * leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Single dispatcher for the views registered in setClickListeners. rememberCheckBox has no
     * case and falls to default; onLoginResponse reads its checked state later.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardContainer:
                // Copied into fields because onLoginResponse, and saveCredentialsAndLogin before
                // it, read email and password from them.
                email = emailField.getText().toString();
                password = passwordField.getText().toString();

                if (validateCredentials(email, password)) {
                    // When canLogin is false, the inputs are disabled and nothing else happens.
                    // This path does not re-enable them.
                    if (canLogin) {
                        // Inputs are disabled first so that a second tap cannot send a second
                        // request. Then the transition starts and the request goes out.
                        disableInputs();
                        load(v);
                        saveCredentialsAndLogin();
                    } else {
                        disableInputs();
                    }
                }
                break;
            case R.id.signupLayout:
                // finish removes the login screen from the back stack.
                startActivity(new Intent(this, SignupActivity.class));
                finish();
                break;
            case R.id.forgotPasswordText:
                // Debug builds ask for a panel address. Other builds open a fixed forgot-password
                // page in the browser.
                if (AppConstants.DEBUG_MODE) {
                    showForgotPasswordDialog();
                } else {
                    Uri uri = Uri.parse("https://admin.vpnpanel.example/auth/forgot-password");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.qrScanButton:
                // The QR scanner is gated by canLogin, like the password login.
                if (canLogin) {

                    startActivity(new Intent(this, QrCodeScannerActivity.class));
                } else {
                    disableInputs();
                }
                break;
            default:
                break;
        }

    }

    /**
     * setContentView and the context assignment must come before initViews. After that, the Google
     * entry may be hidden, the animations start, and the password toggle, focus listeners and
     * login button handler are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        context = this;
        AppUtils.initActivity(this);
        // If this returns null, startGoogleSignIn does nothing.
        googleSignInClient = VpnPermissionHelper.createGoogleClient(this);

        // An exception from the transition override is ignored, so it cannot stop onCreate.
        try {
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } catch (Exception e) {
        }

        // Masks out the size bits of screenLayout. Only SCREENLAYOUT_SIZE_LARGE gets landscape, so
        // small, normal and xlarge screens all get portrait.
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        initViews();

        // Hides the Google sign-in entry when subscriptions are off. The login button still calls
        // startGoogleSignIn.
        if (!AppUtils.isSubscriptionEnabled(context)) {
            googleSignInLayout.setVisibility(View.GONE);
        }

        // animateAndLoad runs before startLoadingAnimation because both use the same fadeAnim.
        animateAndLoad();
        startLoadingAnimation();

        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between masked (-1) and visible (0). Changing the input type can move
                // the cursor, so setSelection puts it back at the end of the text in both
                // branches.
                if (passwordVisibility == -1) {
                    passwordField.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordToggle.setImageResource(R.drawable.ic_visibility_24px);
                    passwordField.setSelection(passwordField.length());
                    passwordVisibility += 1;
                } else {
                    passwordVisibility -= 1;
                    passwordField.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordToggle.setImageResource(R.drawable.ic_visibility_off_24px);
                    passwordField.setSelection(passwordField.length());
                }


            }
        });

        setFocusListeners();

        // The login button starts Google sign-in, not the password login. The password path runs
        // through cardContainer in onClick.
        loginButton.setOnClickListener(this::onLoginButtonClick);
    }

    /**
     * Re-applies the fade transition on each resume. As in onCreate, a failure here is ignored.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        } catch (Exception e) {

        }
    }

    /**
     * Runs on the executor thread started by loadServersAsync, so UI work goes through
     * runOnUiThread. It expects success equal to true, and servers.server mapping group names to
     * arrays of server objects. Any exception outside a single server entry ends in
     * showNetworkError.
     */
    public final void parseServerList(String urlFetched) {
        try {
            JSONObject serverServiceListsObject = null;

            serverServiceListsObject = new JSONObject(urlFetched);
            String status = serverServiceListsObject.getString("success");
            // A success value other than true, in any letter case, shows the server error instead
            // of continuing.
            if (status == null || status.isEmpty() || !status.equalsIgnoreCase("true")) {
                dismissLoadingDialog();
                runOnUiThread(() -> showServerError());
            } else {
                JSONObject serverArrayObj = null;
                serverArrayObj = serverServiceListsObject.getJSONObject("servers");
                if (serverArrayObj == null) {
                    dismissLoadingDialog();
                    runOnUiThread(() -> showServerError());

                } else {
                    JSONObject serverCategory = serverArrayObj.getJSONObject("server");

                    ArrayList<ServerListModel> pureServerList = new ArrayList<ServerListModel>();
                    ServerListModel serverServiceModel;

                    // Each key is a group name, which is stored on every server parsed from its
                    // array. Empty arrays are skipped.
                    Iterator<String> serverCategorykeys = serverCategory.keys();
                    while (serverCategorykeys.hasNext()) {
                        String key = serverCategorykeys.next();
                        JSONArray serviceArray = serverCategory.getJSONArray(key);
                        if (serviceArray == null || serviceArray.length() == 0) {
                            continue;
                        } else {
                            for (int i = 0; i < serviceArray.length(); i++) {
                                serverServiceModel = new ServerListModel();

                                // An entry missing any required field throws and is skipped by the
                                // catch below, so one malformed server does not fail the whole
                                // list.
                                try {
                                    serverServiceModel.setServerName(serviceArray.getJSONObject(i).getString("server_name"));
                                    serverServiceModel.setFlagURL(serviceArray.getJSONObject(i).getString("flag"));
                                    serverServiceModel.setServerIP(serviceArray.getJSONObject(i).getString("server_ip"));
                                    serverServiceModel.setServerPort_OpenVPN(serviceArray.getJSONObject(i).getString("server_port"));
                                    serverServiceModel.setType(serviceArray.getJSONObject(i).getString("server_category"));
                                    serverServiceModel.setOVPN(serviceArray.getJSONObject(i).getString("ovpn"));
                                    serverServiceModel.setGroupName(key);
                                    serverServiceModel.setServerEnabledOrDisabled(serviceArray.getJSONObject(i).getString("server_status"));
                                    serverServiceModel.setStatus(serviceArray.getJSONObject(i).getString("status"));
                                    // onlineusers is read with get and converted with
                                    // String.valueOf, so both numbers and strings are accepted.
                                    serverServiceModel.setOnlineUser(String.valueOf(serviceArray.getJSONObject(i).get("onlineusers")));
                                    // is_default is read as a string and parsed. Anything other
                                    // than true, in any letter case, becomes false.
                                    serverServiceModel.setDefault(Boolean.parseBoolean(serviceArray.getJSONObject(i).getString("is_default")));

                                    // Servers are pinged one after another on this thread, each
                                    // with the configured timeout, so the total time grows with
                                    // the number of servers.
                                    try {
                                        serverServiceModel.setLatency(LatencyProbe.forAddress(serviceArray.getJSONObject(i).getString("server_ip"))
                                                .setTimeout(AppConstants.PING_TIMEOUT)
                                                .run()
                                                .getTimeTaken());
                                    } catch (Exception ex) {
                                        // A failed ping stores the timeout plus 1000, which places
                                        // the server after any server that answered within the
                                        // timeout when the list is sorted.
                                        serverServiceModel.setLatency((float) (AppConstants.PING_TIMEOUT + 1000));

                                    }
                                } catch (Exception ignored) {
                                    continue;
                                }

                                pureServerList.add(serverServiceModel);
                            }
                        }
                    }
                    // Only entries that parsed completely reach this filter.
                    ArrayList<ServerListModel> serverService = new ArrayList<ServerListModel>();
                    for (ServerListModel server : pureServerList) {
                        // Keeps servers whose server_status is Enabled and whose status is Online,
                        // both in any letter case. The others were parsed and pinged, but are
                        // dropped here.
                        if ("Enabled".equalsIgnoreCase(server.getServerEnabledOrDisabled()) &&
                                "Online".equalsIgnoreCase(server.getStatus())) {
                            serverService.add(server);
                        }
                    }
                    // Ascending latency, so the fastest server comes first. Collections.sort is
                    // stable, so servers with equal latency keep their parse order.
                    Comparator<ServerListModel> compareByLatency = (ServerListModel o1, ServerListModel o2
                            ) -> o1.getLatency().compareTo(o2.getLatency()

                    );

                    Collections.sort(serverService, compareByLatency);

                    // Stores the sorted list in the ServerCache singleton before the VPN screen
                    // opens.
                    ServerCache.getInstance().setServers(serverService);

                    runOnUiThread(() -> openVpnActivity());

                }
            }

        } catch (final Exception e) {
            // Malformed JSON, missing top-level keys and any other failure outside a single server
            // entry all land here.
            runOnUiThread(() -> showNetworkError());
        }
    }

    @Override
    public void onSignUpResponse(SignUpCallback signupCallback) {

    }

    public final void onGoogleSignInClick(View view) {
        startGoogleSignIn();
    }

    /**
     * The Google counterpart of onLoginResponse. On success with a token it saves the email, the
     * password google and the bearer token in loginPrefs. A user id also writes the same values to
     * the remember-me file, whatever the checkbox state. pref_auth_provider is then set, which
     * makes initViews clear the fields on the next remembered launch.
     */
    @Override
    public void onGoogleLoginResponse(ValidateLoginPanelCallback validateLoginPanelCallback) {
        if (validateLoginPanelCallback != null && validateLoginPanelCallback.getSuccess() != null && validateLoginPanelCallback.getSuccess().equals(true)) {
            if (validateLoginPanelCallback.getAccessToken() != null && !validateLoginPanelCallback.getAccessToken().isEmpty()) {
                // The stored password is the literal google, assigned in handleGoogleAccount.
                loginPrefsEditor.putString("username", email);
                loginPrefsEditor.putString("password", password);
                loginPrefsEditor.putString("bearer_token", validateLoginPanelCallback.getAccessToken());
                if (validateLoginPanelCallback.getUser() != null && validateLoginPanelCallback.getUser().getId() != null) {
                    loginPrefsEditor.putInt("user_id_int", validateLoginPanelCallback.getUser().getId());
                    rememberPrefsEditor.putString("username", email);
                    rememberPrefsEditor.putString("password", password);
                    rememberPrefsEditor.putInt("user_id_int", validateLoginPanelCallback.getUser().getId());
                    rememberPrefsEditor.apply();
                }
                loginPrefsEditor.apply();
                // Written to the remember-me file, which initViews reads when deciding whether to
                // pre-fill the form.
                SharedPreferences pref = context.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("pref_auth_provider", authProvider);
                editor.apply();
                proceedAfterLogin();
            } else {
                // A success without a token resets the form without a toast.
                dismissLoadingDialog();
                cardContainer.setClickable(true);
                showErrorWithDelay();
            }
        } else {
            dismissLoadingDialog();
            cardContainer.setClickable(true);
            showErrorWithDelay();
            AppUtils.showToast(LoginActivity.this, getResources().getString(R.string.toast_message_login_error));
        }
    }

    /**
     * Reacts only to key-down of D-pad center or Enter, so the key-up of the same press returns
     * false and does not start a second sign-in.
     */
    public final boolean onEnterKey(View v, int keyCode, KeyEvent event) {
        boolean isEnterKey = event.getAction() == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER);

        if (isEnterKey) {
            startGoogleSignIn();
            return true;
        }
        return false;
    }

    public final void onLoginButtonClick(View v) {
        startGoogleSignIn();
    }

    /**
     * Shows the reason text as given and resets the form after the delay.
     */
    @Override
    public void onError(String reason) {
        cardContainer.setClickable(true);
        showErrorWithDelay();
        AppUtils.showToast(LoginActivity.this, reason);
    }

    /**
     * Handled the same way as a server error.
     */
    @Override
    public void onFailure(String error) {
        showNetworkError();
    }

    /**
     * After 500 ms the loading layout is hidden and a repeating 50 ms linear fade starts on it,
     * then the onLoadingAnimation hook runs. The Handler binds to the calling thread's looper,
     * which is the main thread when onCreate calls this.
     */
    public final void startLoadingSpinner() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setDuration(50);

                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                    loadingLayout.startAnimation(anim);

                    onLoadingAnimation(anim);
                }
            }
        }, 500);
    }

    /**
     * In debug builds, the typed server URL replaces AppConstants.SERVER_URL and is saved as
     * SERVERURL in the default preferences. In every build, the field's untrimmed text is stored
     * under SERVERURL in the loginPrefs file. Then authenticate sends the email and password
     * captured in onClick.
     */
    public final void saveCredentialsAndLogin() {
        if (AppConstants.DEBUG_MODE) {
            AppConstants.SERVER_URL = serverUrlField.getText().toString().trim();

            final SharedPreferences sPref;
            sPref = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
            SharedPreferences.Editor editor = sPref.edit();
            editor.putString("SERVERURL", AppConstants.SERVER_URL);
            editor.apply();
        }
        loginPrefsEditor.putString("SERVERURL", serverUrlField.getText().toString());
        loginPrefsEditor.apply();

        loginApi.authenticate(email, password);
    }

    /**
     * Does nothing unless both views exist. A disabled view does not fire its click listener, so
     * taps on the card are ignored until enableInputs runs.
     */
    public final void disableInputs() {
        if (actionLayout != null && cardContainer != null) {
            actionLayout.setEnabled(false);
            cardContainer.setEnabled(false);
        }
    }

    /**
     * Called by showErrorWithDelay once the progress bar has faded out.
     */
    public final void enableInputs() {
        if (actionLayout != null && cardContainer != null) {
            actionLayout.setEnabled(true);
            cardContainer.setEnabled(true);
        }
    }

    /**
     * Keeps services whose status is active, in any letter case. With none, it shows a toast and
     * opens SubscriptionActivity (finishing this screen) or PanelIAPActivity (keeping it),
     * depending on isSubscriptionEnabled. With exactly one, that service is selected, its ids are
     * saved and the server list is fetched. With more than one, MultipleServicesActivity opens so
     * the user can choose.
     */
    @Override
    public void onServicesResponse(getServicesPanelCallback servicesCallback) {

        ArrayList<getServicesPojo> activeServices = new ArrayList<getServicesPojo>();
        if (servicesCallback.getSuccess() != null && servicesCallback.getSuccess().equals(true)) {
            if (servicesCallback.getServices() != null) {
                for (int i = 0; i < servicesCallback.getServices().size(); i++) {
                    if (servicesCallback.getServices().get(i).getStatus().equalsIgnoreCase("active"))
                        activeServices.add(servicesCallback.getServices().get(i));
                }
            }
            if (activeServices.isEmpty()) {
                AppUtils.showToast(LoginActivity.this, "No Service Found");
                showErrorWithDelay();
                if (AppUtils.isSubscriptionEnabled(context)) {
                    startActivity(new Intent(LoginActivity.this, SubscriptionActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(LoginActivity.this, PanelIAPActivity.class));
                }
            }
            // Runs for every successful response, including the empty case, so ServiceManager
            // receives an empty list when nothing is active.
            ServiceManager.getInstance().setServices(activeServices);
            if (activeServices.size() == 1) {
                ServiceManager.getInstance().setSelectedService(activeServices.get(0));
                if (loginPrefsEditor != null) {
                    // The ids are saved as strings, so getId and getUserId must not be null here.
                    loginPrefsEditor.putString("service_id", activeServices.get(0).getId().toString());
                    loginPrefsEditor.putString("active_user_id", activeServices.get(0).getUserId().toString());
                    loginPrefsEditor.apply();
                }
                startServerFetch();
            } else if (activeServices.size() > 1) {
                dismissLoadingDialog();
                startActivity(new Intent(LoginActivity.this, MultipleServicesActivity.class));
                finish();
            }
        } else {
            showErrorWithDelay();
            AppUtils.showToast(LoginActivity.this, "No Service Found");
        }
    }

    /**
     * Handles the password login result. Success needs a true success flag and a non-empty token.
     * The session data then goes to loginPrefs, and the remember-me file is updated according to
     * the checkbox before proceedAfterLogin runs.
     */
    @Override
    public void onLoginResponse(ValidateLoginPanelCallback loginCallback) {
        if (loginCallback != null && loginCallback.getSuccess() != null && loginCallback.getSuccess().equals(true)) {
            if (loginCallback.getAccessToken() != null && !loginCallback.getAccessToken().isEmpty()) {
                loginPrefsEditor.putString("username", email);
                loginPrefsEditor.putString("password", password);
                loginPrefsEditor.putString("bearer_token", loginCallback.getAccessToken());

                if (loginCallback.getUser() != null && loginCallback.getUser().getId() != null) {
                    // When the response has no user, userId keeps its previous value. It is
                    // written to preferences only when it is not -1.
                    userId = loginCallback.getUser().getId();
                }
                if (userId != -1) {
                    loginPrefsEditor.putInt("user_id_int", userId);
                }
                loginPrefsEditor.apply();
                // When the box is unticked, the stored remember-me values are cleared so the next
                // launch starts empty. pref_auth_provider is not removed here.
                if (!rememberCheckBox.isChecked()) {
                    rememberPrefsEditor.remove("rememberMe");
                    rememberPrefsEditor.remove("username");
                    rememberPrefsEditor.remove("password");
                    rememberPrefsEditor.remove("user_id_int");
                    rememberPrefsEditor.apply();
                } else {
                    rememberPrefsEditor.putBoolean("rememberMe", true);
                    rememberPrefsEditor.putString("username", email);
                    rememberPrefsEditor.putString("password", password);
                    // Clearing pref_auth_provider lets initViews pre-fill these credentials on the
                    // next launch, instead of clearing the fields as it does after a Google login.
                    rememberPrefsEditor.putString("pref_auth_provider", "");
                    if (userId != -1) {
                        rememberPrefsEditor.putInt("user_id_int", userId);
                    }
                    rememberPrefsEditor.apply();
                }
                authProvider = "";
                proceedAfterLogin();
            } else {
                cardContainer.setClickable(true);
                showErrorWithDelay();
            }

        } else {
            if (loginCallback != null && loginCallback.getMessage() != null && !loginCallback.getMessage().isEmpty()) {
                // EmailNotVerified, in any letter case, gets its own message. Any other message,
                // or none, shows the generic login error.
                if (loginCallback.getMessage().equalsIgnoreCase("EmailNotVerified")) {
                    AppUtils.showToast(LoginActivity.this, getResources().getString(R.string.panel_email_not_verified_error));
                } else {
                    AppUtils.showToast(LoginActivity.this, getResources().getString(R.string.toast_message_login_error));
                }
            } else {
                AppUtils.showToast(LoginActivity.this, getResources().getString(R.string.toast_message_login_error));
            }
            cardContainer.setClickable(true);
            showErrorWithDelay();
        }
    }

    // Applies the focus animation listener to each focusable view
    public final void setFocusListeners() {
        // Each view gets its own listener instance, because the listener animates only the view it
        // was created with.
        cardContainer.setOnFocusChangeListener(new FocusAnimationListener(cardContainer));
        formLayout.setOnFocusChangeListener(new FocusAnimationListener(formLayout));
        rememberCheckBox.setOnFocusChangeListener(new FocusAnimationListener(rememberCheckBox));
        forgotPasswordText.setOnFocusChangeListener(new FocusAnimationListener(forgotPasswordText));
        signupLayout.setOnFocusChangeListener(new FocusAnimationListener(signupLayout));
        passwordToggle.setOnFocusChangeListener(new FocusAnimationListener(passwordToggle));
        googleSignInLayout.setOnFocusChangeListener(new FocusAnimationListener(googleSignInLayout));

    }

    /**
     * Used when the server list response reports failure. It does the same UI reset and shows the
     * same toast as showNetworkError.
     */
    public void showServerError() {
        showErrorWithDelay();
        cardContainer.setClickable(true);
        AppUtils.showToast(LoginActivity.this, getResources().getString(R.string.toast_message_server_error));
    }

    // Scales the view and swaps its background by tag when focus changes
    public class FocusAnimationListener implements View.OnFocusChangeListener {

        /**
         * The view this listener animates and restyles. onFocusChange uses this field, not the
         * View passed to it.
         */
        public final View targetView;

        public FocusAnimationListener(View targetView) {
            this.targetView = targetView;
        }

        /**
         * When hasFocus is true, fades the view to alpha 0.6 over 150 ms. When it is false, no
         * animation starts and the alpha stays as it is.
         */
        public final void animateAlpha(boolean hasFocus) {
            float alpha = 1.0f;
            if (hasFocus) {
                alpha = hasFocus ? 0.6f : 0.5f;

                if (targetView != null) {
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", alpha);
                    alphaAnimator.setDuration(150);
                    alphaAnimator.start();
                }
            }
        }

        /**
         * Animates from the current scaleX to the target over 150 ms, so a quick change of focus
         * starts from wherever the previous animation stopped.
         */
        public final void animateScaleX(float scaleX) {
            if (targetView != null) {
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", scaleX);
                scaleXAnimator.setDuration(150);
                scaleXAnimator.start();
            }
        }

        public final void animateScaleY(float scaleY) {
            if (targetView != null) {
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", scaleY);
                scaleYAnimator.setDuration(150);
                scaleYAnimator.start();
            }
        }

        /**
         * Gaining focus scales the view to 1.06 on both axes and sets a background chosen by its
         * tag. Losing focus scales it back to 1.0 and sets the same background. Tags 1 and 2 also
         * move the cursor to the end of the email or password field. A view without a tag, or with
         * a tag outside 1 to 12, keeps its background.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            float scaleX, scaleY;

            if (hasFocus) {
                scaleX = 1.06f;
                scaleY = 1.06f;

                try {
                    animateScaleX(scaleX);
                    animateScaleY(scaleY);

                    Log.e("id is", "" + targetView.getTag());
                    // Tag 1 selects the email field and tag 2 the password field. The cursor is
                    // moved to the end of the text, and an exception from these calls is only
                    // printed.
                    if (targetView.getTag() != null && targetView.getTag().equals("1")) {
                        emailField.setSelection(emailField.length());
                    } else if (targetView.getTag() != null && targetView.getTag().equals("2")) {
                        passwordField.setSelection(passwordField.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Tag 5 uses img_bg, tag 6 uses ripple_button, and tags 1 to 4 and 7 to 12 use
                // ripple_textbox.
                if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("1")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("2")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("3")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("4")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("5")) {
                    targetView.setBackgroundResource(R.drawable.img_bg);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("6")) {
                    targetView.setBackgroundResource(R.drawable.ripple_button);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("7")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("8")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("9")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("10")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("11")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("12")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                }

            } else if (!hasFocus) {
                scaleX = 1.0f;
                scaleY = 1.0f;
                if (hasFocus) {
                    scaleX = 1.06f;
                    scaleY = 1.06f;
                }
                animateScaleX(scaleX);
                animateScaleY(scaleY);

                // Called with false, so animateAlpha starts no animation on this path.
                animateAlpha(hasFocus);

                // Uses the same tag-to-background mapping as the focused branch, so the chosen
                // drawable is the same whether the view gains or loses focus.
                if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("1")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("2")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("3")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("4")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("5")) {
                    targetView.setBackgroundResource(R.drawable.img_bg);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("6")) {
                    targetView.setBackgroundResource(R.drawable.ripple_button);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("7")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("8")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("9")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("10")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("11")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("12")) {
                    targetView.setBackgroundResource(R.drawable.ripple_textbox);
                }

            }

        }
    }
}
