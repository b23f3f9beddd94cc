/*
 * Holds a decoded JSON reply with a success flag, a maxsize string and a services array decoded
 * element by element into getServicesPojo.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.getServicesPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getServicesPanelCallback {
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("maxsize")
    private String maxsize;
    /**
     * Gson builds a list for the array, so "services": [] yields an empty list while a missing key
     * yields null; check for null before iterating.
     */
    @Expose
    @SerializedName("services")
    private List<getServicesPojo> services;

    public String getMaxsize() {
        return maxsize;
    }

    public List<getServicesPojo> getServices() {
        return services;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setMaxsize(String maxsize) {
        this.maxsize = maxsize;
    }

    public void setServices(List<getServicesPojo> services) {
        this.services = services;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
