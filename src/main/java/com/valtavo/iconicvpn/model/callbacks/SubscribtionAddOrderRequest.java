/*
 * Builds an outgoing JSON body: the caller fills the fields through setters, and Gson writes each
 * one under its @SerializedName key, with the nested PurchaseJsonRequest written as the data
 * object. A default Gson instance skips null fields, so anything left unset is missing from the
 * body rather than sent as null. No field is checked or given a default here.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscribtionAddOrderRequest {

    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("data")
    private PurchaseJsonRequest data;
    /**
     * Sent exactly as the caller formats it; nothing here builds or checks a date string.
     */
    @Expose
    @SerializedName("nextduedate")
    private String nextduedate;
    @Expose
    @SerializedName("store_product_id")
    private String storeProductId;
    @Expose
    @SerializedName("store_type")
    private String storeType;
    @Expose
    @SerializedName("transaction_id")
    private String transactionId;
    /**
     * Boxed Integer written as a JSON number; for example setUserId(42) produces "user_id":42, and
     * if it is left null the key is omitted.
     */
    @Expose
    @SerializedName("user_id")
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
