package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.getServicesPojo;

import e3.a_2;
import e3.c_2;

import java.util.List;

public class getServicesPanelCallback {
    @a_2
    @c_2("success")
    private Boolean success;
    @a_2
    @c_2("maxsize")
    private String maxsize;
    @a_2
    @c_2("services")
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
