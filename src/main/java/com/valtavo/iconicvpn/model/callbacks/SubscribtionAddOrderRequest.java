package com.valtavo.iconicvpn.model.callbacks;

import e3.a_2;
import e3.c_2;

public class SubscribtionAddOrderRequest {

    @a_2
    @c_2("action")
    private String action;
    @a_2
    @c_2("data")
    private PurchaseJsonRequest data;
    @a_2
    @c_2("nextduedate")
    private String nextduedate;
    @a_2
    @c_2("store_product_id")
    private String storeProductId;
    @a_2
    @c_2("store_type")
    private String storeType;
    @a_2
    @c_2("transaction_id")
    private String transactionId;
    @a_2
    @c_2("user_id")
    private Integer userId;

    public String getAction() {
        return action;
    }

    public PurchaseJsonRequest getData() {
        return data;
    }

    public String getNextduedate() {
        return nextduedate;
    }

    public String getStoreProductId() {
        return storeProductId;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(PurchaseJsonRequest data) {
        this.data = data;
    }

    public void setNextduedate(String nextduedate) {
        this.nextduedate = nextduedate;
    }

    public void setStoreProductId(String storeProductId) {
        this.storeProductId = storeProductId;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
