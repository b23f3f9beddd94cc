/*
 * Gson target for a reply that carries a success flag and a url string; either one is null when
 * the reply lacks it.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceUrlCallback {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("url")
    @Expose
    private String url;

    public Boolean getSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }
}
