/*
 * Gson-mapped body of eight purchase fields whose JSON keys equal the field names, such as
 * orderId, purchaseToken and acknowledged. It has no setters and no constructor that takes values,
 * so its fields are filled by Gson. Every field is a boxed type and is null when absent.
 */
package com.valtavo.iconicvpn.model.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseJsonRequest {
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("packageName")
    private String packageName;
    @Expose
    @SerializedName("productId")
    private String productId;
    @Expose
    @SerializedName("purchaseTime")
    private Long purchaseTime;
    @Expose
    @SerializedName("purchaseState")
    private Integer purchaseState;
    @Expose
    @SerializedName("purchaseToken")
    private String purchaseToken;
    @Expose
    @SerializedName("autoRenewing")
    private Boolean autoRenewing;
    @Expose
    @SerializedName("acknowledged")
    private Boolean acknowledged;
}
