/*
 * Helpers over SharedPreferences and Settings.Secure: the protocol choice and active protocol
 * stored in the vpnProtocolPrefs file, the device's ANDROID_ID, and a stored connect time. The
 * constructor ignores its context, and each method takes its own.
 */
package utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdHelper {

    public DeviceIdHelper(Context context) {
    }

    public String getProtocol(Context context) {
        // Returns vpnprotocolautomatic when nothing has been saved.
        return context.getSharedPreferences("vpnProtocolPrefs", Context.MODE_PRIVATE)
                .getString("vpnProtocol", "vpnprotocolautomatic");
    }

    public void saveProtocol(Context context, String protocol, String activeProtocol) {
        context.getSharedPreferences("vpnProtocolPrefs", Context.MODE_PRIVATE).edit()
                .putString("vpnProtocol", protocol)
                .putString("activeProtocol", activeProtocol)
                .apply();
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getConnectTime(Context context) {
        return context.getSharedPreferences("coonTime", Context.MODE_PRIVATE).getString("connectTime", "");
    }
}
