package com.valtavo.iconicvpn.model.pojo;

import e3.a_2;
import e3.c_2;

import java.util.List;

public class CustomfieldsPojo {
    @c_2("customfield")
    @a_2
    private List<CustomfieldPojo> customfield = null;

    public List<CustomfieldPojo> getCustomfield() {
        return customfield;
    }

    public void setCustomfield(List<CustomfieldPojo> customfield) {
        this.customfield = customfield;
    }
}
