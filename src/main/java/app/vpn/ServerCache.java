/*
 * Holds the server list and the bound strongSwan and OpenVPN service handles in one process-wide
 * object, reached through the eagerly created INSTANCE, so separate screens read the same
 * references. Setters replace a reference outright, and getServers returns the stored list itself,
 * so changes a caller makes to it are seen by every other caller.
 */
package app.vpn;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

import java.util.ArrayList;

import org.strongswan.android.logic.VpnStateService;

public class ServerCache {

    public static final ServerCache INSTANCE = new ServerCache();
    public ArrayList servers = new ArrayList<>();
    /**
     * Null until setVpnStateService is called, and the same holds for openVpnService and its
     * setter.
     */
    public VpnStateService vpnService;
    public IOpenVPNServiceInternal openVpnService;

    public static ServerCache getInstance() {
        return INSTANCE;
    }

    public VpnStateService getVpnStateService() {
        return vpnService;
    }

    public IOpenVPNServiceInternal getOpenVpnService() {
        return openVpnService;
    }

    public ArrayList getServers() {
        return servers;
    }

    public void setVpnStateService(VpnStateService vpnService) {
        this.vpnService = vpnService;
    }

    public void setOpenVpnService(IOpenVPNServiceInternal openVpnService) {
        this.openVpnService = openVpnService;
    }

    public void setServers(ArrayList servers) {
        this.servers = servers;
    }
}
