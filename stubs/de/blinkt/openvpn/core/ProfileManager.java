// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ProfileManager: keeps the imported profiles in memory
// by uuid and name, and the connected profile.
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import profile.OpenVpnProfile;

public class ProfileManager {

    private static ProfileManager instance;
    private static OpenVpnProfile lastConnectedVpn;
    private final Map<String, OpenVpnProfile> profiles = new LinkedHashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /**
     * A profile with the same name is replaced here; ics-openvpn's addProfile keys by uuid only.
     */
    public synchronized void addProfile(OpenVpnProfile profile) {
        OpenVpnProfile old = getProfileByName(profile.getName());
        if (old != null) {
            profiles.remove(old.getUuidString());
        }
        profiles.put(profile.getUuidString(), profile);
    }

    public synchronized OpenVpnProfile getProfileByName(String name) {
        for (OpenVpnProfile profile : profiles.values()) {
            if (profile.getName().equals(name)) {
                return profile;
            }
        }
        return null;
    }

    public static OpenVpnProfile get(Context context, String uuid) {
        ProfileManager manager = getInstance(context);
        synchronized (manager) {
            return manager.profiles.get(uuid);
        }
    }

    /**
     * Empty here; ics-openvpn records the last-used time and saves the profile.
     */
    public static void updateLRU(Context context, OpenVpnProfile profile) {
    }

    public static void setConnectedVpnProfile(Context context, OpenVpnProfile profile) {
        lastConnectedVpn = profile;
    }

    public static void setConntectedVpnProfileDisconnected(Context context) {
        lastConnectedVpn = null;
    }

    public static OpenVpnProfile getLastConnectedVpn() {
        return lastConnectedVpn;
    }
}
