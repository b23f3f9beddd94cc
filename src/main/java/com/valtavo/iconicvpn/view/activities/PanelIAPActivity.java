/*
 * Runs the purchase screen: it lists products with their currencies, sends the chosen product to
 * checkout, and opens the resulting payment page in WebViewActivity. onCreate binds the views and
 * reads the saved credentials from "loginPrefs". It then shows a loader and starts
 * BillingRepository.fetchProducts. Results come back through callbacks in two chains:
 * onProductsLoaded, then fetchCurrencies, then onCurrenciesLoaded, which builds the list; and at
 * checkout, onInvoiceCreated, then fetchInvoiceUrl, then onInvoiceUrlReceived. The
 * saved-credentials row opens a confirmation dialog whose confirm button clears stored user data
 * and returns to LoginActivity.
 */
package com.valtavo.iconicvpn.view.activities;

import utils.AppUtils;
import utils.LoginTask;

import base.BaseActivity;

import app.billing.AccountPresenter;
import app.billing.BillingRepository;
import app.billing.InvoiceApi;

import app.ui.adapters.ProductListAdapter;

import listeners.AccountCallbacks;
import listeners.AddOrderListener;
import listeners.PanelCallbacks;
import listeners.PanelIapCallbacks;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.CurrencyCallback;
import com.valtavo.iconicvpn.model.InvoiceUrlCallback;
import com.valtavo.iconicvpn.model.PanelIAPInvoiceCallback;
import com.valtavo.iconicvpn.model.Product;
import com.valtavo.iconicvpn.model.ProductsListCallback;
import com.valtavo.iconicvpn.model.callbacks.AddOrderWhmcsCallback;
import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.SignUpCallback;
import com.valtavo.iconicvpn.model.callbacks.ValidateLoginPanelCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;

import java.util.ArrayList;
import java.util.List;

public class PanelIAPActivity extends BaseActivity implements PanelCallbacks, AddOrderListener, AccountCallbacks, PanelIapCallbacks, View.OnClickListener {
    public String cachedUsername = "";
    public String cachedPassword = "";
    public boolean resumed = false;
    public FrameLayout purchaseButton;
    public TextView purchaseLabel;
    public TextView priceText;
    /**
     * Set to true in onCreate once the views have been bound and the orientation chosen.
     */
    public boolean initialized = false;
    public LinearLayout savedLoginLayout, optionsLayout;
    public InvoiceApi servicesPresenter;
    public TextView titleText;
    public LinearLayout buyLayout;
    public LinearLayout containerLayout;
    public ConstraintLayout rootLayout;
    public FrameLayout logoutButton;
    public RecyclerView productsList;
    public TextView termsText;
    public TextView versionText;
    public Context context;
    /**
     * Holds the "username" and "password" keys that onCreate reads and clearSavedLogin erases.
     */
    public SharedPreferences loginPrefs;
    public SharedPreferences.Editor loginEditor;
    public SharedPreferences rememberPrefs;
    public SharedPreferences.Editor rememberEditor;
    public String cachedToken = "";
    public String username = "";
    public String password = "";
    public String customerEmail = "";
    public String customerPhone = "";
    /**
     * Created by startPurchasePulse and repeats without end, so onDestroy cancels it.
     */
    public ValueAnimator pulseAnimator;
    public BillingRepository purchasePresenter;
    public AccountPresenter accountPresenter;
    /**
     * Read by showLoaderIfActive; it stays null until onCreate assigns it.
     */
    public Activity activity;
    public LoginTask loginTask = null;
    /**
     * Built anew on each showPurchaseDialog call; dismissDialog and onDestroy close whichever one
     * is current.
     */
    public Dialog purchaseDialog;
    /**
     * Null until setSelectedProduct is called; onPurchaseClick skips checkout while it is null.
     */
    public Product selectedProduct;

    public ProductListAdapter optionsAdapter;

    /**
     * clear() followed by apply() removes every key in loginPrefs and writes the change
     * asynchronously. The null check covers calls made before onCreate has created the editor.
     */
    private void clearSavedLogin() {
        if (loginEditor != null) {
            loginEditor.clear();
            loginEditor.apply();
        }
    }

    /**
     * purchasePresenter was constructed with this activity as both of its arguments, so the
     * checkout outcome is reported through this class's callback methods.
     */
    private void onPurchaseClick(View view) {
        AppUtils.showLoader(this);
        if (selectedProduct != null)
            purchasePresenter.checkout(selectedProduct);
    }

    /**
     * This is the confirm action of the purchase dialog. The dialog is dismissed before finish()
     * so its window is not left attached to a finished activity. CLEAR_TOP together with NEW_TASK
     * makes LoginActivity the top of its task.
     */
    public final void onLogoutClick(View view) {
        AppUtils.clearUserData(context);
        AppUtils.clearUserData(context);
        clearSavedLogin();
        AppUtils.resetState();
        runOnUiThread(this::dismissDialog);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public final void onSavedLoginClick(View view) {
        showPurchaseDialog();
    }

    @Override
    public void onInvoiceCreated(PanelIAPInvoiceCallback invoiceCallback, boolean isTrial) {
        // A null callback, or one whose isSuccess() is false, takes the else branch and hides the
        // loader.
        if (invoiceCallback != null && invoiceCallback.isSuccess()) {
            if (invoiceCallback.getOrder() != null && invoiceCallback.getOrder().getInvoiceId() != null) {
                // invoiceId is an Object, so equals("") is true only for an empty String. A
                // numeric id such as 42 passes and yields a URL ending in "/42".
                Object invoiceId = invoiceCallback.getOrder().getInvoiceId();

                if (invoiceId.equals("")) {
                    return;
                }

                String invoiceUrl = "https://admin.panel.example/invoices/" + invoiceId;
                // invoiceId and isTrial are handed to fetchInvoiceUrl so that onInvoiceUrlReceived
                // receives isTrial back and can pass it on to WebViewActivity.
                purchasePresenter.fetchInvoiceUrl(invoiceUrl, invoiceId, isTrial);

            }

        } else {

            AppUtils.hideLoader();
        }
    }

    @Override
    public void onError(String message) {
        // Any failure hides the loader and replaces this screen with LoginActivity. Exceptions
        // thrown along the way are ignored.
        try {
            hideLoading();
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStatusChanged(boolean isLoading) {

    }

    @Override
    public void onSuccessResponse(String response) {

    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onSignUpResponse(SignUpCallback callback) {

    }

    @Override
    public void onServicesResponse(getServicesPanelCallback servicesPanelCallback) {

    }

    @Override
    public void onLoginResponse(ValidateLoginPanelCallback response) {

    }

    @Override
    public void onMaxConnectionsResponse(GetMaxConnectionCallback result) {

    }


    public final void hideLoading() {
        AppUtils.hideLoader();
    }

    /**
     * Sets the product that the next purchase click checks out. Calling it again before the click
     * replaces the earlier choice.
     */
    public void setSelectedProduct(Product product) {
        this.selectedProduct = product;
    }

    /**
     * Performs the same clearing as onLogoutClick but has no dialog to dismiss. finishAffinity
     * also finishes the activities below this one that share its affinity in the task.
     */
    public final void onLogoutButtonClick(View view) {
        try {
            AppUtils.clearUserData(context);
            AppUtils.clearUserData(context);
            clearSavedLogin();
            AppUtils.resetState();

            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onProductsLoaded(ProductsListCallback result) {
        try {
            // getSuccess() is compared with equals(true) after a null check, so null, false or a
            // null result all show the "Product Not Found" toast and hide the loader.
            if (result == null || result.getSuccess() == null || !result.getSuccess().equals(true)) {
                hideLoading();
                AppUtils.showToast(context, "Product Not Found");
                return;
            }

            List<Product> allProducts = result.getProducts();
            // A successful but empty product list returns here without requesting currencies.
            if (allProducts == null || allProducts.isEmpty()) {
                return;
            }
            // The product list is passed along so that onCurrenciesLoaded receives it together
            // with the currencies.
            purchasePresenter.fetchCurrencies(allProducts);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCurrenciesLoaded(CurrencyCallback result, List<Product> allProducts) {

        // Products are shown whether or not the currency lookup succeeds. A null, unsuccessful or
        // empty result passes an empty currency list instead. Either way the loader is hidden
        // afterwards.
        if (result != null && result.getSuccess() != null && result.getSuccess().equals(true) && result.getCurrencies() != null && !result.getCurrencies().isEmpty()) {

            showCurrencyOptions(allProducts, result.getCurrencies());
        } else {
            showCurrencyOptions(allProducts, new ArrayList<>()
            );
        }
        hideLoading();

    }

    /**
     * A new adapter and a vertical LinearLayoutManager are created on every call, which replaces
     * any list shown earlier. Exceptions are rethrown as RuntimeException.
     */
    public final void setupOptionsList(List<Product> allProducts, List currencies) {
        try {
            optionsAdapter = new ProductListAdapter(this, allProducts, currencies);
            productsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            productsList.setAdapter(optionsAdapter);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public final void showCurrencyOptions(List<Product> allProducts, List currencies) {
        // runOnUiThread runs the block at once when called on the main thread and posts it
        // otherwise, so the RecyclerView is changed on the main thread whichever thread delivered
        // the callback.
        runOnUiThread(() -> {
            setupOptionsList(allProducts, currencies);
        });
    }

    public final void showLoaderIfActive() {
        // The loader is not shown when the activity reference is still null, finishing or
        // destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AppUtils.showLoader(this);
        }
    }

    @Override
    public void onInvoiceUrlReceived(InvoiceUrlCallback urlCallback, Object invoiceId, boolean isTrial) {
        // The loader is hidden before the result is checked, so a failed result still removes it.
        AppUtils.hideLoader();

        // Navigation happens only for a successful result with a non-empty URL; otherwise the user
        // stays on this screen.
        if (urlCallback != null && (urlCallback.getSuccess() && urlCallback.getUrl() != null && !urlCallback.getUrl().isEmpty())) {
            String url = urlCallback.getUrl();

            Intent intent = new Intent(this, WebViewActivity.class);
            // WebViewActivity receives the payment URL under "redirect_url" and the trial flag
            // under "is_trial". This activity then finishes.
            intent.putExtra("redirect_url", url);
            intent.putExtra("is_trial", isTrial);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onInvoiceUrlFailed(InvoiceUrlCallback errorUrlCallback) {

    }

    @Override
    public void onOrderAdded(AddOrderWhmcsCallback response) {

    }


    /**
     * Views must be bound before any listener or presenter touches them. The click listeners are
     * attached before purchasePresenter is created, but clicks are dispatched on the main thread
     * only after onCreate returns, by which time the presenter exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        context = PanelIAPActivity.this;
        activity = PanelIAPActivity.this;
        AppUtils.initActivity(this);
        purchaseButton = findViewById(R.id.bt_purchase);
        purchaseLabel = findViewById(R.id.tv_purchase_label);
        priceText = findViewById(R.id.tv_price);
        savedLoginLayout = findViewById(R.id.ll_saved_credentials);
        optionsLayout = findViewById(R.id.ll_products_options);
        titleText = findViewById(R.id.tv_title);
        buyLayout = findViewById(R.id.ll_buy_package);
        containerLayout = findViewById(R.id.ll_container);
        rootLayout = findViewById(R.id.main);
        logoutButton = findViewById(R.id.btn_logout);
        productsList = findViewById(R.id.rv_products_options);
        termsText = findViewById(R.id.tv_agree);
        versionText = findViewById(R.id.version_text);
        servicesPresenter = new InvoiceApi(this, this);
        AppUtils.initActivity(activity);

        // Same rule as in the other screens: only SCREENLAYOUT_SIZE_LARGE selects landscape.
        int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            // Smaller screens are locked to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        initialized = true;
        AppUtils.initActivity(this);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        rememberPrefs = context.getSharedPreferences("sharedprefremberme", MODE_PRIVATE);
        loginEditor = loginPrefs.edit();
        rememberEditor = rememberPrefs.edit();
        // Missing keys read as "" because of the default value.
        username = loginPrefs.getString("username", "");
        password = loginPrefs.getString("password", "");

        // Both values must be non-empty for the saved-credentials row to appear. For example,
        // username "a" with password "" hides it.
        if (username != null && !username.isEmpty() && password != null && !password.isEmpty()) {
            savedLoginLayout.setVisibility(View.VISIBLE);
        } else {
            savedLoginLayout.setVisibility(View.GONE);
        }
        accountPresenter = new AccountPresenter(this, this);
        startPurchasePulse();

        purchaseButton.setOnClickListener(this::onPurchaseClick);
        savedLoginLayout.setOnClickListener(this::onSavedLoginClick);
        buyLayout.setOnClickListener(this);
        // PurchaseFocusListener recolors the purchase label as the button gains or loses focus.
        purchaseButton.setOnFocusChangeListener(new PurchaseFocusListener(purchaseButton));
        logoutButton.setOnClickListener(this::onLogoutButtonClick);
        // The loader is shown before fetchProducts. onProductsLoaded and onCurrenciesLoaded hide
        // it on their failure and success paths.
        showLoaderIfActive();
        purchasePresenter = new BillingRepository(this, this);
        purchasePresenter.fetchProducts();
        productsList.setVisibility(View.VISIBLE);

        try {
            // versionName comes from the package info. On NameNotFoundException the text keeps its
            // layout value.
            String versionName = context.getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("Version: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * setCancelable(false) stops Back and outside touches from closing the dialog, so the cancel
     * button is the way out other than confirming.
     */
    private void showPurchaseDialog() {

        purchaseDialog = new Dialog(this);
        purchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        purchaseDialog.setCancelable(false);
        purchaseDialog.setContentView(R.layout.custom_purchase_dialog);

        TextView confirmButton = purchaseDialog.findViewById(R.id.btn_confirm);
        TextView cancelButton = purchaseDialog.findViewById(R.id.btn_dialog_cancel);
        if (confirmButton != null) {
            confirmButton.setOnFocusChangeListener(new AppUtils.TagFocusChangeListener(confirmButton, this));
        }
        if (cancelButton != null) {
            cancelButton.setOnFocusChangeListener(new AppUtils.TagFocusChangeListener(cancelButton, this));
        }


        // On large screens, move focus to the confirm button when the dialog appears
        purchaseDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // On large screens the confirm button is made focusable and focused when the
                // dialog appears, so a D-pad user lands on it.
                int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    confirmButton.setFocusable(true);
                    confirmButton.setFocusableInTouchMode(true);
                    confirmButton.requestFocus();
                }

            }
        });

        // Set click listeners for buttons
        if (confirmButton != null) {
            // Confirming runs the full logout in onLogoutClick rather than a purchase.
            confirmButton.setOnClickListener(this::onLogoutClick);
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancel() runs only while this dialog is showing.
                    if (purchaseDialog != null && purchaseDialog.isShowing()) {
                        purchaseDialog.cancel();

                    }
                }
            });
        }
        // Show the dialog
        purchaseDialog.show();
    }

    @Override
    public void onDestroy() {
        // The loader, the dialog and the endless animator are all shut down before
        // super.onDestroy.
        AppUtils.hideLoader();
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
        if (pulseAnimator != null) pulseAnimator.cancel();
        super.onDestroy();
    }

    public final void dismissDialog() {
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
    }

    /**
     * The scale runs from 1.0 to 1.1 over 800 ms. With REVERSE and INFINITE it goes 1.0 to 1.1 and
     * back, so one full pulse takes 1.6 s and repeats until cancelled. Failures are only logged.
     */
    public final void startPurchasePulse() {
        try {
            pulseAnimator = ValueAnimator.ofFloat(1f, 1.1f);
            pulseAnimator.setDuration(800);
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The same animated value is applied to both axes, so the button grows evenly.
                    purchaseButton.setScaleX((Float) valueAnimator.getAnimatedValue());
                    purchaseButton.setScaleY((Float) valueAnimator.getAnimatedValue());
                }
            });
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
            pulseAnimator.start();
        } catch (Exception ex) {
            Log.e("honey", "animationPurchaseButton: " + ex.getMessage());
        }
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no focused view, every key, Back included, reaches super.onKeyDown.
        View focusedView = getCurrentFocus();

        if (focusedView != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_UNKNOWN:
                case KeyEvent.KEYCODE_SOFT_LEFT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Leave these to the default handling
                    return false;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // Let default D-pad behavior handle this
                    return false;
                case KeyEvent.KEYCODE_BACK:
                    // Back is consumed while a view has focus
                    return true;
                case KeyEvent.KEYCODE_ENTER:
                    return false;
                default:
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGoogleLoginResponse(ValidateLoginPanelCallback response) {

    }


    /**
     * Checks the tag of the view given to the constructor rather than the callback's view
     * argument. The label turns white on focus and black when focus is lost, and it changes only
     * when that tag equals "bt_purchase".
     */
    public class PurchaseFocusListener implements View.OnFocusChangeListener {
        public final View view;

        public PurchaseFocusListener(View view) {
            this.view = view;

        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {

                if (this.view != null && this.view.getTag() != null && this.view.getTag().equals("bt_purchase")) {

                    purchaseLabel.setTextColor(PanelIAPActivity.this.getResources().getColor(R.color.md_white_1000));

                }
            } else {
                if (!hasFocus) {
                    if (this.view != null && this.view.getTag() != null && this.view.getTag().equals("bt_purchase")) {
                        purchaseLabel.setTextColor(PanelIAPActivity.this.getResources().getColor(R.color.md_black_1000));
                    }
                }
            }
        }
    }
}
