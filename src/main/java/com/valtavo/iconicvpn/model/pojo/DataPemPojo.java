package com.valtavo.iconicvpn.model.pojo;

import e3.a_2;
import e3.c_2;

public class DataPemPojo {
    @a_2
    @c_2("pem")
    private String pem;

    public String getPem() {
        return pem;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }
}
