/*
 * Tests the service picker shown after a login with several active services. Each test starts its
 * own PanelServer: two use the stock stub data, and one uses a copy where every server is Offline.
 * startSignedIn copies LoginActivity's hand-off into ServiceManager and loginPrefs before the
 * activity is built. Picking a row fetches that service's servers, then moves to the main screen
 * or back to login.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavo.iconicvpn.AppTestSupport;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.pojo.getServicesPojo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import app.vpn.ServerCache;
import app.vpn.ServiceManager;
import de.blinkt.openvpn.LaunchVPN_IKEV2;
import panel.PanelServer;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class MultipleServicesActivityTest {

    private PanelServer panel;

    /**
     * ServerCache and ServiceManager are singletons, so both are cleared here to keep counts and
     * the selected service from leaking between tests.
     */
    @Before
    public void setUp() {
        ServerCache.getInstance().setServers(new ArrayList<>());
        ServiceManager.getInstance().setSelectedService(null);
    }

    /**
     * The panel field is only assigned inside each test, so every test must start one before
     * tearDown can stop it.
     */
    @After
    public void tearDown() {
        panel.stop();
    }

    /** Signs alice in and keeps her active services with the first one current, as LoginActivity does. */
    private MultipleServicesActivity startSignedIn() throws Exception {
        ArrayList<getServicesPojo> active = AppTestSupport.signIn(panel, "alice@example.com", "alice123");
        Context app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().setServices(active);
        // Service 101 is the first active service. It is marked as current the way LoginActivity
        // would mark it.
        app.getSharedPreferences("loginPrefs", 0).edit().putString("service_id", "101").putString("active_user_id", "1").commit();
        return Robolectric.buildActivity(MultipleServicesActivity.class).setup().get();
    }

    /**
     * The list is laid out first so that row children exist. The click goes to itemLayout inside
     * the row, and the method then waits for the asynchronous server fetch to start a screen.
     */
    private Intent pick(MultipleServicesActivity activity, int row) throws Exception {
        SubscriptionActivityTest.laidOut(activity.servicesList).getChildAt(row).findViewById(R.id.itemLayout).performClick();
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Row 0, the current service 101, is the only status shown in green #04a515. Picking row 1
     * makes 102 current in both loginPrefs and ServiceManager, loads its 5 servers and closes the
     * picker.
     */
    @Test
    public void listsServicesAndPickingOneLoadsItsServersAndOpensTheMainScreen() throws Exception {
        panel = AppTestSupport.startPanel();
        MultipleServicesActivity activity = startSignedIn();
        assertEquals("[IconicVPN Monthly, IconicVPN Yearly]", SubscriptionActivityTest.column(activity.servicesList, R.id.titleText).toString());
        assertEquals("[Due on 2030-01-31, Due on 2030-06-30]", SubscriptionActivityTest.column(activity.servicesList, R.id.dueDateText).toString());
        TextView current = activity.servicesList.getChildAt(0).findViewById(R.id.statusText);
        TextView other = activity.servicesList.getChildAt(1).findViewById(R.id.statusText);
        assertEquals(Color.parseColor("#04a515"), current.getCurrentTextColor());
        assertNotEquals(Color.parseColor("#04a515"), other.getCurrentTextColor());

        Intent next = pick(activity, 1);
        assertEquals(LaunchVPN_IKEV2.class.getName(), next.getComponent().getClassName());
        assertEquals("102", activity.getSharedPreferences("loginPrefs", 0).getString("service_id", ""));
        assertEquals(102, (int) ServiceManager.getInstance().getSelectedService().getId());
        assertEquals(5, ServerCache.getInstance().getServers().size());
        assertTrue(activity.isFinishing());
    }

    /**
     * The key events are sent while a row holds focus, so the back key reaches the activity even
     * though a list row has focus.
     */
    @Test
    public void backKeyOnAFocusedRowClosesTheList() throws Exception {
        panel = AppTestSupport.startPanel();
        MultipleServicesActivity activity = startSignedIn();
        shadowOf(activity).setCurrentFocus(SubscriptionActivityTest.laidOut(activity.servicesList).getChildAt(0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /**
     * The stub data is copied to a temp directory with every server's status set to Offline. Port
     * 0 lets the stub take any free port, and SERVER_URL is pointed at it. With no online server,
     * picking sends the user back to login with a toast and an empty cache.
     */
    @Test
    public void noServerOnlineSaysOfflineAndReturnsToLogin() throws Exception {
        Path dir = Files.createTempDirectory("panel");
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/panel/panel-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonArray("servers").forEach(s -> s.getAsJsonObject().addProperty("status", "Offline"));
        Files.write(dir.resolve("panel-data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        panel = new PanelServer(0, dir).start();
        AppConstants.SERVER_URL = panel.getBaseUrl();
        MultipleServicesActivity activity = startSignedIn();

        assertEquals(LoginActivity.class.getName(), pick(activity, 0).getComponent().getClassName());
        assertEquals("Server is Offline", ShadowToast.getTextOfLatestToast());
        assertTrue(ServerCache.getInstance().getServers().isEmpty());
    }
}
