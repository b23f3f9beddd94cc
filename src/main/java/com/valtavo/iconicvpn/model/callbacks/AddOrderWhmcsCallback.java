/*
 * Gson target for an order reply holding a success flag and a message. Both are object types, so
 * either one is null when its key is absent.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOrderWhmcsCallback {
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
