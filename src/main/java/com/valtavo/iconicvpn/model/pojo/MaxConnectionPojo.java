/*
 * Reads two counters, "max_connections" and "onlineusers", from a JSON object into boxed Integers,
 * so either one is null when its key is missing.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxConnectionPojo {
    @Expose
    @SerializedName("max_connections")
    private Integer maxConnections;
    @Expose
    @SerializedName("onlineusers")
    private Integer onlineusers;

    /**
     * Unboxing a null result to int throws NullPointerException, so check for null before
     * comparing, for example onlineusers 3 against max_connections 5.
     */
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
