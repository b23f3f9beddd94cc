/*
 * Helpers for Robolectric tests that run the app against a local panel server: startPanel points
 * the app's URLs at it, signIn logs in over HTTP and writes the session into loginPrefs, and call
 * performs one JSON request. waitFor lets background responses reach the main looper, and
 * bindEngines registers the VPN services so bindService in tests receives their binders.
 * startPanel must run before code builds a Retrofit, because AppUtils.getRetrofit reads SERVER_URL
 * on each call.
 */
package com.valtavo.iconicvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;
import com.valtavo.iconicvpn.model.pojo.getServicesPojo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.strongswan.android.logic.VpnStateService;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNStatusService;
import panel.PanelServer;
import utils.AppConstants;

public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static PanelServer startPanel() throws Exception {
        // Port 0 lets the OS choose a free port, read back through getBaseUrl.
        PanelServer panel = new PanelServer(0).start();
        AppConstants.SERVER_URL = panel.getBaseUrl();
        AppConstants.INTERNET_CHECK_URL = panel.getBaseUrl();
        return panel;
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling the main looper then checking, with 20 ms sleeps between, so
        // roughly 10 seconds before it returns false instead of throwing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Registers each VPN service's onBind result as what bindService returns for that intent, and
     * returns the IKEv2 state service so tests can observe it.
     */
    public static VpnStateService bindEngines() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        Intent openVpn = new Intent(app, OpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(openVpn, openVpn.getComponent(),
                Robolectric.setupService(OpenVPNService.class).onBind(openVpn));
        Intent status = new Intent(app, OpenVPNStatusService.class);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(status, status.getComponent(),
                Robolectric.setupService(OpenVPNStatusService.class).onBind(status));
        Intent ikev2 = new Intent(app, VpnStateService.class);
        VpnStateService strongSwan = Robolectric.setupService(VpnStateService.class);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(ikev2, ikev2.getComponent(), strongSwan.onBind(ikev2));
        return strongSwan;
    }

    /** Signs in at the panel, stores what LoginActivity's success path stores in loginPrefs, returns the active services. */
    public static ArrayList<getServicesPojo> signIn(PanelServer panel, String email, String password) throws Exception {
        // email and password are spliced into the JSON unescaped, so they must not contain quotes
        // or backslashes.
        JsonObject login = call(panel, "login", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}", null);
        String token = login.get("access_token").getAsString();
        // Clears first so no earlier session's keys survive; commit writes synchronously, so the
        // app sees the token and user id at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().clear()
                .putString("username", email).putString("password", password).putString("bearer_token", token)
                .putInt("user_id_int", login.getAsJsonObject("user").get("id").getAsInt()).commit();
        ArrayList<getServicesPojo> active = new ArrayList<>();
        for (getServicesPojo service : new Gson().fromJson(call(panel, "vpnservices", null, token), getServicesPanelCallback.class).getServices()) {
            if (service.getStatus().equalsIgnoreCase("active")) {
                active.add(service);
            }
        }
        return active;
    }

    /**
     * Sends a POST when body is non-null, as setDoOutput switches HttpURLConnection to POST, and a
     * GET otherwise; an error status makes getInputStream throw, and the reply must be a JSON
     * object.
     */
    public static JsonObject call(PanelServer panel, String path, String body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(panel.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
