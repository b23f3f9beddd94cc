package com.valtavo.iconicvpn.model.pojo;

import e3.a_2;
import e3.c_2;

public class DataOvpnPojo {
    @a_2
    @c_2("ovpn")
    public String ovpn;

    public String getOvpn() {
        return ovpn;
    }

    public void setOvpn(String ovpn) {
        this.ovpn = ovpn;
    }
}
