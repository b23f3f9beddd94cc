// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNStatusService: holds the cached passwords.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OpenVPNStatusService extends Service {

    static final Map<String, String> cachedPasswords = new ConcurrentHashMap<>();

    private final IBinder binder = new IServiceStatus.Stub() {
        @Override
        public void setCachedPassword(String uuid, int type, String password) {
            cachedPasswords.put(uuid + ":" + type, password);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
