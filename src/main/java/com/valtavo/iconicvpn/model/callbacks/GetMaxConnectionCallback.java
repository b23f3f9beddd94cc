package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.MaxConnectionPojo;

import e3.a_2;
import e3.c_2;

public class GetMaxConnectionCallback {

    @a_2
    @c_2("connection")
    private MaxConnectionPojo connection;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("success")
    private Boolean success;

    public MaxConnectionPojo getConnection() {
        return connection;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setConnection(MaxConnectionPojo connection) {
        this.connection = connection;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
