/*
 * Covers the subscription screen with a stubbed BillingClient and a local panel server that holds
 * test accounts. Before each test, the billing stub is set to return no purchase, the catalogue
 * override property is cleared, the shared ServiceManager and ServerCache singletons are emptied,
 * and a user is signed in. Tests then queue purchases with BillingClient.setTestPurchase, or point
 * the billing.catalogue system property at a JSON file, before starting the activity, and
 * afterwards read list rows, toasts and the next started activity. Panel and billing results
 * arrive asynchronously, so navigation is awaited with AppTestSupport.waitFor instead of being
 * read at once.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.valtavo.iconicvpn.AppTestSupport;
import com.valtavo.iconicvpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.vpn.ServerCache;
import app.vpn.ServiceManager;
import de.blinkt.openvpn.LaunchVPN_IKEV2;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    private PanelServer panel;

    /**
     * Under Robolectric a RecyclerView has no child rows until it is measured and laid out; only
     * rows that fit inside the 1000 by 3000 pixel frame become children.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** The text of view id in each row of the list, laid out in full. */
    static ArrayList<String> column(RecyclerView list, int id) {
        laidOut(list);
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Builds a store purchase from its JSON form with the given order and product ids; the token
     * is derived from the order id, so GPA.1 gets token-GPA.1, and the signature is empty.
     */
    private static Purchase purchase(String orderId, String productId) throws Exception {
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"packageName\":\"com.valtavo.iconicvpn\",\"productId\":\"" + productId
                + "\",\"purchaseTime\":1767225600000,\"purchaseState\":0,\"purchaseToken\":\"token-" + orderId + "\",\"autoRenewing\":true}", "");
    }

    @Before
    public void setUp() throws Exception {
        // Called with no purchases, so a purchase flow reports cancellation and restore finds
        // nothing unless a test queues one.
        BillingClient.setTestPurchase();
        System.clearProperty("billing.catalogue");
        // Both singletons persist between tests in the same process, so they are emptied before
        // each run.
        ServiceManager.getInstance().setServices(new ArrayList<>());
        ServerCache.getInstance().setServers(new ArrayList<>());
        panel = AppTestSupport.startPanel();
        AppTestSupport.signIn(panel, "carol@example.com", "carol123");
    }

    @After
    public void tearDown() {
        System.clearProperty("billing.catalogue");
        panel.stop();
    }

    private SubscriptionActivity start(Intent intent) throws Exception {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent next(SubscriptionActivity activity) throws Exception {
        // The start follows an asynchronous panel or billing call, so this polls until an Intent
        // is queued and only then takes it.
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsThePlayPlansWithPricePeriodAndTrialLabel() throws Exception {
        SubscriptionActivity activity = start(null);

        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        // Each price is the formatted price followed by the currency code.
        assertEquals("[$4.99 USD, $39.99 USD]", column(activity.productsList, R.id.product_price).toString());
        assertEquals("[Monthly, Annually]", column(activity.productsList, R.id.product_period).toString());
        assertEquals("com.valtavo.iconicvpn.product1", activity.productDetails.getProductId());
        // The default catalogue's first product has a trial, which adds the trial suffix to the
        // title and the trial wording to the price line.
        assertEquals(activity.getString(R.string.vip_membership) + " 3-DAYS FREE TRIAL", activity.titleView.getText().toString());
        assertEquals("Start your 3-day free trial, then $4.99 USD per month", activity.priceView.getText().toString());
        assertEquals("Version: 1.0", activity.versionText.getText().toString());
    }

    @Test
    public void otherPeriodsAndOffersWithoutTrial() throws Exception {
        File catalogue = File.createTempFile("catalogue", ".json");
        // Three entries: product1's first offer has two phases, P1M at $1.00 then P3M at $12.99,
        // plus a second offer with no phases; product2 appears twice, once with P6M and once with
        // P7D.
        Files.write(catalogue.toPath(), ("[{\"productId\":\"com.valtavo.iconicvpn.product1\",\"subscriptionOfferDetails\":["
                + "{\"offerTags\":[\"intro\"],\"pricingPhases\":[{\"billingPeriod\":\"P1M\",\"formattedPrice\":\"$1.00\",\"priceCurrencyCode\":\"USD\"},"
                + "{\"billingPeriod\":\"P3M\",\"formattedPrice\":\"$12.99\",\"priceCurrencyCode\":\"USD\"}]},{\"pricingPhases\":[]}]},"
                + "{\"productId\":\"com.valtavo.iconicvpn.product2\",\"subscriptionOfferDetails\":[{\"pricingPhases\":["
                + "{\"billingPeriod\":\"P6M\",\"formattedPrice\":\"$24.99\",\"priceCurrencyCode\":\"USD\"}]}]},"
                + "{\"productId\":\"com.valtavo.iconicvpn.product2\",\"subscriptionOfferDetails\":[{\"pricingPhases\":["
                + "{\"billingPeriod\":\"P7D\",\"formattedPrice\":\"$1.99\",\"priceCurrencyCode\":\"USD\"}]}]}]").getBytes(StandardCharsets.UTF_8));
        System.setProperty("billing.catalogue", catalogue.getPath());
        SubscriptionActivity activity = start(null);

        // product1's row shows $12.99 from its later phase, not $1.00; the empty offer adds no
        // row; the repeated product2 gives two separate rows.
        assertEquals("[$12.99 USD, $24.99 USD, $1.99 USD]", column(activity.productsList, R.id.product_price).toString());
        // Periods map P3M to Quarterly, P6M to Semi-Annually and P7D to 7Day.
        assertEquals("[Quarterly, Semi-Annually, 7Day]", column(activity.productsList, R.id.product_period).toString());
        // With no trial in this catalogue, the title is the lifetimeAccess string instead of the
        // trial title.
        assertEquals(activity.getString(R.string.lifetimeAccess), activity.titleView.getText().toString());
    }

    @Test
    public void noCatalogueShowsTheBillingError() throws Exception {
        File catalogue = File.createTempFile("catalogue", ".json");
        Files.write(catalogue.toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        System.setProperty("billing.catalogue", catalogue.getPath());
        SubscriptionActivity activity = start(null);
        // An empty catalogue yields a toast and no adapter at all.
        assertEquals("No Sku Found", ShadowToast.getTextOfLatestToast());
        assertNull(activity.productsList.getAdapter());

        // A path to a file that does not exist gives a billing error toast instead.
        System.setProperty("billing.catalogue", catalogue.getPath() + ".missing");
        start(null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error Code:6 => catalogue"));
    }

    @Test
    public void buyingWithoutPaymentIsCancelled() throws Exception {
        SubscriptionActivity activity = start(null);
        activity.purchaseContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click ends without a purchase, so only a cancellation toast appears.
        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPaidPlanIsAcknowledgedRecordedAndOpensTheMainScreen() throws Exception {
        SubscriptionActivity activity = start(null);
        Purchase paid = purchase("GPA.1", "com.valtavo.iconicvpn.product1");
        BillingClient.setTestPurchase(paid);
        activity.purchaseContainer.performClick();

        // A queued product1 purchase completes the flow: the main screen opens, the purchase is
        // acknowledged, and the service id and four servers from the panel's data for this user
        // are stored.
        assertEquals(LaunchVPN_IKEV2.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(paid.isAcknowledged());
        assertTrue(ShadowToast.showedToast("You are a premium user now"));
        assertEquals("105", activity.loginPrefs.getString("service_id", ""));
        assertEquals(4, ServerCache.getInstance().getServers().size());
    }

    @Test
    public void anOwnedSubscriptionIsRestoredOnceAndSeveralServicesOpenTheChooser() throws Exception {
        AppTestSupport.signIn(panel, "alice@example.com", "alice123");
        // This account already owns two subscriptions, queued so that restore can find them.
        BillingClient.setTestPurchase(purchase("GPA.2", "com.valtavo.iconicvpn.product2"), purchase("GPA.3", "com.valtavo.iconicvpn.product1"));
        SubscriptionActivity activity = start(null);
        // On start the loading view is shown while the restore button stays reachable.
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        assertTrue(activity.purchaseLayout.isShown());

        activity.purchaseLayout.performClick();
        assertEquals(MultipleServicesActivity.class.getName(), next(activity).getComponent().getClassName());
        // The panel returns three services for this account, and the chooser screen opens instead
        // of the main screen.
        assertEquals(3, ServiceManager.getInstance().getServices().size());
        // About one second of idling, 50 passes 20 ms apart, shows that no second restore starts
        // another activity.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void restoreWithNothingOwnedSaysSo() throws Exception {
        SubscriptionActivity activity = start(null);
        assertTrue(activity.purchaseLayout.isShown());
        activity.purchaseLayout.performClick();

        assertEquals("No purchases found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.contentLayout.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
    }

    @Test
    public void aRefusedOrderShowsThePanelsMessageAndNoActivePlanSendsToLogin() throws Exception {
        SubscriptionActivity activity = start(null);
        BillingClient.setTestPurchase(purchase("GPA.4", "com.valtavo.iconicvpn.product9"));
        activity.purchaseContainer.performClick();
        // product9 has no mapping on the panel, so the panel's refusal text is shown and nothing
        // is started.
        assertTrue(AppTestSupport.waitFor(() -> ShadowToast.showedToast("No product is mapped to store product com.valtavo.iconicvpn.product9")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Fetching services directly for an account without an active plan sends the user to the
        // login screen with the no_plan_left toast.
        activity.invoiceApi.fetchServices();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(activity.getString(R.string.no_plan_left), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAndBackSignOutToTheLoginScreen() throws Exception {
        SubscriptionActivity activity = start(null);
        assertEquals(View.VISIBLE, activity.logoutLayout.getVisibility());
        activity.logoutLayout.performClick();
        activity.logoutDialog.findViewById(R.id.exit).performClick();
        Intent login = next(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TOP removes screens above the login screen, and the stored bearer token is gone.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(activity.loginPrefs.contains("bearer_token"));

        // Signing in again gives a fresh screen to test the second exit, logoutButtonContainer,
        // which also clears the token and finishes.
        AppTestSupport.signIn(panel, "carol@example.com", "carol123");
        SubscriptionActivity back = start(null);
        back.logoutButtonContainer.performClick();
        assertEquals(LoginActivity.class.getName(), next(back).getComponent().getClassName());
        assertFalse(back.loginPrefs.contains("bearer_token"));
        assertTrue(back.isFinishing());
    }

    @Test
    public void emailMismatchHidesAllAndPlayStoreErrorShowsTheErrorScreen() throws Exception {
        SubscriptionActivity mismatch = start(new Intent().putExtra("from", "email_mismatch"));
        // isShown also checks parent views, so none of the three is visible on an email mismatch.
        assertFalse(mismatch.loadingLayout.isShown() || mismatch.errorLayout.isShown() || mismatch.productsList.isShown());

        SubscriptionActivity error = start(new Intent().putExtra("from", "playstore_error"));
        assertTrue(error.errorLayout.isShown());
        assertFalse(error.loadingLayout.isShown() || error.productsList.isShown());
    }
}
