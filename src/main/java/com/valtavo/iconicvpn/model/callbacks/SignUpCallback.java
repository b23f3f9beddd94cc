package com.valtavo.iconicvpn.model.callbacks;

import e3.a_2;
import e3.c_2;

public class SignUpCallback {
    @a_2
    @c_2("verfiemail")
    private Integer verfiemail;
    @a_2
    @c_2("success")
    private Boolean success;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("login")
    private Boolean login;
    @a_2
    @c_2("access_token")
    private Boolean accessToken;
    @a_2
    @c_2("token_type")
    private String tokenType;

    public Boolean getAccessToken() {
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

    public void setAccessToken(Boolean accessToken) {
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
