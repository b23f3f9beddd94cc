/*
 * Receives a JSON reply whose data object is decoded into GetValidateUserPojo, with result, sc and
 * message strings beside it; the fields are public and the accessors add no logic.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.GetValidateUserPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetServiceDetailsCallback {
    @Expose
    @SerializedName("result")
    public String result;

    /**
     * Typed as GetValidateUserPojo, so a data value that is a JSON array instead of an object
     * makes Gson fail the whole parse rather than leave this null.
     */
    @Expose
    @SerializedName("data")
    public GetValidateUserPojo data;

    @Expose
    @SerializedName("sc")
    public String sc;

    @Expose
    @SerializedName("message")
    public String message;

    public GetValidateUserPojo getData() {
        return data;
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

    public void setData(GetValidateUserPojo data) {
        this.data = data;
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
