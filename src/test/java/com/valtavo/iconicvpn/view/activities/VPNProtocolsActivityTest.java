/*
 * Tests the VPN protocol chooser, reached as users reach it, from the first row of the settings
 * list. Setup resets the static OpenVPN state to not connected, stores saved credentials, and
 * binds the VPN engines, keeping the strongSwan state service so that tests can connect or
 * disconnect IKEv2. Choosing a row moves the tick icon and stores a protocol string, read back
 * through DeviceIdHelper. While either engine is connected, a confirmation dialog comes first, and
 * only its positive button stops the engine and changes the protocol.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.valtavo.iconicvpn.AppTestSupport;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.ServerListModel;
import com.valtavo.iconicvpn.model.database.VPNProfileDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.logic.VpnStateService;
import utils.DeviceIdHelper;

@RunWith(RobolectricTestRunner.class)
public class VPNProtocolsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private VpnStateService strongSwan;
    private VPNProtocolsActivity screen;

    @Before
    public void signedInAndOpenedFromSettings() {
        // VpnStatus is static and a test below marks OpenVPN connected, so each test starts again
        // from NOPROCESS.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit()
                .putString("username", "user@example.org").putString("password", "secret").commit();
        strongSwan = AppTestSupport.bindEngines();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        shadowOf((ListView) settings.findViewById(android.R.id.list)).performItemClick(0);
        // Uses the Intent the settings row started, so the screen opens with the extras the app
        // sends.
        screen = Robolectric.buildActivity(VPNProtocolsActivity.class, shadowOf(settings).getNextStartedActivity())
                .setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String stored() {
        return new DeviceIdHelper(app).getProtocol(app);
    }

    /**
     * Exactly the given icon is VISIBLE and the other two are GONE.
     */
    private void assertTick(View shown) {
        for (View icon : new View[]{screen.automaticIcon, screen.openVpnIcon, screen.ikev2Icon}) {
            assertEquals(icon == shown ? View.VISIBLE : View.GONE, icon.getVisibility());
        }
    }

    private AlertDialog clickAndGetDialog(int row) {
        screen.findViewById(row).performClick();
        idle();
        // After idling, the latest dialog is the confirmation raised by the click.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void choosingAProtocolMovesTheTickStoresItAndEmptiesTheRecentList() {
        VPNProfileDatabase db = new VPNProfileDatabase(app);
        // One recent server is stored so the test can see the list emptied by a protocol change.
        db.addVPNRecent(new ArrayList<>(Collections.singletonList(new ServerListModel())));
        assertEquals(1, db.getAllVPNRecent().size());
        assertTick(screen.automaticIcon);

        // With no VPN connected, the click changes the protocol at once, with no dialog.
        screen.findViewById(R.id.openVpnRow).performClick();
        assertTick(screen.openVpnIcon);
        assertEquals("vpnprotocolopenvpn", stored());
        assertEquals(0, db.getAllVPNRecent().size());

        screen.findViewById(R.id.ikev2Row).performClick();
        assertTick(screen.ikev2Icon);
        assertEquals("vpnprotocolikeyv2", stored());
    }

    @Test
    public void whileIkev2IsUpTheDialogDisconnectsItFirst() {
        strongSwan.connect(new VpnProfile());
        idle();
        // The negative button keeps IKEv2 connected and leaves the stored protocol at
        // vpnprotocolautomatic.
        clickAndGetDialog(R.id.openVpnRow).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(VpnStateService.State.CONNECTED, strongSwan.getState());
        assertEquals("vpnprotocolautomatic", stored());

        // The positive button disables strongSwan before storing OpenVPN.
        clickAndGetDialog(R.id.openVpnRow).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(VpnStateService.State.DISABLED, strongSwan.getState());
        assertEquals("vpnprotocolopenvpn", stored());
        assertTick(screen.openVpnIcon);
    }

    @Test
    public void whileOpenVpnIsUpTheDialogStopsItFirst() {
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        AlertDialog dialog = clickAndGetDialog(R.id.ikev2Row);
        // Showing the dialog alone does not change the stored protocol.
        assertEquals("vpnprotocolautomatic", stored());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(VpnStatus.isVPNActive());
        assertEquals("vpnprotocolikeyv2", stored());
        assertTick(screen.ikev2Icon);
    }

    @Test
    public void logoutAndBackFromTheMenu() {
        // The disconnect menu item opens a logout dialog; its yes button clears every login
        // preference and returns to the login screen.
        shadowOf(screen).clickMenuItem(R.id.menuDisconnect);
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutDialogYesButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(screen.isFinishing());

        // Built without an Intent, the screen's back item simply finishes it.
        VPNProtocolsActivity again = Robolectric.buildActivity(VPNProtocolsActivity.class).setup().get();
        shadowOf(again).clickMenuItem(R.id.menuBack);
        assertTrue(again.isFinishing());
    }
}
