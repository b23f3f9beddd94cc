package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.validateLoginUserPanelPojo;

import e3.a_2;
import e3.c_2;

public class ValidateLoginPanelCallback {
    @a_2
    @c_2("success")
    private Boolean success;
    @a_2
    @c_2("access_token")
    private String accessToken;
    @a_2
    @c_2("token_type")
    private String tokenType;
    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("user")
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
