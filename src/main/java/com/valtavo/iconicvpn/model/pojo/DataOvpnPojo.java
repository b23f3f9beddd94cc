/*
 * Holds the "ovpn" string Gson reads from a JSON object; the field is public, so code can read it
 * without the accessors.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataOvpnPojo {
    @Expose
    @SerializedName("ovpn")
    public String ovpn;

    public String getOvpn() {
        return ovpn;
    }

    public void setOvpn(String ovpn) {
        this.ovpn = ovpn;
    }
}
