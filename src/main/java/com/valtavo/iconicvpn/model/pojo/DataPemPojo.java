/*
 * Holds the "pem" string Gson reads from a JSON object; a missing or null key leaves the field
 * null.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPemPojo {
    @Expose
    @SerializedName("pem")
    private String pem;

    public String getPem() {
        return pem;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }
}
