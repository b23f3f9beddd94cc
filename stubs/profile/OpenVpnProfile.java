// Stand-in for ics-openvpn's de.blinkt.openvpn.VpnProfile (the code names it profile.OpenVpnProfile).
package profile;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class OpenVpnProfile {

    private static final int NO_ERROR_FOUND = 2131952118;
    private static final int STATE_USER_VPN_PASSWORD = 2131952377;

    public String name;
    public String username;
    public String password;
    private final UUID uuid = UUID.randomUUID();

    public OpenVpnProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getUuidString() {
        return uuid.toString();
    }

    /**
     * Fixed here; ics-openvpn's checkProfile validates the configuration and returns an error
     * resource.
     */
    public int checkProfile(Context context) {
        return NO_ERROR_FOUND;
    }

    public int needUserPasswordInput(String keyPassword, String authPassword) {
        if (TextUtils.isEmpty(username) || (TextUtils.isEmpty(password) && authPassword == null)) {
            return STATE_USER_VPN_PASSWORD;
        }
        return 0;
    }
}
