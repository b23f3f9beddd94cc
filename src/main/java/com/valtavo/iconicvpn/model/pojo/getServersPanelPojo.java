package com.valtavo.iconicvpn.model.pojo;

import e3.a_2;
import e3.c_2;

import java.util.List;

public class getServersPanelPojo {
    @a_2
    @c_2("onlineusers")
    private Integer onlineusers;
    @a_2
    @c_2("max_connections")
    private Integer maxConnections;
    @a_2
    @c_2("server")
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
