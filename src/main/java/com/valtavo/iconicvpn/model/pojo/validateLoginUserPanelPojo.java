/*
 * Gson target that keeps only the id key of a reply and drops every other key.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class validateLoginUserPanelPojo {
    @Expose
    @SerializedName("id")
    private Integer id;

    public Integer getId() {
        return id;
    }
}
