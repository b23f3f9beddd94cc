/*
 * Receives a JSON reply with result, sc and message strings and a data object decoded into
 * DataPemPojo; the fields are public, so callers may bypass the getters and setters, which share
 * the same storage.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.DataPemPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPemCallback {

    @Expose
    @SerializedName("result")
    public String result;

    /**
     * Null when the reply has no data key or data is null, so check it before reading from it.
     */
    @Expose
    @SerializedName("data")
    public DataPemPojo dataPemPojo;

    @Expose
    @SerializedName("sc")
    public String sc;

    @Expose
    @SerializedName("message")
    public String message;

    public DataPemPojo getDataPemPojo() {
        return dataPemPojo;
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

    public void setDataPemPojo(DataPemPojo dataPemPojo) {
        this.dataPemPojo = dataPemPojo;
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
