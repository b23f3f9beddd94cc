/*
 * Tests the panel-run plan screen that users without an active service reach. carol is signed in
 * against the stub panel before each test. start waits until the plan list and the default
 * selection have loaded. Purchases hand off to WebViewActivity through redirect_url and is_trial
 * extras. Logout through the dialog or the button clears the bearer token.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valtavo.iconicvpn.AppTestSupport;
import com.valtavo.iconicvpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class PanelIAPActivityTest {

    private PanelServer panel;

    @Before
    public void setUp() throws Exception {
        panel = AppTestSupport.startPanel();
        AppTestSupport.signIn(panel, "carol@example.com", "carol123");
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    /**
     * Plans load asynchronously. Both the adapter and a default product must exist before rows or
     * purchaseButton are used.
     */
    private PanelIAPActivity start() throws Exception {
        PanelIAPActivity activity = Robolectric.buildActivity(PanelIAPActivity.class).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> activity.optionsAdapter != null && activity.selectedProduct != null));
        return activity;
    }

    private Intent next(PanelIAPActivity activity) throws Exception {
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Prices are shown as amount, currency code and symbol, in panel order, with product 1
     * selected first. Buying a paid plan opens an invoice URL on the stub: the base URL, invoice,
     * a numeric id and a token of word characters. is_trial is false, and the plan screen closes.
     */
    @Test
    public void listsPanelPlansInTheirCurrencyAndPaysTheInvoiceInTheWebView() throws Exception {
        PanelIAPActivity activity = start();
        assertEquals("[4.99 USD $, 39.99 USD $, 0.00 USD $]", SubscriptionActivityTest.column(activity.productsList, R.id.priceText).toString());
        assertEquals("[IconicVPN Monthly, IconicVPN Yearly, IconicVPN Free Trial]", SubscriptionActivityTest.column(activity.productsList, R.id.titleText).toString());
        assertEquals(1, (int) activity.selectedProduct.getId());
        assertEquals("Version: 1.0", activity.versionText.getText().toString());

        activity.purchaseButton.performClick();
        Intent web = next(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("redirect_url").matches(panel.getBaseUrl() + "invoice/\\d+\\?token=\\w+"));
        assertFalse(web.getBooleanExtra("is_trial", true));
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicking row 2 selects product 3, the free trial, and the purchase Intent carries is_trial
     * true. Building WebViewActivity from that Intent shows the trial toast and then the login
     * prompt, and the page finishes at once.
     */
    @Test
    public void theFreeTrialSubscribesWithoutAnInvoicePage() throws Exception {
        PanelIAPActivity activity = start();
        SubscriptionActivityTest.laidOut(activity.productsList).getChildAt(2).performClick();
        assertEquals(3, (int) activity.selectedProduct.getId());

        activity.purchaseButton.performClick();
        Intent web = next(activity);
        assertTrue(web.getBooleanExtra("is_trial", false));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertTrue(ShadowToast.showedToast("Successfully Subscribed.. Free Trial is active"));
        assertEquals("Please login to continue..", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    /**
     * The second sign-in is needed because the first logout removed the token that start() relies
     * on to load plans.
     */
    @Test
    public void logoutFromTheDialogAndFromTheButtonSignOut() throws Exception {
        PanelIAPActivity activity = start();
        activity.savedLoginLayout.performClick();
        activity.purchaseDialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        assertFalse(activity.loginPrefs.contains("bearer_token"));

        AppTestSupport.signIn(panel, "carol@example.com", "carol123");
        PanelIAPActivity other = start();
        other.logoutButton.performClick();
        assertEquals(LoginActivity.class.getName(), next(other).getComponent().getClassName());
        assertFalse(other.loginPrefs.contains("bearer_token"));
    }
}
