package com.valtavo.iconicvpn.model.pojo;

import e3.a_2;
import e3.c_2;

public class getServersMainPanelParamPojo {
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("setting")
    private String setting;
    @a_2
    @c_2("value")
    private String value;
    @a_2
    @c_2("module_name")
    private String moduleName;
    @a_2
    @c_2("created_at")
    private String createdAt;
    @a_2
    @c_2("updated_at")
    private String updatedAt;

    public Integer getId() {
        return id;
    }
    public String getSetting() {
        return setting;
    }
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
