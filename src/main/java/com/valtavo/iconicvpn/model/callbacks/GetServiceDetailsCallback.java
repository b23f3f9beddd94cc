package com.valtavo.iconicvpn.model.callbacks;

import com.valtavo.iconicvpn.model.pojo.GetValidateUserPojo;

import e3.a_2;
import e3.c_2;

public class GetServiceDetailsCallback {
    @a_2
    @c_2("result")
    public String result;

    @a_2
    @c_2("data")
    public GetValidateUserPojo data;

    @a_2
    @c_2("sc")
    public String sc;

    @a_2
    @c_2("message")
    public String message;

    public GetValidateUserPojo getData() {
        return data;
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

    public void setData(GetValidateUserPojo data) {
        this.data = data;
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
