package app.vpn;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

import java.util.ArrayList;

import org.strongswan.android.logic.VpnStateService;

public class ServerCache {

    public static final ServerCache INSTANCE = new ServerCache();
    public ArrayList profiles = new ArrayList<>();
    public VpnStateService vpnService;
    public IOpenVPNServiceInternal vpnProfile;

    public static ServerCache getInstance() {
        return INSTANCE;
    }

    public VpnStateService getVpnStateService() {
        return vpnService;
    }

    public IOpenVPNServiceInternal getVpnManager() {
        return vpnProfile;
    }

    public ArrayList getServers() {
        return profiles;
    }

    public void setVpnStateService(VpnStateService vpnService) {
        this.vpnService = vpnService;
    }

    public void setOpenVpnService(IOpenVPNServiceInternal vpnProfile) {
        this.vpnProfile = vpnProfile;
    }

    public void setServers(ArrayList profiles) {
        this.profiles = profiles;
    }
}
