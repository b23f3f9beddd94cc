// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNService: no tunnel; stopVPN gives the no-process state
// afterwards (on the main looper), as the real daemon reports its exit.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Locale;

public class OpenVPNService extends Service {

    private final IBinder binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
                }
            });
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Ignores res and uses fixed English unit names, whereas ics-openvpn takes its unit strings
     * from resources.
     */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        String[] units = speed ? new String[]{"bit/s", "kbit/s", "Mbit/s", "Gbit/s"} : new String[]{"B", "kB", "MB", "GB"};
        double value = speed ? bytes * 8 : bytes;
        int unit = speed ? 1000 : 1024;
        int exp = 0;
        while (value >= unit && exp < units.length - 1) {
            value /= unit;
            exp++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, units[exp]);
    }
}
