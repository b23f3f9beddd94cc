/*
 * Wraps a JSON reply carrying one MaxConnectionPojo under the connection key, plus a message
 * string and a success flag; Gson fills the private fields and the accessors only read or replace
 * them.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.MaxConnectionPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMaxConnectionCallback {

    @Expose
    @SerializedName("connection")
    private MaxConnectionPojo connection;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Boxed Boolean: an absent key means null, and using it directly in an if statement unboxes it
     * and throws NullPointerException.
     */
    @Expose
    @SerializedName("success")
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
