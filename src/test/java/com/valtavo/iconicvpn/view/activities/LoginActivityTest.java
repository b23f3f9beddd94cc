/*
 * Drives LoginActivity against a local PanelServer stub and checks where each sign-in path leads:
 * password login, the Google sign-in result, the QR button, forgot-password and the debug
 * server-URL field. Most checks go through the same three steps: fill the fields, click
 * cardContainer, then wait for the next started Intent or toast. AppConstants and ServerCache are
 * static and shared by every test, so setUp and tearDown reset them around each case. The static
 * helpers are reused by the other activity tests in this package.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.valtavo.iconicvpn.AppTestSupport;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.ServerListModel;
import com.valtavo.iconicvpn.model.callbacks.ValidateLoginPanelCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import app.vpn.ServerCache;
import de.blinkt.openvpn.LaunchVPN_IKEV2;
import panel.PanelServer;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The default panel address. The forgot-password test expects it verbatim as the prefix of the
     * browser URL.
     */
    static final String SERVER_URL = "https://admin.vpnpanel.example/";
    private PanelServer panel;

    /** The same screen run by an app whose identity is not the genuine one. */
    public static class ForeignLoginActivity extends LoginActivity {
        @Override
        public String getPackageName() {
            return "com.example.repackaged";
        }
    }

    /**
     * Clears any server list left by an earlier test, so counts read from ServerCache come only
     * from this login.
     */
    @Before
    public void setUp() throws Exception {
        AppConstants.DEBUG_MODE = false;
        AppConstants.SUBSCRIPTION_ENABLED = true;
        AppConstants.SERVER_URL = SERVER_URL;
        ServerCache.getInstance().setServers(new ArrayList<>());
        panel = AppTestSupport.startPanel();
    }

    /**
     * Restores the static flags that some tests change, so later test classes see the defaults
     * again.
     */
    @After
    public void tearDown() {
        panel.stop();
        AppConstants.DEBUG_MODE = false;
        AppConstants.SUBSCRIPTION_ENABLED = true;
        AppConstants.SERVER_URL = SERVER_URL;
    }

    /**
     * A null intent starts the screen the way a plain launch does.
     */
    static LoginActivity start(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * peek leaves the queue untouched while waiting. The final get removes the Intent, so the next
     * call waits for a new start.
     */
    static Intent nextStarted(Activity activity) throws Exception {
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Resetting after the read makes each call wait for a fresh toast, rather than returning the
     * one just checked.
     */
    static String nextToast() throws Exception {
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    static void type(LoginActivity activity, String email, String password) {
        activity.emailField.setText(email);
        activity.passwordField.setText(password);
    }

    /**
     * cardContainer is the login button. The result is the class name of the screen the login
     * moved to.
     */
    static String login(LoginActivity activity, String email, String password) throws Exception {
        type(activity, email, password);
        activity.cardContainer.performClick();
        return nextStarted(activity).getComponent().getClassName();
    }

    /**
     * Advances the main looper's clock, running delayed tasks such as re-enabling the form about
     * two seconds after a failure.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * bob has one active service, so login goes straight to the main screen. It stores the bearer
     * token, user id 2 and service 103. The cache holds only the 4 servers that are both Enabled
     * and Online, sorted by ascending latency.
     */
    @Test
    public void loginWithOneServiceLoadsFilteredSortedServersAndOpensMainScreen() throws Exception {
        LoginActivity activity = start(null);
        assertEquals(LaunchVPN_IKEV2.class.getName(), login(activity, "bob@example.com", "bob12345"));

        SharedPreferences prefs = activity.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        assertFalse(prefs.getString("bearer_token", "").isEmpty());
        assertEquals(2, prefs.getInt("user_id_int", -1));
        assertEquals("103", prefs.getString("service_id", ""));
        ArrayList<ServerListModel> servers = ServerCache.getInstance().getServers();
        assertEquals(4, servers.size());
        for (int i = 0; i < servers.size(); i++) {
            assertEquals("Enabled", servers.get(i).getServerEnabledOrDisabled());
            assertEquals("Online", servers.get(i).getStatus());
            if (i > 0) assertTrue(servers.get(i - 1).getLatency() <= servers.get(i).getLatency());
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * Routing depends on how many active services the account has: alice has several, carol has
     * none. With SUBSCRIPTION_ENABLED off, carol goes to PanelIAPActivity instead of
     * SubscriptionActivity. Even after a checkout of product 1, carol still routes to
     * PanelIAPActivity.
     */
    @Test
    public void loginRoutesByNumberOfActiveServices() throws Exception {
        assertEquals(MultipleServicesActivity.class.getName(), login(start(null), "alice@example.com", "alice123"));
        assertEquals(SubscriptionActivity.class.getName(), login(start(null), "carol@example.com", "carol123"));
        AppConstants.SUBSCRIPTION_ENABLED = false;
        assertEquals(PanelIAPActivity.class.getName(), login(start(null), "carol@example.com", "carol123"));

        AppTestSupport.signIn(panel, "carol@example.com", "carol123");
        AppTestSupport.call(panel, "checkout", "{\"product_id\":1}", RuntimeEnvironment.getApplication()
                .getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getString("bearer_token", ""));
        assertEquals(PanelIAPActivity.class.getName(), login(start(null), "carol@example.com", "carol123"));
    }

    /**
     * Both checks happen before any request is made, so the button is never disabled.
     */
    @Test
    public void emptyEmailOrPasswordAsksForIt() throws Exception {
        LoginActivity activity = start(null);
        type(activity, "", "bob12345");
        activity.cardContainer.performClick();
        assertEquals(activity.getString(R.string.login_please_enter_email), nextToast());
        type(activity, "bob@example.com", "");
        activity.cardContainer.performClick();
        assertEquals(activity.getString(R.string.login_please_enter_password), nextToast());
        assertTrue(activity.cardContainer.isEnabled());
    }

    /**
     * The button is disabled while the request runs and comes back on after the two-second delay.
     * The direct onLoginResponse call with success false is preceded by disableInputs to copy that
     * in-flight state. It gets the generic error toast, not the password one.
     */
    @Test
    public void wrongPasswordShowsInvalidPasswordAndLeavesFormUsable() throws Exception {
        LoginActivity activity = start(null);
        type(activity, "bob@example.com", "wrong-password");
        activity.cardContainer.performClick();
        assertFalse(activity.cardContainer.isEnabled());
        assertEquals(activity.getString(R.string.login_invalid_password), nextToast());
        idle(2);
        assertTrue(activity.cardContainer.isEnabled());

        activity.disableInputs();
        activity.onLoginResponse(new Gson().fromJson("{\"success\":false}", ValidateLoginPanelCallback.class));
        assertEquals(activity.getString(R.string.toast_message_login_error), nextToast());
        idle(2);
        assertTrue(activity.cardContainer.isEnabled());
        assertEquals(LaunchVPN_IKEV2.class.getName(), login(activity, "bob@example.com", "bob12345"));
    }

    /**
     * Both entries are identical except that Berlin lacks is_default. Only Frankfurt reaches the
     * cache, yet the screen still moves on with one server.
     */
    @Test
    public void serverEntryMissingAFieldIsLeftOutOfTheList() throws Exception {
        LoginActivity activity = start(null);
        String server = "{\"server_name\":\"%s\",\"flag\":\"\",\"server_ip\":\"127.0.0.1\",\"server_port\":\"1194\",\"server_category\":\"openvpn\","
                + "\"ovpn\":\"\",\"server_status\":\"Enabled\",\"status\":\"Online\",\"onlineusers\":\"0\"%s}";
        activity.onSuccessResponse("{\"success\":\"true\",\"servers\":{\"server\":{\"Germany\":["
                + String.format(server, "Frankfurt", ",\"is_default\":\"true\"") + "," + String.format(server, "Berlin", "") + "]}}}");
        assertEquals(LaunchVPN_IKEV2.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(1, ServerCache.getInstance().getServers().size());
        assertEquals("Frankfurt", ((ServerListModel) ServerCache.getInstance().getServers().get(0)).getServerName());
    }

    /**
     * Stopping the panel before the screen starts makes the request fail to connect, which shows
     * apiNotFound.
     */
    @Test
    public void unreachablePanelShowsServerError() throws Exception {
        panel.stop();
        LoginActivity activity = start(null);
        type(activity, "bob@example.com", "bob12345");
        activity.cardContainer.performClick();
        assertEquals(activity.getString(R.string.apiNotFound), nextToast());
    }

    /**
     * With the box ticked, a later start prefills both fields and ticks the box. Unticking it and
     * logging in again clears what was saved, so the next start is empty.
     */
    @Test
    public void rememberMePrefillsNextStartOnlyWhenChecked() throws Exception {
        LoginActivity activity = start(null);
        activity.rememberCheckBox.setChecked(true);
        login(activity, "bob@example.com", "bob12345");
        activity = start(null);
        assertTrue(activity.rememberCheckBox.isChecked());
        assertEquals("bob@example.com", activity.emailField.getText().toString());
        assertEquals("bob12345", activity.passwordField.getText().toString());

        activity.rememberCheckBox.setChecked(false);
        login(activity, "bob@example.com", "bob12345");
        activity = start(null);
        assertFalse(activity.rememberCheckBox.isChecked());
        assertEquals("", activity.emailField.getText().toString());
        assertEquals("", activity.passwordField.getText().toString());
    }

    /**
     * The click records the sign-in Intent both as a plain start and as a start for result. The
     * plain entry is discarded so later nextStarted or peek calls do not pick it up. The
     * for-result entry is returned so receiveResult can answer it.
     */
    static Intent startGoogleSignIn(LoginActivity activity) {
        activity.googleSignInLayout.performClick();
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * The account is placed under the extra key that the sign-in result parser reads. The panel
     * treats dana as a user with no service, so she ends on SubscriptionActivity. The provider is
     * saved as "google", and the panel user keeps the Google id as oauth_uid and the whole display
     * name as firstname.
     */
    @Test
    public void googleSignInPostsAccountToMobileLoginThenContinuesAsLogin() throws Exception {
        LoginActivity activity = start(null);
        Intent signIn = startGoogleSignIn(activity);
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-1001\",\"email\":\"dana@example.com\","
                + "\"displayName\":\"Dana Diaz\",\"expirationTime\":\"0\",\"obfuscatedIdentifier\":\"dana\",\"grantedScopes\":[]}");
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        assertEquals(SubscriptionActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        assertEquals("dana@example.com", prefs.getString("username", ""));
        assertFalse(prefs.getString("bearer_token", "").isEmpty());
        assertEquals("google", activity.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE)
                .getString("pref_auth_provider", ""));
        JSONObject user = panelUser("dana@example.com");
        assertEquals("g-1001", user.getString("oauth_uid"));
        assertEquals("Dana Diaz", user.getString("firstname"));
    }

    /**
     * Posts the same email and provider to mobilelogin outside the app and reads back the "user"
     * object the panel now holds.
     */
    private JSONObject panelUser(String email) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(panel.getBaseUrl() + "mobilelogin").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("{\"email\":\"" + email + "\",\"oauth_provider\":\"google\"}").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("user");
        }
    }

    /**
     * A cancelled result with no data gives the generic message. An OK result carrying a failure
     * Status shows that status code. Neither one starts a screen.
     */
    @Test
    public void cancelledOrFailedGoogleSignInShowsFailure() throws Exception {
        LoginActivity activity = start(null);
        shadowOf(activity).receiveResult(startGoogleSignIn(activity), Activity.RESULT_CANCELED, null);
        assertEquals("Google SignIn failed ,Unable to Login", nextToast());
        shadowOf(activity).receiveResult(startGoogleSignIn(activity), Activity.RESULT_OK,
                new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.NETWORK_ERROR)));
        assertEquals("Sign-In Failed: " + CommonStatusCodes.NETWORK_ERROR, nextToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void forgotPasswordOpensPanelPageAndInDebugModeTheEnteredDomain() throws Exception {
        LoginActivity activity = start(null);
        activity.forgotPasswordText.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://admin.vpnpanel.example/auth/forgot-password", browser.getDataString());

        AppConstants.DEBUG_MODE = true;
        activity = start(null);
        activity.forgotPasswordText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_domain)).setText("panel.example.org");
        dialog.findViewById(R.id.editdomain_save).performClick();
        assertEquals("http://panel.example.org/auth/forgot-password", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * In debug mode the server URL field is shown. Whatever is typed there is the panel the login
     * talks to, overriding the URL stored in sharedpref_server_url.
     */
    @Test
    public void debugModeServerUrlFieldPointsTheAppAtItsPanelEvenAfterASignUp() throws Exception {
        AppConstants.DEBUG_MODE = true;
        AppConstants.SERVER_URL = SERVER_URL;
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedpref_server_url", Context.MODE_PRIVATE).edit().putString("server_url", SERVER_URL).commit();
        LoginActivity activity = start(null);
        assertEquals(View.VISIBLE, activity.serverUrlField.getVisibility());
        activity.serverUrlField.setText(panel.getBaseUrl());
        assertEquals(LaunchVPN_IKEV2.class.getName(), login(activity, "bob@example.com", "bob12345"));
    }

    /**
     * With a package name other than the expected one, canLogin is false. Clicking login and the
     * QR button then starts nothing, shows no toast and stores no token.
     */
    @Test
    public void foreignIdentityLeavesLoginAndQrDisabled() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(ForeignLoginActivity.class).setup().get();
        assertFalse(activity.canLogin);
        type(activity, "bob@example.com", "bob12345");
        activity.cardContainer.performClick();
        activity.qrScanButton.performClick();
        // The real-time sleep gives background work a chance to run, and idle(2) flushes delayed
        // main-thread tasks, so the negative checks are not passing only because nothing has run
        // yet.
        Thread.sleep(500);
        idle(2);
        assertFalse(activity.cardContainer.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        assertEquals("", activity.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getString("bearer_token", ""));
    }
}
