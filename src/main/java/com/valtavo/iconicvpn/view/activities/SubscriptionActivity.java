/*
 * Runs the subscription screen: it lists Play Billing subscription products, lets the user buy or
 * restore one, and then moves them on to the VPN launcher. onCreate starts the shared billing
 * helper, and product details come back through onProductDetailsLoaded into the RecyclerView.
 * onResume and onBillingClientReady query existing purchases, whose results switch the screen
 * between loading and content. A completed or restored purchase is handed to the helper and
 * submitted through BillingRepository. A successful order fetches the panel services, and a single
 * active service starts a LoginTask. The server list it returns is parsed, filtered, sorted by
 * measured latency and cached before LaunchVPN_IKEV2 opens.
 */
package com.valtavo.iconicvpn.view.activities;

import app.vpn.BillingHelper;
import app.vpn.ServerCache;
import app.vpn.ServiceManager;

import app.billing.AccountPresenter;
import app.billing.BillingRepository;
import app.billing.InvoiceApi;

import app.ui.adapters.ProductsAdapter;

import base.BaseActivity;

import listeners.AccountCallbacks;
import listeners.AddOrderListener;
import listeners.PanelCallbacks;
import listeners.PanelIapCallbacks;

import network.LatencyProbe;

import utils.AppConstants;
import utils.AppUtils;
import utils.LoginTask;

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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.CurrencyCallback;
import com.valtavo.iconicvpn.model.InvoiceUrlCallback;
import com.valtavo.iconicvpn.model.PanelIAPInvoiceCallback;
import com.valtavo.iconicvpn.model.ProductsListCallback;
import com.valtavo.iconicvpn.model.ServerListModel;
import com.valtavo.iconicvpn.model.callbacks.AddOrderWhmcsCallback;
import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.SignUpCallback;
import com.valtavo.iconicvpn.model.callbacks.ValidateLoginPanelCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;
import com.valtavo.iconicvpn.model.pojo.getServicesPojo;

import de.blinkt.openvpn.LaunchVPN_IKEV2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import org.strongswan.android.logic.StrongSwanApplication;

public class SubscriptionActivity extends BaseActivity implements PanelCallbacks, AddOrderListener, AccountCallbacks, PanelIapCallbacks, BillingHelper.BillingListener, View.OnClickListener {
    /**
     * Rebuilt on each product list delivery by setupProductList; it is not reused between calls.
     */
    public ProductsAdapter productsAdapter;
    public RecyclerView productsList;
    public TextView titleView;

    /**
     * Passed unchanged to launchPurchase; nothing in this class assigns it, so purchases launch
     * with an empty group.
     */
    public String selectedGroup = "";
    /**
     * Set only by updateTrialLabel and read by startPurchase, so a purchase launched before that
     * call passes null product details.
     */
    public ProductDetails productDetails;
    public Context appContext;

    // Set to true in onCreate
    public boolean isReady = false;

    public SharedPreferences loginPrefs;
    public SharedPreferences rememberPrefs;

    public SharedPreferences.Editor loginEditor;
    public SharedPreferences.Editor rememberEditor;

    public String lastStatus = "";
    /**
     * Constructed in onCreate with this activity as the callback target.
     */
    public AccountPresenter panelApi;
    public boolean flagSet = false;
    public String savedValue = "";

    public String username = "";
    public String password = "";
    public String fromScreen = "";
    public String gpaFlag = "";
    public ConstraintLayout contentLayout;
    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    public LinearLayout purchaseLayout;
    public FrameLayout purchaseContainer;

    public TextView priceView;
    public TextView versionText;

    public TextView termsText;

    public ValueAnimator pulseAnimator;
    public TextView footerText;

    public Dialog logoutDialog;
    public Activity hostActivity;

    public LoginTask loginTask = null;
    public LinearLayout logoutLayout;
    public FrameLayout logoutButtonContainer;
    /**
     * Stored by onActiveSubscriptionFound; onClick checks that it has products before allowing a
     * restore.
     */
    public Purchase pendingPurchase;
    /**
     * Source label received with an active subscription; it is stored but not read elsewhere in
     * this class.
     */
    public String restoreSource;
    /**
     * Taken from the application-wide instance, so this activity must attach itself as listener on
     * create and detach on destroy.
     */
    public BillingHelper billingHelper;
    public InvoiceApi invoiceApi;
    /**
     * Created only in the default branch of onCreate; when the screen opens for "email_mismatch"
     * or "playstore_error" it stays null.
     */
    public BillingRepository orderApi;

    /**
     * Wires views and preferences, then uses the "from" intent extra to choose between a bare
     * screen, the error screen, or the product list with a billing connection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        appContext = this;
        hostActivity = this;
        AppUtils.initActivity(this);

        purchaseContainer = findViewById(R.id.purchase_btn);
        titleView = findViewById(R.id.title);
        priceView = findViewById(R.id.price);
        logoutLayout = findViewById(R.id.logout_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        footerText = findViewById(R.id.footer);
        purchaseLayout = findViewById(R.id.purchase_layout);
        errorLayout = findViewById(R.id.error_screen);
        contentLayout = findViewById(R.id.content_layout);
        logoutButtonContainer = findViewById(R.id.back_btn);
        productsList = findViewById(R.id.products_list);
        termsText = findViewById(R.id.terms);
        versionText = findViewById(R.id.version_text);
        invoiceApi = new InvoiceApi(this, this);
        billingHelper = StrongSwanApplication.getInstance().getBillingHelper();

        billingHelper.setListener(this);
        AppUtils.initActivity(hostActivity);

        // Large screens are locked to landscape and all others to portrait.
        if ((appContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        isReady = true;
        AppUtils.initActivity(this);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        rememberPrefs = appContext.getSharedPreferences("sharedprefremberme", MODE_PRIVATE);
        loginEditor = loginPrefs.edit();
        rememberEditor = rememberPrefs.edit();
        username = loginPrefs.getString("username", "");
        password = loginPrefs.getString("password", "");
        // The logout entry appears only when both a stored username and password are non-empty;
        // either one missing hides it.
        if (username != null && !username.isEmpty() && password != null && !password.isEmpty()) {
            logoutLayout.setVisibility(View.VISIBLE);
        } else {
            logoutLayout.setVisibility(View.GONE);
        }
        panelApi = new AccountPresenter(this, SubscriptionActivity.this);

        startPulseAnimation();

        // The purchase button launches billing, while purchase_layout goes through onClick to the
        // restore path.
        purchaseContainer.setOnClickListener(this::startPurchase);
        logoutLayout.setOnClickListener(this::onLogoutClick);
        purchaseLayout.setOnClickListener(this);
        purchaseContainer.setOnFocusChangeListener(new TagFocusListener(purchaseContainer));
        logoutButtonContainer.setOnClickListener(this::logoutAndRedirect);

        try {
            fromScreen = getIntent().getStringExtra("from");
            gpaFlag = getIntent().getStringExtra("gpa");

            // Email mismatch hides loading, error and list; Play Store error shows only the error
            // screen; any other value, including a missing extra, loads products.
            if (fromScreen != null && fromScreen.equals("email_mismatch")) {
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                productsList.setVisibility(View.GONE);
            } else if (fromScreen != null && fromScreen.equals("playstore_error")) {
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                productsList.setVisibility(View.GONE);
            } else {
                productsList.setVisibility(View.VISIBLE);
                orderApi = new BillingRepository(this, this);

                // Get products for your screen
                if (billingHelper != null) {
                    billingHelper.startConnection();
                    billingHelper.queryProductDetails();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String versionName = appContext.getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("Version: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProductsLoaded(ProductsListCallback callback) {
    }

    /**
     * Tears down in an order that stops callbacks first: the loader and dialog go, then the shared
     * billing helper loses this listener before its connection ends, then the endless pulse
     * animator is cancelled.
     */
    @Override
    public void onDestroy() {
        AppUtils.hideLoader();
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
        if (billingHelper != null) {
            // Clearing the listener keeps the application-wide helper from calling back into this
            // destroyed activity.
            billingHelper.setListener(null);
            billingHelper.endConnection();

        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Creates a fresh LoginTask on each call, with this activity as its listener; the server list
     * response is handled in onSuccessResponse and errors in onFailure.
     */
    private void startSessionCheck() {
        loginTask = new LoginTask(appContext);
        loginTask.setListener(this);
        loginTask.start();
    }

    /**
     * While any view holds focus, the listed keys return false without reaching super, and Back
     * returns true so it cannot close the screen. Keys that are not listed, or any key pressed
     * with nothing focused, get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_UNKNOWN:
                case KeyEvent.KEYCODE_SOFT_LEFT:
                    return false;
                case KeyEvent.KEYCODE_BACK:
                    // Back is consumed while a view has focus
                    return true;
                case KeyEvent.KEYCODE_ENTER:
                    return false;
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return false;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStatusChanged(boolean isLoading) {
    }

    /**
     * Asks the invoice API for the account's services; the answer arrives in onServicesResponse,
     * and an exception thrown by the call is only printed.
     */
    private void refreshInvoice() {
        if (invoiceApi != null) {
            try {
                invoiceApi.fetchServices();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wipes every key in loginPrefs, including the username, password and service ids; the
     * remember-me preferences are left untouched.
     */
    private void clearPreferences() {
        if (loginEditor != null) {
            loginEditor.clear();
            loginEditor.apply();
        }
    }

    @Override
    public void onPurchaseAcknowledged() {
        Toast.makeText(getApplicationContext(), "You are a premium user now", Toast.LENGTH_SHORT).show();
    }

    private void dismissLoader() {
        AppUtils.hideLoader();
    }

    @Override
    public void onInvoiceUrlReceived(InvoiceUrlCallback callback, Object invoiceId, boolean isTrial) {
    }

    /**
     * Does nothing if the helper is missing; otherwise the result of the purchase flow returns
     * through onPurchasesUpdated.
     */
    private void startPurchase(View view) {
        if (billingHelper != null) {
            billingHelper.launchPurchase(hostActivity, productDetails, selectedGroup);
        }
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    /**
     * Bound to the back button, it does the same cleanup as the dialog's exit button without
     * asking. It then opens LoginActivity in a new task with CLEAR_TOP, and finishAffinity closes
     * this task's activities.
     */
    private void logoutAndRedirect(View view) {
        try {
            AppUtils.clearUserData(appContext);
            AppUtils.clearUserData(appContext);
            clearPreferences();
            AppUtils.resetState();

            Intent intent = new Intent(appContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new dialog on each call that cannot be dismissed by Back or an outside touch, so
     * only its two buttons close it.
     */
    private void showLogoutDialog() {
        logoutDialog = new Dialog(this);
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDialog.setCancelable(false);
        logoutDialog.setContentView(R.layout.logout_dialog_box);
        TextView exitButton = logoutDialog.findViewById(R.id.exit);
        TextView resumeButton = logoutDialog.findViewById(R.id.cancel);
        if (exitButton != null) {
            exitButton.setOnFocusChangeListener(new AppUtils.TagFocusChangeListener(exitButton, this));
        }
        if (resumeButton != null) {
            resumeButton.setOnFocusChangeListener(new AppUtils.TagFocusChangeListener(resumeButton, this));
        }
        logoutDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // On large screens the exit button takes focus once the dialog is shown, so D-pad
                // users start on it.
                if ((appContext.getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    exitButton.setFocusable(true);
                    exitButton.setFocusableInTouchMode(true);
                    exitButton.requestFocus();
                }
            }
        });

        if (exitButton != null) {
            // Exit performs the full logout: user data and login preferences are cleared, state is
            // reset, the dialog closes and the login screen starts in a new task.
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.clearUserData(appContext);
                    AppUtils.clearUserData(appContext);
                    clearPreferences();
                    AppUtils.resetState();
                    if (logoutDialog != null && logoutDialog.isShowing()) {
                        logoutDialog.dismiss();
                    }
                    Intent intent = new Intent(appContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finishAffinity();
                }
            });
        }

        if (resumeButton != null) {
            resumeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (logoutDialog != null && logoutDialog.isShowing()) {
                        logoutDialog.cancel();
                    }
                }
            });
        }
        logoutDialog.show();
    }

    @Override
    public void onSignUpResponse(SignUpCallback callback) {
    }

    /**
     * Product details may be delivered off the main thread, so showProducts posts the adapter
     * setup to the UI thread.
     */
    @Override
    public void onProductDetailsLoaded(List purchases) {
        Log.e("IAP", "PRODUCTS RECEIVED");

        // Show the products in the RecyclerView
        showProducts(purchases);
    }

    /**
     * Records the purchase for a later restore and switches to the loading view; the UI change is
     * posted with runOnUiThread because the callback may arrive on another thread, as the logged
     * thread name shows.
     */
    @Override
    public void onActiveSubscriptionFound(Purchase purchase, String source) {
        Log.e("IAP", "SHOW RESTORE");

        this.pendingPurchase = purchase;
        this.restoreSource = source;


        Log.e("IAP", "THREAD = " + Thread.currentThread().getName());

        runOnUiThread(this::showLoading);


    }

    /**
     * Chooses the title and price text from the product's first subscription offer. If that
     * offer's tags, as a list string such as "[free-trial]", contain "free-trial" and its first
     * pricing phase period is "P3D", the title gets the three-day trial suffix. When a second
     * offer exists with tags, the price line comes from the first offer's second phase. For
     * example, "$4.99", "USD" and "P1M" give "Start your 3-day free trial, then $4.99 USD per
     * month". A "P1Y" period appends " per Year", and other periods append nothing. Without a
     * trial match the title becomes lifetime access. Any exception, such as a missing offer or
     * phase, ends the method silently.
     */
    public void updateTrialLabel(ProductDetails productDetails) {
         this.productDetails = productDetails;

        try {
            String pricingPhase = "";
            String trialTitle = "";
            String price = "";

            if (productDetails != null && productDetails.getSubscriptionOfferDetails()!= null && !productDetails.getSubscriptionOfferDetails().isEmpty() && productDetails.getSubscriptionOfferDetails().
                    get(0).getOfferTags()!= null && !productDetails.getSubscriptionOfferDetails().get(0).getOfferTags().isEmpty()) {
                for (int i = 0; i < productDetails.getSubscriptionOfferDetails().get(0).getOfferTags().size(); i++) {
                    pricingPhase = productDetails.getSubscriptionOfferDetails().get(0).getOfferTags().toString();
                    price = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod().toString();
                    if (pricingPhase.contains("free-trial") || pricingPhase.contains("free-trial-yearly")) {
                        // The loop body does not use its index, so each pass repeats the same
                        // checks; the early return means at most one trial label is applied.
                        if (price.equalsIgnoreCase("P3D")) {
                            //trial price
                            trialTitle = getResources().getString(R.string.vip_membership) + " 3-DAYS FREE TRIAL";

                            if (productDetails.getSubscriptionOfferDetails().get(1).getOfferTags() != null && !productDetails.getSubscriptionOfferDetails().get(1).getOfferTags().isEmpty()) {

                                String currency = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getBillingPeriod();

                                // Create a StringBuilder to construct the price and currency message
                                StringBuilder priceMessage = new StringBuilder();

                                priceMessage.append("Start your 3-day free trial, then ").append(productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getFormattedPrice() + " ")
                                        .append(productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getPriceCurrencyCode());
                                switch (currency) {
                                    case "P1M":
                                        priceMessage.append(" per month");
                                        break;
                                    case "P1Y":
                                        priceMessage.append(" per Year");
                                        break;
                                }
                                priceView.setText(priceMessage);
                                priceView.setVisibility(View.VISIBLE);

                            }
                            titleView.setText(trialTitle);
                            return;
                        }
                    }
                }
            }
            titleView.setText(getResources().getString(R.string.lifetimeAccess));

        } catch (Exception e) {
        }
    }
    /**
     * Replaces the adapter and layout manager with a vertical list on each call and rethrows any
     * failure unchecked; it is meant to run on the UI thread through showProducts.
     */
    public final void setupProductList(List  purchases) {
        try {


            // Create adapter
            productsAdapter = new ProductsAdapter(this,  purchases);

            // Set RecyclerView layout manager
            productsList.setLayoutManager(
                    new LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            );

            // Set adapter
            productsList.setAdapter(productsAdapter);
        }catch (Exception e){
            throw new RuntimeException(e);
        }

    }
    /**
     * Submits only the first purchase that belongs to this app and has state 1, which is PURCHASED
     * in Play Billing, and then returns. Later matching purchases are ignored.
     */
    @Override
    public void onPurchasesRestored(List  purchases) {


        for (Purchase purchase  : (List<Purchase>) purchases) {
            String packageName = appContext.getPackageName();
            if (purchase.getPackageName().equals(packageName) && purchase.getPurchaseState()==1) {
                String packType ;
                // The pack type is "free" only when the purchase button's tag equals this fixed
                // string; any other tag or no tag counts as "paid".
                if (purchaseContainer != null && purchaseContainer.getTag() != null && purchaseContainer.getTag().equals("k#$FV14gqeD23rfv@#Fvadsgv33vcze")) {
                    packType = "free";
                } else {
                    packType = "paid";
                }

                // The order id is passed in the argument the repository receives as its token, the
                // purchase time in millis becomes the plan detail, and the real purchase token
                // follows separately.
                String purchaseToken = purchase.getOrderId();
                String productId = purchase.getProducts().get(0);
                String planDetail = String.valueOf(purchase.getPurchaseTime());
                Log.e("kendrow", "purchased");
                if (billingHelper != null) {

                    billingHelper.handlePurchase(purchase);
                }
                try {

                    // The "restore" source separates this submission from the "addorder" one in
                    // onPurchasesUpdated; a thrown exception, including one from a null orderApi,
                    // is only logged.
                    orderApi.submitPurchase(productId, packType, planDetail, purchaseToken, purchase.getPurchaseToken(), purchase, "restore");

                } catch (Exception e) {
                    Log.e("kendrow", "purchased exception: " + e.getMessage());
                }
                return;


            }


        }
    }
    public final void showContent(){
        loadingLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);


    }
    /**
     * Purchase queries that find no subscription reveal the product content, posted to the UI
     * thread.
     */
    @Override
    public void onNoActiveSubscription() {
        runOnUiThread(this::showContent);
    }
    /**
     * Hides the content behind the loading layout; callers off the main thread post it through
     * runOnUiThread.
     */
    public final void showLoading() {
        Log.e("IAP", "UI THREAD = " + Thread.currentThread().getName());

       loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);


    }
    public final void showProducts(List list) {

        runOnUiThread(() ->

                setupProductList(list));
    }

    /**
     * Same selection as onPurchasesRestored, the first own purchase in state 1, but it first shows
     * the loader and tags the submission "addorder". The loader stays up until onOrderAdded,
     * onServicesResponse or an error dismisses it.
     */
    @Override
    public void onPurchasesUpdated(List list) {
        showLoaderIfActive();
        logMessage("onPurchaseUpdateSuccess: list" + list.size());
        for (int i = 0; i < list.size(); i++) {
            Purchase purchase = (Purchase) list.get(i);
            String packageName = appContext.getPackageName();
            if (purchase.getPackageName().equals(packageName) && purchase.getPurchaseState()==1) {
                String packType;
                if( purchaseContainer!=null && purchaseContainer.getTag()!=null &&purchaseContainer.getTag().equals("k#$FV14gqeD23rfv@#Fvadsgv33vcze")){
                    packType = "free";

                }else{
                    packType = "paid";
                }
                String purchaseToken = purchase.getOrderId();
                String productId = (String) purchase.getProducts().get(0);
                String planDetail = String.valueOf(purchase.getPurchaseTime());
                logMessage("onPurchaseUpdateSuccess:purchased");
                if (billingHelper != null) {
                    billingHelper.handlePurchase(purchase);
                }



                try {
                    logMessage("onPurchaseUpdateSuccess:addOrder");
                    orderApi.submitPurchase(productId,packType,planDetail,purchaseToken,purchase.getPurchaseToken(),purchase,"addorder");
                } catch (Exception e) {
                    Log.e("kendrow", "purchased exception: " + e.getMessage());
                }
                return;


            }
        }
    }

    /**
     * Success means a non-null Boolean true. That path keeps the loader and fetches services,
     * while a null response or false result hides the loader. The server message is shown when
     * success is present, otherwise "Product Not Found".
     */
    @Override
    public void onOrderAdded(AddOrderWhmcsCallback data) {
        try {
            if (data != null && data.getSuccess() != null && data.getSuccess().equals (true)) {

                refreshInvoice();

            } else {
                dismissLoader();

                if (data != null && data.getSuccess() != null) {
                    AppUtils.showToast(appContext, data.getMessage());
                } else {
                    AppUtils.showToast(appContext, "Product Not Found");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCurrenciesLoaded(CurrencyCallback callback, List list) {
    }


    /**
     * Any reported error, whatever its text, sends the user back to the login screen and closes
     * this one.
     */
    @Override
    public void onError(String error) {
        try {
            dismissLoader();
            Intent intent = new Intent(appContext, LoginActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onInvoiceUrlFailed(InvoiceUrlCallback callback) {
    }

    @Override
    public void onMessage(String message) {
        if (message != null) {
            AppUtils.showToast(appContext, message);
        }
    }

    @Override
    public void onMaxConnectionsResponse(GetMaxConnectionCallback callback) {
    }

    /**
     * Purchases are queried again on each resume, so a purchase finished outside the app switches
     * the screen state on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (billingHelper != null) {
            billingHelper.queryPurchases();
        }
    }

    /**
     * Shows the billing response code and debug message together, for example "Error Code:3 =>
     * ..."; a null result shows nothing.
     */
    @Override
    public void onBillingSetupError(BillingResult billingError) {
        if (billingError != null) {
            AppUtils.showToast(appContext, "Error Code:" + billingError.getResponseCode() + " => " + billingError.getDebugMessage());
        }
    }

    /**
     * A billing connection that comes up late still triggers the purchase query that decides
     * between loading and content.
     */
    @Override
    public void onBillingClientReady() {
        if (billingHelper != null) {
            logMessage("onConnectionSuccess");
            billingHelper.queryPurchases();
        }
    }

    @Override
    public void onInvoiceCreated(PanelIAPInvoiceCallback callback, boolean isTrial) {
    }

    @Override
    public void onGoogleLoginResponse(ValidateLoginPanelCallback callback) {
    }

    @Override
    public void onProductDetailsError(String errorMessage) {
        onMessage(errorMessage);
    }

    @Override
    public void onQueryPurchasesError(String errorMessage) {
        onMessage(errorMessage);
    }

    public void logMessage(String msg) {
        Log.e("BillingClientHelper", "message ==>" + msg);
    }

    /**
     * Keeps only services whose status is "active", ignoring case, and stores that list in
     * ServiceManager even when it is empty. One active service is selected and its id and user id
     * saved before the session check. Several go to MultipleServicesActivity. None shows the
     * no-plan toast and opens login without finishing this screen. An unsuccessful response does
     * the same but finishes.
     */
    @Override
    public void onServicesResponse(getServicesPanelCallback callback) {
        ArrayList<getServicesPojo> models = new ArrayList<getServicesPojo>();
        if (callback.getSuccess() != null && callback.getSuccess().equals(true)) {
            if (callback.getServices() != null && !callback.getServices().isEmpty()) {

                for (int i = 0; i < callback.getServices().size(); i++) {
                     // A service with a null status would throw here; the next due date is read
                     // but not used.
                     String packageStatus = callback.getServices().get(i).getStatus();
                    String serviceDate = callback.getServices().get(i).getNextDueDate();
                    Log.e("lisabet", "service active" + packageStatus);
                    if (packageStatus.equalsIgnoreCase("active")) {
                        models.add( callback.getServices().get(i));
                    }
                }
            }
        } else {
            dismissLoader();
            AppUtils.showToast(this, getString(R.string.no_plan_left));
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        ServiceManager.getInstance().setServices(models);
        if (models.size() == 1) {
            ServiceManager.getInstance().setSelectedService(models.get(0));
            if (loginEditor != null) {
                loginEditor.putString("service_id", models.get(0).getId().toString());
                loginEditor.putString("active_user_id", models.get(0).getUserId().toString());
                loginEditor.apply();
            }
            startSessionCheck();
        } else if (models.size() > 1) {
            Intent intent = new Intent(this, MultipleServicesActivity.class);
            startActivity(intent);
            finish();
        } else {
            dismissLoader();
            AppUtils.showToast(this, getString(R.string.no_plan_left));
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Removes everything under the app's files directory, including the directory itself, before
     * the new server list is parsed.
     */
    @Override
    public void onSuccessResponse(String serverResponse) {
        File directory = getFilesDir();
        deleteRecursive(directory);
        parseServers(serverResponse);
    }

    @Override
    public void onFailure(String error) {
        dismissLoader();
        AppUtils.showToast(this, error);
    }

    /**
     * Depth first: children are deleted before their parent, since a directory must be empty to
     * delete. If listFiles returns null, requireNonNull throws NullPointerException.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Expects {"success":"true","servers":{"server":{category:[server objects]}}}, with the
     * category key stored as each server's group. Each field is read with + "", so a JSON null
     * becomes the text "null". Each server's latency is probed in turn on the calling thread. Only
     * servers marked "Enabled" and "Online" are kept, sorted by ascending latency and cached
     * before the VPN launcher opens.
     */
    private void parseServers(String response) {
        ArrayList<ServerListModel> serverList = new ArrayList<ServerListModel>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            String successValue = jsonObject.getString("success");
            if (successValue != null && !successValue.isEmpty() && successValue.equalsIgnoreCase("true")) {
                if (jsonObject.getJSONObject("servers") != null) {
                    JSONObject serverObject = jsonObject.getJSONObject("servers").getJSONObject("server");
                    Iterator<String> categories = serverObject.keys();
                    while (categories.hasNext()) {
                        String category = categories.next();
                        JSONArray jsonArray = serverObject.getJSONArray(category);

                        if (jsonArray != null && jsonArray.length() != 0) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                ServerListModel serverListModel = new ServerListModel();
                                try {
                                    serverListModel.setServerName(jsonArray.getJSONObject(j).get("server_name") + "");
                                    serverListModel.setFlagURL(jsonArray.getJSONObject(j).get("flag") + "");
                                    serverListModel.setServerIP(jsonArray.getJSONObject(j).get("server_ip") + "");
                                    serverListModel.setServerPort_OpenVPN(jsonArray.getJSONObject(j).get("server_port") + "");
                                    serverListModel.setType(jsonArray.getJSONObject(j).get("server_category") + "");
                                    serverListModel.setOVPN(jsonArray.getJSONObject(j).get("ovpn") + "");
                                    serverListModel.setGroupName(category);
                                    serverListModel.setServerEnabledOrDisabled(jsonArray.getJSONObject(j).get("server_status") + "");
                                    serverListModel.setStatus(jsonArray.getJSONObject(j).get("status") + "");
                                    // A failed probe records PING_TIMEOUT + 1000, so unreachable
                                    // servers sort after every server that answered within the
                                    // timeout.
                                    try {
                                        serverListModel.setLatency(LatencyProbe.forAddress(jsonArray.getJSONObject(j).get("server_ip") + "")
                                                .setTimeout(AppConstants.PING_TIMEOUT).run().getTimeTaken());

                                    } catch (Exception e) {
                                        serverListModel.setLatency(AppConstants.PING_TIMEOUT + 1000f);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                serverList.add(serverListModel);
                            }

                        }
                    }

                    ArrayList<ServerListModel> finalArray = new ArrayList<ServerListModel>();
                    for (int i = 0; i < serverList.size(); i++) {
                        String status = serverList.get(i).getStatus();
                        if (serverList.get(i).getServerEnabledOrDisabled().equalsIgnoreCase("Enabled")) {
                            if (status.equalsIgnoreCase("Online")) {
                                finalArray.add(serverList.get(i));

                            }
                        }
                    }
                    // Ascending order puts the lowest latency first; equal latencies return 0.
                    Collections.sort(finalArray, new Comparator<ServerListModel>() {
                        @Override
                        public int compare(ServerListModel first, ServerListModel second) {
                            return first.getLatency().compareTo(second.getLatency());
                        }
                    });

                    ServerCache.getInstance().setServers(finalArray);

                    Intent intent = new Intent(SubscriptionActivity.this, LaunchVPN_IKEV2.class);
                    startActivity(intent);
                    finish();
                } else {
                    showErrorToast();
                }
            } else {
                showErrorToast();
            }
        } catch (Exception e) {
            dismissLoader();
            AppUtils.showToast(this, getResources().getString(R.string.something_went_wrong));
        }
    }

    private void showErrorToast() {
        AppUtils.showToast(SubscriptionActivity.this, getResources().getString(R.string.something_went_wrong));
    }

    /**
     * Restore only runs when a pending purchase with at least one product was recorded; otherwise
     * the loader is dropped, the content is shown and the user is told no purchases exist.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.purchase_layout) {
            showLoaderIfActive();
            if (pendingPurchase != null && pendingPurchase.getProducts() != null && !pendingPurchase.getProducts().isEmpty()) {

                if (billingHelper != null) {
                    billingHelper.restorePurchases(this);
                }
            } else {

                loadingLayout.setVisibility(View.GONE);
                dismissLoader();
                AppUtils.showToast(appContext, "No purchases found");
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The loader is shown only while the activity is neither finishing nor destroyed, so no dialog
     * is attached to a closing window.
     */
    private void showLoaderIfActive() {
        if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {

            AppUtils.showLoader(this);

        }
    }

    @Override
    public void onLoginResponse(ValidateLoginPanelCallback callback) {
    }

    /**
     * Scales the purchase button between 1.0 and 1.1 over 800 ms and back, so one full pulse takes
     * 1.6 seconds. It repeats until onDestroy cancels it.
     */
    private void startPulseAnimation() {
        try {
            pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.1f);
            pulseAnimator.setDuration(800);
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    purchaseContainer.setScaleX((Float) animation.getAnimatedValue());
                    purchaseContainer.setScaleY((Float) animation.getAnimatedValue());
                }
            });
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
            pulseAnimator.start();
        } catch (Exception e) {
            Log.e("morvan", "animationPurchaseButton: " + e.getMessage());
        }
    }

    /**
     * Recolors the title when the wrapped view gains or loses focus, and only when that view's tag
     * is "bt_purchase": white on focus, black on blur.
     */
    public class TagFocusListener implements View.OnFocusChangeListener {
        public final View view;

        public TagFocusListener(View view) {
            this.view = view;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                if (this.view != null && this.view.getTag() != null && this.view.getTag().equals("bt_purchase")) {
                    titleView.setTextColor(SubscriptionActivity.this.getResources().getColor(R.color.white));
                }
            } else if (!hasFocus) {
                if (this.view != null && this.view.getTag() != null && this.view.getTag().equals("bt_purchase")) {
                    titleView.setTextColor(SubscriptionActivity.this.getResources().getColor(R.color.black));
                }
            }
        }
    }
}
