// Stand-in for strongSwan's org.strongswan.android.data.VpnProfile.
package org.strongswan.android.data;

import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

public class VpnProfile {

    public enum SelectedAppsHandling {
        /**
         * Only one value here; strongSwan also has SELECTED_APPS_DISABLE and SELECTED_APPS_ONLY.
         */
        SELECTED_APPS_EXCLUDE
    }

    String name;
    String gateway;
    VpnType vpnType;
    String username;
    String password;
    String certificateAlias;
    SelectedAppsHandling selectedAppsHandling;
    SortedSet<String> selectedApps = new TreeSet<>();
    UUID uuid = UUID.randomUUID();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setVpnType(VpnType vpnType) {
        this.vpnType = vpnType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCertificateAlias(String certificateAlias) {
        this.certificateAlias = certificateAlias;
    }

    public void setSelectedAppsHandling(SelectedAppsHandling selectedAppsHandling) {
        this.selectedAppsHandling = selectedAppsHandling;
    }

    public void setSelectedApps(SortedSet<String> selectedApps) {
        this.selectedApps = selectedApps;
    }
}
