/*
 * Holds one settings row read by Gson: a numeric id, a setting name, its value, the owning module
 * name and two timestamps. The value field is a String, so a numeric or boolean setting arrives as
 * its text form and the caller must parse it.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getServersMainPanelParamPojo {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("setting")
    private String setting;
    @Expose
    @SerializedName("value")
    private String value;
    /**
     * The underscore keys "module_name", "created_at" and "updated_at" reach these camel-case
     * fields only through the annotations.
     */
    @Expose
    @SerializedName("module_name")
    private String moduleName;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public Integer getId() {
        return id;
    }
    public String getSetting() {
        return setting;
    }
    /**
     * Returns the setting's text or null. For example, for the JSON number 5 this returns "5".
     */
    public String getValue() {
        return value;
    }
    public String getModuleName() {
        return moduleName;
    }
    public String getCreatedAt() {
        return createdAt;
    }
    public String getUpdatedAt() {
        return updatedAt;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public void setSetting(String setting) {
        this.setting = setting;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
