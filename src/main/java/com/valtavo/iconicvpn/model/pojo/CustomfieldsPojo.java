/*
 * Wraps the JSON object whose "customfield" key holds an array, which Gson reads into a list of
 * CustomfieldPojo entries; a missing key leaves the list null.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomfieldsPojo {
    @SerializedName("customfield")
    @Expose
    private List<CustomfieldPojo> customfield = null;

    public List<CustomfieldPojo> getCustomfield() {
        return customfield;
    }

    public void setCustomfield(List<CustomfieldPojo> customfield) {
        this.customfield = customfield;
    }
}
