package com.valtavo.iconicvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.strongswan.android.logic.VpnStateService;

import java.util.function.BooleanSupplier;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNStatusService;
import panel.PanelServer;
import utils.AppConstants;

public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static PanelServer startPanel() throws Exception {
        PanelServer panel = new PanelServer(0).start();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("sharedpref_server_url", Context.MODE_PRIVATE).edit()
                .putString("server_url", panel.getBaseUrl()).commit();
        AppConstants.INTERNET_CHECK_URL = panel.getBaseUrl();
        return panel;
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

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
}
