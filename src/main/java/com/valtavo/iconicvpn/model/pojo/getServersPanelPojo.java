/*
 * Wraps a server-list response: totals for online users and maximum connections, plus a "server"
 * array that Gson fills with getServerPanelPojo entries.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getServersPanelPojo {
    @Expose
    @SerializedName("onlineusers")
    private Integer onlineusers;
    @Expose
    @SerializedName("max_connections")
    private Integer maxConnections;
    /**
     * The list is null when the key is missing and empty when the array is empty, so check for
     * null before iterating.
     */
    @Expose
    @SerializedName("server")
    private List<getServerPanelPojo> server;

    public Integer getMaxConnections() {
        return maxConnections;
    }

    public Integer getOnlineusers() {
        return onlineusers;
    }

    public List<getServerPanelPojo> getServer() {
        return server;
    }

    public void setMaxConnections(Integer maxConnections) {
        this.maxConnections = maxConnections;
    }

    public void setOnlineusers(Integer onlineusers) {
        this.onlineusers = onlineusers;
    }

    public void setServer(List<getServerPanelPojo> server) {
        this.server = server;
    }
}
