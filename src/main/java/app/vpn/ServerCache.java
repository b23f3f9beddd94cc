package app.vpn;

import de.blinkt.openvpn.core.d_2;

import java.util.ArrayList;

import org.strongswan.android.logic.VpnStateService;

public class ServerCache {

    public static final ServerCache INSTANCE = new ServerCache();
    public ArrayList profiles = new ArrayList<>();
    public VpnStateService vpnService;
    public d_2 vpnProfile;

    public static ServerCache getInstance() {
        return INSTANCE;
    }

    public VpnStateService getVpnService() {
        return vpnService;
    }

    public d_2 getVpnProfile() {
        return vpnProfile;
    }

    public ArrayList getProfiles() {
        return profiles;
    }

    public void setVpnService(VpnStateService vpnService) {
        this.vpnService = vpnService;
    }

    public void setVpnProfile(d_2 vpnProfile) {
        this.vpnProfile = vpnProfile;
    }

    public void setProfiles(ArrayList profiles) {
        this.profiles = profiles;
    }
}
