/*
 * Holds a decoded JSON reply: a success flag, an access_token and token_type pair, a message, and
 * a user object decoded into validateLoginUserPanelPojo. Gson fills the private fields, and the
 * accessors only read or replace them.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.validateLoginUserPanelPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateLoginPanelCallback {
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("token_type")
    private String tokenType;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Null when the reply has no user key, so check for null before reading the nested object; a
     * user value that is not a JSON object fails the parse.
     */
    @Expose
    @SerializedName("user")
    private validateLoginUserPanelPojo user;

    public String getAccessToken() {
        return accessToken;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getTokenType() {
        return tokenType;
    }

    public validateLoginUserPanelPojo getUser() {
        return user;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUser(validateLoginUserPanelPojo user) {
        this.user = user;
    }
}
