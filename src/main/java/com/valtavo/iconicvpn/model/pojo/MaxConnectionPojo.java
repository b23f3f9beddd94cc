package com.valtavo.iconicvpn.model.pojo;

import e3.a_2;
import e3.c_2;

public class MaxConnectionPojo {
    @a_2
    @c_2("max_connections")
    private Integer maxConnections;
    @a_2
    @c_2("onlineusers")
    private Integer onlineusers;

    public Integer getMaxConnections() {
        return maxConnections;
    }

    public void setMaxConnections(Integer maxConnections) {
        this.maxConnections = maxConnections;
    }

    public Integer getOnlineusers() {
        return onlineusers;
    }

    public void setOnlineusers(Integer onlineusers) {
        this.onlineusers = onlineusers;
    }
}
