// Stand-in for ics-openvpn's VPNLaunchHelper.startOpenVpn: no tunnel; the state goes to connecting,
// then (on the main looper) to connected, unless the VPN was stopped meanwhile.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import profile.OpenVpnProfile;

public class VpnLauncher {

    public static void startVpn(final OpenVpnProfile profile, Context context, String startReason, boolean replaceRunning) {
        ProfileManager.setConnectedVpnProfile(context, profile);
        VpnStatus.setConnectedVPNProfile(profile.getUuidString());
        VpnStatus.updateStateString("CONNECTING", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (VpnStatus.isVPNActive() && ProfileManager.getLastConnectedVpn() == profile) {
                    VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
                }
            }
        });
    }
}
