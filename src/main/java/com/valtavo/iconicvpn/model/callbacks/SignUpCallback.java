/*
 * Holds a decoded JSON reply with success and login flags, a verfiemail number, a message, and an
 * access_token with its token_type; each value stays null when its key is missing.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpCallback {
    /**
     * Integer, not Boolean: 0 or 1 reads as a number, while a JSON true or false here would fail
     * the parse.
     */
    @Expose
    @SerializedName("verfiemail")
    private Integer verfiemail;
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("login")
    private Boolean login;
    /**
     * Both token fields are stored as sent; nothing here joins tokenType and accessToken into one
     * value.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public Boolean getLogin() {
        return login;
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

    public Integer getVerfiemail() {
        return verfiemail;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setLogin(Boolean login) {
        this.login = login;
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

    public void setVerfiemail(Integer verfiemail) {
        this.verfiemail = verfiemail;
    }


}
