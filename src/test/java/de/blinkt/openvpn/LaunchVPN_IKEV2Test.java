/*
 * Robolectric tests that drive the LaunchVPN_IKEV2 screen against a local panel started through
 * AppTestSupport, with both tunnel engines bound: OpenVPN, observed through VpnStatus, and
 * strongSwan, observed through VpnStateService. setUp clears the static state shared between
 * tests, signs in, and stores the last returned service in loginPrefs. Each test then launches the
 * activity, optionally with a saved protocol, and chooses a location through the list helpers. It
 * completes the connection either by answering the VPN permission request (OpenVPN) or by starting
 * strongSwan's control activity from the intent the screen sent (IKEv2). Results are checked by
 * waiting on conditions through AppTestSupport.waitFor and idling the main looper, because panel
 * calls and engine state arrive later than the click that triggered them.
 */
package de.blinkt.openvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valtavo.iconicvpn.AppTestSupport;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.AppsListModel;
import com.valtavo.iconicvpn.model.ServerListModel;
import com.valtavo.iconicvpn.model.VPNProfileModelClasss;
import com.valtavo.iconicvpn.model.database.VPNProfileDatabase;
import com.valtavo.iconicvpn.model.pojo.getServicesPojo;
import com.valtavo.iconicvpn.view.activities.LoginActivity;
import com.valtavo.iconicvpn.view.activities.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.strongswan.android.logic.VpnStateService;
import org.strongswan.android.ui.VpnProfileControlActivity;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.adapters.ServerListAdapter;
import app.vpn.ServerCache;
import app.vpn.ServiceManager;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;
import panel.PanelServer;
import profile.OpenVpnProfile;
import utils.AppConstants;
import utils.AppUtils;
import utils.DeviceIdHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchVPN_IKEV2Test {

    /**
     * Panel server started fresh for every test and stopped in tearDown.
     */
    private PanelServer panel;
    private Application app;
    /**
     * State service returned by bindEngines; its CONNECTED and DISABLED states show whether the
     * IKEv2 engine is up.
     */
    private VpnStateService strongSwan;
    /**
     * Set only by launch, so it stays null for a test that never launches the screen.
     */
    private ActivityController<LaunchVPN_IKEV2> controller;
    private LaunchVPN_IKEV2 screen;

    @Before
    public void setUp() throws Exception {
        panel = AppTestSupport.startPanel();
        app = RuntimeEnvironment.getApplication();
        AppUtils.resetState();
        // Reset so a connection state left by an earlier test in the same JVM does not carry into
        // this one.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        // Emptied so the location list is always filled from this test's panel, not from servers
        // cached by an earlier test.
        ServerCache.getInstance().setServers(new ArrayList());
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.grantPermissions("android.permission.POST_NOTIFICATIONS");
        strongSwan = AppTestSupport.bindEngines();
        // Must run after the resets above, because it writes the selected service into
        // ServiceManager and into preferences.
        signIn("bob@example.com", "bob12345");
    }

    @After
    public void tearDown() {
        // Null when a test never launched, or when closingTheScreenStopsItsPollingThread already
        // destroyed the activity and cleared this field.
        if (screen != null) {
            // tearDown only pauses and stops the activity, and only destroy is shown to end this
            // thread, so it is interrupted here.
            screen.pollingThread.interrupt();
            controller.pause().stop();
        }
        panel.stop();
    }

    /** Logs in at the panel and stores what LoginActivity stores on success. */
    private void signIn(String email, String password) throws Exception {
        // The last service in the list becomes the active one; an empty list would fail here with
        // an index error.
        List<getServicesPojo> services = AppTestSupport.signIn(panel, email, password);
        getServicesPojo active = services.get(services.size() - 1);
        ServiceManager.getInstance().setSelectedService(active);
        // Uses the same keys LoginActivity writes, and commit is synchronous, so the screen reads
        // them at its first launch.
        app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit()
                .putString("service_id", active.getId().toString()).putString("active_user_id", active.getUserId().toString())
                .commit();
    }

    /**
     * A null protocol leaves vpnProtocolPrefs untouched, which is how the automatic-mode tests
     * run.
     */
    private void launch(String protocol) {
        if (protocol != null) {
            app.getSharedPreferences("vpnProtocolPrefs", Context.MODE_PRIVATE).edit().putString("vpnProtocol", protocol).commit();
        }
        // setup drives the activity through create, start and resume before the looper is drained.
        controller = Robolectric.buildActivity(LaunchVPN_IKEV2.class).setup();
        screen = controller.get();
        idle();
    }

    /**
     * Idles five times, with SystemClock.sleep(10) between passes, so messages posted while an
     * earlier pass ran are also handled.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    /**
     * The description becomes the assertion message when the condition is still false after
     * waitFor gives up.
     */
    private static void await(String what, BooleanSupplier condition) throws Exception {
        assertTrue(what, AppTestSupport.waitFor(condition));
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    /** Opens the location list and waits for the groups. */
    private void openList() throws Exception {
        (screen.connectedControls.getVisibility() == View.VISIBLE ? screen.connectedControls : screen.locationSelectorLayout).performClick();
        // The panel's four servers form three groups: Germany, which holds Frankfurt and Berlin,
        // France - Paris and Italy - Milan. Waiting for the loader to close as well ensures the
        // list is final.
        await("groups shown", () -> screen.serverRecycler.getAdapter() != null
                && screen.serverRecycler.getAdapter().getItemCount() == 3 && !screen.progressDialog.isShowing());
    }

    /**
     * Measures and lays out explicitly so the list creates rows for its current data before its
     * children are read. The 4000-pixel height is tall enough for every row, so none are held back
     * for scrolling.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Compares nameText exactly. The AssertionError for a missing label lets a bare call act as an
     * existence check, as in locationListShowsGroupsOpensOneAndPicks.
     */
    private View row(RecyclerView list, String label) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.nameText);
            if (name != null && text(name).equals(label)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * A null server only clicks the group. A single-server group such as France - Paris is picked
     * by that click alone, while Germany only opens its server list.
     */
    private void pick(String group, String server) throws Exception {
        if (screen.serverListPanel.getVisibility() != View.VISIBLE) {
            openList();
        }
        row(screen.serverRecycler, group).performClick();
        if (server != null) {
            row(screen.groupRecycler, server).performClick();
        }
    }

    /** Answers the VPN permission dialog of the OpenVPN path and waits for the tunnel. */
    private void grant(String server) throws Exception {
        await("permission asked", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent dialog = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Also removes the queued plain started-activity entry, so later checks with
        // getNextStartedActivity see only newer intents.
        shadowOf(screen).getNextStartedActivity();
        // Replies RESULT_OK as the permission dialog would; the tunnel then has to report active
        // and the screen has to show the server.
        shadowOf(screen).receiveResult(dialog, Activity.RESULT_OK, null);
        await("connected to " + server, () -> VpnStatus.isVPNActive() && connected(server));
    }

    /** Starts strongSwan's control activity from the intent the screen sent, as the platform would. */
    private Intent startProfile(String server) throws Exception {
        await("strongSwan started", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The screen must hand IKEv2 to strongSwan's control activity; Robolectric does not start
        // activities by itself, so the test builds that activity from the intent.
        assertEquals(VpnProfileControlActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(VpnProfileControlActivity.class, started).setup();
        await("IKEv2 connected", () -> strongSwan.getState() == VpnStateService.State.CONNECTED && connected(server));
        return started;
    }

    private boolean connected(String server) {
        // Both the status text and the server name must match exactly, so a connection to a
        // different server does not count.
        return text(screen.statusText).equals("CONNECTED") && text(screen.connectedServerName).equals(server);
    }

    private void awaitDisconnected() throws Exception {
        // Both engines must be off and the idle status visible, so this also covers a screen that
        // still shows the connection.
        await("disconnected", () -> !VpnStatus.isVPNActive() && strongSwan.getState() == VpnStateService.State.DISABLED
                && screen.idleStatusText.getVisibility() == View.VISIBLE);
    }

    /**
     * Linear search of ServerCache by server name; the cache returns plain Objects, so each entry
     * is cast.
     */
    private ServerListModel cached(String name) {
        for (Object o : ServerCache.getInstance().getServers()) {
            if (((ServerListModel) o).getServerName().equals(name)) {
                return (ServerListModel) o;
            }
        }
        throw new AssertionError("not cached " + name);
    }

    /**
     * Overwrites the cached latencies so a test decides which server is fastest. It only works
     * after openList has filled the cache, otherwise cached throws.
     */
    private void latencies(float frankfurt, float berlin, float paris, float milan) {
        cached("Frankfurt").setLatency(frankfurt);
        cached("Berlin").setLatency(berlin);
        cached("Paris").setLatency(paris);
        cached("Milan").setLatency(milan);
    }

    /**
     * Joins recent server names in database order with spaces.
     * recommendedAndRecentLocationsAreShownAndPicked shows the newest first and no repeats: Berlin
     * then Frankfurt gives "Frankfurt Berlin", and Berlin again gives "Berlin Frankfurt".
     */
    private String recents() {
        StringBuilder names = new StringBuilder();
        for (ServerListModel m : new VPNProfileDatabase(app).getAllVPNRecent()) {
            names.append(m.getServerName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void openVpnConnectsAndDisconnectsWithTheButton() throws Exception {
        launch("vpnprotocolopenvpn");
        pick("Germany", "Berlin");
        grant("Berlin");
        // The profile file is named from server name plus IP, here Berlin and 127.0.0.3.
        String ovpn = new String(Files.readAllBytes(new File(app.getFilesDir(), "Berlin127.0.0.3.ovpn").toPath()));
        assertTrue(ovpn.startsWith("remote 127.0.0.3 443\n"));
        // Counts occurrences of "remote ": with exactly one, split yields two parts, so 2 - 1 = 1.
        // The -1 limit keeps trailing empty parts so the count stays right.
        assertEquals(1, ovpn.split("remote ", -1).length - 1);
        OpenVpnProfile profile = ProfileManager.getInstance(app).getProfileByName("Berlin");
        assertEquals("bob_vpn", profile.username);
        assertEquals("BobPass1", profile.password);
        VPNProfileModelClasss saved = new VPNProfileDatabase(app).getAllVPNProfile().get(0);
        assertEquals("Berlin", saved.getProfilename());
        assertEquals("bob_vpn", saved.getUsername());
        assertEquals("BobPass1", saved.getPassword());

        screen.connectButton.performClick();
        awaitDisconnected();
        // Reconnects through the inner circle view, showing that a click on it also starts a
        // connection.
        screen.connectButton.findViewById(R.id.fabbutton_circle).performClick();
        grant("Berlin");
    }

    @Test
    public void ikev2ProfileHasGatewayCredentialsCaAndExcludedApps() throws Exception {
        AppsListModel bank = new AppsListModel();
        bank.setPkgName("org.example.bank");
        // Stored before launch so the strongSwan profile built at connect time includes this app.
        new VPNProfileDatabase(app).addDisallowedApps(bank);
        launch("vpnprotocolikeyv2");
        pick("France - Paris", null);
        Intent started = startProfile("Paris");
        assertEquals("org.strongswan.android.action.START_PROFILE", started.getAction());
        try (Cursor row = SQLiteDatabase.openDatabase(app.getDatabasePath("strongswan.db").getPath(), null, 0)
                .rawQuery("SELECT gateway, username, password, certificate, selected_apps_list FROM vpnprofile WHERE _uuid = ?",
                        new String[]{started.getStringExtra("org.strongswan.android.VPN_PROFILE_ID")})) {
            assertTrue(row.moveToFirst());
            assertEquals("127.0.0.4", row.getString(0));
            assertEquals("bob_vpn", row.getString(1));
            assertEquals("BobPass1", row.getString(2));
            assertTrue(row.getString(3), row.getString(3).startsWith("local:"));
            // The excluded-apps column holds this app's own package followed by the stored one,
            // separated by a space.
            assertEquals("com.valtavo.iconicvpn org.example.bank", row.getString(4));
        }

        screen.connectButton.requestFocus();
        // A D-pad centre press on the focused button disconnects just as a click does.
        screen.connectButton.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        awaitDisconnected();
    }

    @Test
    public void automaticModeTakesTheEngineTheCategoryNames() throws Exception {
        launch(null);
        pick("Germany", "Frankfurt");
        grant("Frankfurt");
        pick("France - Paris", null);
        startProfile("Paris");
        // Connecting Paris over IKEv2 must shut down the running OpenVPN tunnel to Berlin's group,
        // so only one engine is active.
        assertFalse(VpnStatus.isVPNActive());
    }

    @Test
    public void serviceWithoutVpnCredentialsDoesNotConnect() throws Exception {
        ServiceManager.getInstance().setSelectedService(new Gson().fromJson(
                "{\"id\":103,\"user_id\":2,\"status\":\"Active\",\"username\":\"\",\"password\":\"\"}", getServicesPojo.class));
        launch(null);
        screen.connectButton.performClick();
        await("message", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.no_service_found), ShadowToast.getTextOfLatestToast());
        // No permission request means OpenVPN was never started.
        assertNull(shadowOf(screen).peekNextStartedActivityForResult());
        assertFalse(VpnStatus.isVPNActive());
        assertEquals(View.VISIBLE, screen.locationSelectorLayout.getVisibility());
    }

    @Test
    public void locationListShowsGroupsOpensOneAndPicks() throws Exception {
        launch("vpnprotocolopenvpn");
        openList();
        View germany = row(screen.serverRecycler, "Germany");
        // The group row shows the lowest latency of its servers.
        float best = Math.min(cached("Frankfurt").getLatency(), cached("Berlin").getLatency());
        assertEquals("2 Locations", text(germany.findViewById(R.id.locationText)));
        // The lowest latency is truncated to whole milliseconds, so 37.8 shows as "37ms", and
        // anything above PING_TIMEOUT shows as "N/A".
        assertEquals(best > AppConstants.PING_TIMEOUT ? "N/A" : (int) best + "ms", text(germany.findViewById(R.id.latencyText)));
        row(screen.serverRecycler, "France - Paris");
        row(screen.serverRecycler, "Italy - Milan");

        germany.performClick();
        assertEquals("Germany", text(screen.groupTitle));
        row(screen.groupRecycler, "Frankfurt");
        // The back control returns from a group's servers to the group list and restores the list
        // title.
        screen.backButtonLayout.performClick();
        assertEquals(View.VISIBLE, screen.serverRecycler.getVisibility());
        assertEquals(app.getString(R.string.server_list_title), text(screen.groupTitle));
        pick("Germany", "Frankfurt");
        assertEquals(View.VISIBLE, screen.mainPanel.getVisibility());
        grant("Frankfurt");
    }

    @Test
    public void searchFindsByNameOrGroupInAnyCase() throws Exception {
        launch(null);
        openList();
        screen.searchToggleIcon.performClick();
        // An empty query lists all four servers.
        await("all results", () -> screen.searchResultsRecycler.getAdapter().getItemCount() == 4
                && screen.searchResultsRecycler.getVisibility() == View.VISIBLE);
        // Upper-case text matches the group name, which holds two servers.
        screen.searchEdit.setText("GERMANY");
        await("two results", () -> screen.searchResultsRecycler.getAdapter().getItemCount() == 2
                && screen.searchResultsRecycler.getVisibility() == View.VISIBLE);
        screen.searchEdit.setText("zzz");
        await("empty state", () -> screen.emptyStateText.getVisibility() == View.VISIBLE);
        screen.searchEdit.setText("Par");
        await("one result", () -> screen.searchResultsRecycler.getAdapter().getItemCount() == 1);
        // Filtering must not remove entries from ServerCache.
        assertEquals(4, ServerCache.getInstance().getServers().size());
        row(screen.searchResultsRecycler, "Paris").performClick();
        startProfile("Paris");
    }

    /**
     * Space-joined names of the rows whose connected icon is visible.
     */
    private String ticked(RecyclerView list) {
        laidOut(list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.connectedIcon).getVisibility() == View.VISIBLE) {
                names.append(text(list.getChildAt(i).findViewById(R.id.nameText))).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void connectedServerIsTickedInTheGroupListAndInSearch() throws Exception {
        launch(null);
        pick("Germany", "Berlin");
        grant("Berlin");
        // Opens the Germany group without picking, to inspect its ticks.
        pick("Germany", null);
        assertEquals("Berlin", ticked(screen.groupRecycler));
        screen.backButtonLayout.performClick();
        screen.searchToggleIcon.performClick();
        await("all results", () -> screen.searchResultsRecycler.getAdapter().getItemCount() == 4);
        assertEquals("Berlin", ticked(screen.searchResultsRecycler));
        row(screen.searchResultsRecycler, "Paris").performClick();
        startProfile("Paris");
        openList();
        screen.searchToggleIcon.performClick();
        await("all results", () -> screen.searchResultsRecycler.getAdapter().getItemCount() == 4);
        // After switching to Paris over IKEv2, the tick moves with the connection.
        assertEquals("Paris", ticked(screen.searchResultsRecycler));
    }

    @Test
    public void recommendedAndRecentLocationsAreShownAndPicked() throws Exception {
        launch(null);
        openList();
        ServerListModel fastest = (ServerListModel) ServerCache.getInstance().getServers().get(0);
        for (Object o : ServerCache.getInstance().getServers()) {
            // Strict less-than keeps the earlier cache entry on a tie, matching the first server
            // of equal latency.
            fastest = ((ServerListModel) o).getLatency() < fastest.getLatency() ? (ServerListModel) o : fastest;
        }
        assertEquals(fastest.getGroupName() + " - " + fastest.getServerName(), text(screen.recommendedText));
        // Berlin becomes fastest at 5 ms. Clicking recommended then connects Berlin, so the choice
        // follows latencies at click time, not the text shown earlier.
        latencies(50F, 5F, 60F, 70F);
        screen.backButtonLayout.performClick();
        screen.recommendedLayout.performClick();
        grant("Berlin");
        pick("Germany", "Frankfurt");
        grant("Frankfurt");
        // Berlin then Frankfurt were connected, so the newest comes first.
        assertEquals("Frankfurt Berlin", recents());
        assertEquals("Germany - Berlin", text(screen.recentLocationText));
        screen.recentLayout.performClick();
        grant("Berlin");
        assertEquals("Berlin Frankfurt", recents());
    }

    @Test
    public void switchingServerWhileConnectedReconnectsOnce() throws Exception {
        launch("vpnprotocolopenvpn");
        pick("Germany", "Berlin");
        grant("Berlin");
        List<String> states = new ArrayList<>();
        VpnStatus.StateListener recorder = (state, message, resId, level, intent) -> states.add(state);
        VpnStatus.addStateListener(recorder);
        pick("Germany", "Frankfurt");
        grant("Frankfurt");
        // Sleeps and idles before counting so late state updates from the switch are recorded too.
        SystemClock.sleep(300);
        idle();
        VpnStatus.removeStateListener(recorder);
        // Each state is recorded once, so the switch produced a single new permission request and
        // a single connection attempt.
        assertEquals(1, Collections.frequency(states, "USER_VPN_PERMISSION"));
        assertEquals(1, Collections.frequency(states, "CONNECTING"));
    }

    @Test
    public void clearingTheLocationForgetsTheChoice() throws Exception {
        launch("vpnprotocolopenvpn");
        pick("Germany", "Berlin");
        grant("Berlin");
        // A click on the ring child disconnects as well.
        screen.connectButton.findViewById(R.id.fabbutton_ring).performClick();
        awaitDisconnected();
        assertEquals("Berlin", text(screen.profileNameText));
        assertEquals(View.VISIBLE, screen.clearLocationIcon.getVisibility());
        screen.clearLocationIcon.performClick();
        assertEquals(app.getString(R.string.select_location_default), text(screen.profileNameText));
        assertEquals(View.GONE, screen.clearLocationIcon.getVisibility());
        // Clearing also empties the static AppConstants.serverName, while the recent entry
        // remains.
        assertEquals("", AppConstants.serverName);
        assertEquals("Germany - Berlin", text(screen.recentLocationText));
    }

    @Test
    public void stateAndTimerFollowTheConnection() throws Exception {
        launch("vpnprotocolopenvpn");
        long before = System.currentTimeMillis();
        pick("Germany", "Berlin");
        await("connecting", () -> text(screen.statusText).equals("CONNECTING"));
        assertTrue(screen.connectAnimator.isRunning());
        grant("Berlin");
        assertEquals("127.0.0.3", text(screen.connectedServerIp));
        assertEquals(View.VISIBLE, screen.connectedControls.getVisibility());
        await("flag", () -> screen.connectedFlag.getDrawable() != null);
        long connectTime = Long.parseLong(DeviceIdHelper.getConnectTime(app));
        // The stored connect time is a millisecond timestamp taken between the click and now.
        assertTrue(connectTime >= before && connectTime <= System.currentTimeMillis());
        controller.pause().stop().restart().resume();
        // Restarting the activity must not rewrite the stored start time.
        assertEquals(String.valueOf(connectTime), DeviceIdHelper.getConnectTime(app));

        // Backdates the start by 3723000 ms, which is 1 h 2 min 3 s, so the timer reads 01:02:03.
        app.getSharedPreferences("coonTime", 0).edit().putString("connectTime", String.valueOf(System.currentTimeMillis() - 3723000L)).commit();
        // Only the prefix is checked, so a timer that has ticked up to 01:02:09 still passes.
        await("timer", () -> text(screen.connectionTimeText).startsWith("01:02:0"));
        screen.connectButton.performClick();
        awaitDisconnected();
        assertEquals("00:00:00", text(screen.connectionTimeText));
        // Disconnecting empties the stored connect time and resets the timer text.
        assertEquals("", DeviceIdHelper.getConnectTime(app));
    }

    @Test
    public void logoutStopsBothEnginesAndClearsTheSession() throws Exception {
        launch("vpnprotocolopenvpn");
        pick("Germany", "Berlin");
        grant("Berlin");
        shadowOf(screen).clickMenuItem(R.id.menuDisconnect);
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutDialogYesButton).performClick();
        awaitDisconnected();
        // Logging out clears every key in loginPrefs, not only the session id.
        assertTrue(app.getSharedPreferences("loginPrefs", 0).getAll().isEmpty());
        assertEquals("", AppConstants.serverName);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsOpensSettingsActivity() throws Exception {
        launch(null);
        // The item with id menuBack is the one that opens SettingsActivity.
        shadowOf(screen).clickMenuItem(R.id.menuBack);
        assertEquals(SettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesTheListThenExitsOnASecondPress() throws Exception {
        launch(null);
        pick("Germany", null);
        // The first back press leaves a group for the group list, and the second closes the list
        // panel.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, screen.serverRecycler.getVisibility());
        assertEquals(View.VISIBLE, screen.serverListPanel.getVisibility());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, screen.serverListPanel.getVisibility());
        screen.getOnBackPressedDispatcher().onBackPressed();
        // The third press only warns, and the fourth finishes the activity.
        assertEquals(app.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void automaticConnectWithNothingChosenTakesTheFastestAnsweringServer() throws Exception {
        launch(null);
        openList();
        // Frankfurt's 0 is passed over as no answer, so Berlin at 10 ms is the fastest answering
        // server the connect button picks.
        latencies(0F, 10F, 20F, 30F);
        screen.backButtonLayout.performClick();
        screen.connectButton.performClick();
        grant("Berlin");
    }

    @Test
    public void refusedVpnPermissionLeavesTheScreenDisconnected() throws Exception {
        launch("vpnprotocolopenvpn");
        pick("Germany", "Berlin");
        await("permission asked", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // Cancelling the permission request must stop the attempt and its animation.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        awaitDisconnected();
        assertFalse(screen.connectAnimator.isRunning());
        assertEquals(View.VISIBLE, screen.locationSelectorLayout.getVisibility());
    }

    @Test
    public void groupWithoutAnOnlineServerShowsTheEmptyText() throws Exception {
        launch(null);
        openList();
        ArrayList<ServerListModel> offline = new ArrayList<>();
        for (String name : new String[]{"Lyon", "Rome"}) {
            ServerListModel m = new ServerListModel();
            m.setServerName(name);
            m.setStatus("Offline");
            offline.add(m);
        }
        // Two offline servers handed straight to the group listener; with none online, the empty
        // text replaces the list.
        screen.groupSelectListener.onServerClick(null, offline, 0, 2);
        assertEquals(View.VISIBLE, screen.noServerText.getVisibility());
        assertEquals(View.GONE, screen.groupRecycler.getVisibility());
    }

    @Test
    public void refusedServerListShowsTheMessageAndDropsTheLoader() throws Exception {
        // Service 104 makes the panel refuse the server list, which the screen reports as no
        // server found.
        app.getSharedPreferences("loginPrefs", 0).edit().putString("service_id", "104").commit();
        launch(null);
        screen.locationSelectorLayout.performClick();
        await("no server", () -> app.getString(R.string.no_server_found).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.progressDialog.isShowing());
        // A bearer token the panel rejects makes the same request fail, which the screen reports
        // as apiNotFound.
        app.getSharedPreferences("loginPrefs", 0).edit().putString("bearer_token", "expired").commit();
        screen.backButtonLayout.performClick();
        screen.locationSelectorLayout.performClick();
        await("panel not reached", () -> app.getString(R.string.apiNotFound).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void searchKeepsToTheChosenProtocol() throws Exception {
        launch("vpnprotocolikeyv2");
        openList();
        screen.searchToggleIcon.performClick();
        // With IKEv2 chosen, one of the four cached servers is left out of search.
        await("IKEv2 servers", () -> screen.searchResultsRecycler.getAdapter().getItemCount() == 3);
    }

    @Test
    public void offlineGroupLeavesTheLocationList() throws Exception {
        launch(null);
        openList();
        ServerListModel rome = new ServerListModel();
        rome.setServerName("Rome");
        rome.setGroupName("Italy - Rome");
        rome.setStatus("Offline");
        rome.setLatency(1F);
        ServerListAdapter adapter = (ServerListAdapter) screen.serverRecycler.getAdapter();
        // Inserts a group whose only server is offline at the top. The list must still show only
        // the three online groups.
        adapter.serverGroups.add(0, new ArrayList<>(Collections.singletonList(rome)));
        adapter.notifyDataSetChanged();
        await("offline group gone", () -> laidOut(screen.serverRecycler).getChildCount() == 3);
    }

    @Test
    public void droppedServerListAnswerShowsTheMessageAndDropsTheLoader() throws Exception {
        launch(null);
        // Port 0 asks for a free loopback port, and a backlog of 1 is enough for the single
        // request.
        try (ServerSocket dropping = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = dropping.accept()) {
                    // Promises a 100-byte body but sends only one byte, then closes output, so the
                    // client reads a cut-off answer.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{".getBytes());
                    client.shutdownOutput();
                    // Keeps the socket open until the client closes its end.
                    while (client.getInputStream().read() != -1) {
                    }
                } catch (Exception e) {
                }
            }).start();
            // Points the app's panel calls at this dropping server.
            AppConstants.SERVER_URL = "http://127.0.0.1:" + dropping.getLocalPort() + "/";
            screen.locationSelectorLayout.performClick();
            await("panel not reached", () -> app.getString(R.string.apiNotFound).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(screen.progressDialog.isShowing());
        }
    }

    @Test
    public void closingTheScreenStopsItsPollingThread() throws Exception {
        launch(null);
        Thread polling = screen.pollingThread;
        // Destroying the activity must end its polling thread within the three-second join.
        controller.pause().stop().destroy();
        // Cleared so tearDown does not pause and stop an activity that was already destroyed.
        screen = null;
        polling.join(3000);
        assertFalse(polling.isAlive());
    }
}
