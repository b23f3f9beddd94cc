/*
 * Holds a decoded JSON reply carrying result, sc and message strings, a passwordhash string, an
 * Integer userid and a Boolean twoFactorEnabled flag; Gson fills the private fields and the
 * accessors only read or replace them.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetValidateWhmcsUserCallback {
    @Expose
    @SerializedName("passwordhash")
    private String passwordhash;
    @Expose
    @SerializedName("result")
    private String result;
    /**
     * Integer so an absent userid stays null instead of 0; a non-integral or out-of-range number
     * fails the parse.
     */
    @Expose
    @SerializedName("userid")
    private Integer userid;
    @Expose
    @SerializedName("sc")
    private String sc;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The key is camelCase, unlike userid and passwordhash; null here means the key was absent,
     * not false.
     */
    @Expose
    @SerializedName("twoFactorEnabled")
    private Boolean twoFactorEnabled;

    public String getMessage() {
        return message;
    }

    public String getPasswordhash() {
        return passwordhash;
    }

    public String getResult() {
        return result;
    }

    public String getSc() {
        return sc;
    }

    public Boolean getTwoFactorEnabled() {
        return twoFactorEnabled;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPasswordhash(String passwordhash) {
        this.passwordhash = passwordhash;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setTwoFactorEnabled(Boolean twoFactorEnabled) {
        this.twoFactorEnabled = twoFactorEnabled;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
