package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.DataPemPojo;

import e3.a_2;
import e3.c_2;

public class GetPemCallback {

    @a_2
    @c_2("result")
    public String result;

    @a_2
    @c_2("data")
    public DataPemPojo DataPemPojo;

    @a_2
    @c_2("sc")
    public String sc;

    @a_2
    @c_2("message")
    public String message;

    public com.valtavo.iconicvpn.model.pojo.DataPemPojo getDataPemPojo() {
        return DataPemPojo;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getSc() {
        return sc;
    }

    public void setDataPemPojo(com.valtavo.iconicvpn.model.pojo.DataPemPojo dataPemPojo) {
        this.DataPemPojo = dataPemPojo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }
}
