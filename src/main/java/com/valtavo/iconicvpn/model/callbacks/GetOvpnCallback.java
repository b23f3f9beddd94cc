/*
 * Receives a JSON reply whose data object is decoded into DataOvpnPojo, beside result, sc and
 * message strings; each value is reachable through its public field as well as its accessor.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.DataOvpnPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOvpnCallback {
    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("data")
    public DataOvpnPojo dataOvpnPojo;

    @Expose
    @SerializedName("sc")
    public String sc;

    @Expose
    @SerializedName("message")
    public String message;

    public DataOvpnPojo getDataOvpnPojo() {
        return dataOvpnPojo;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getSc() {
        return sc;
    }

    public void setDataOvpnPojo(DataOvpnPojo dataOvpnPojo) {
        this.dataOvpnPojo = dataOvpnPojo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }
}
