/*
 * Holds a set of price components read by Gson from JSON: setup fees, discount, subtotal and two
 * tax values, each under its own key. It only stores them; no grand total is computed, so any sum
 * must be formed by the caller from the getters.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total {
    /**
     * Every amount is a boxed Integer: a missing key leaves null, and a fractional JSON number
     * such as 9.5 makes Gson reject the parse.
     */
    @SerializedName("addonsetupfee")
    @Expose
    private Integer addonsetupfee;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("setupfee")
    @Expose
    private Integer setupfee;
    @SerializedName("subtotal")
    @Expose
    private Integer subtotal;
    @SerializedName("tax1")
    @Expose
    private Integer tax1;
    @SerializedName("tax2")
    @Expose
    private Integer tax2;

    public Integer getAddonsetupfee() {
        return addonsetupfee;
    }

    public Integer getDiscount() {
        return discount;
    }

    public Integer getSetupfee() {
        return setupfee;
    }

    public Integer getSubtotal() {
        return subtotal;
    }

    public Integer getTax1() {
        return tax1;
    }

    public Integer getTax2() {
        return tax2;
    }

    public void setAddonsetupfee(Integer addonsetupfee) {
        this.addonsetupfee = addonsetupfee;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setSetupfee(Integer setupfee) {
        this.setupfee = setupfee;
    }

    public void setSubtotal(Integer subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax1(Integer tax1) {
        this.tax1 = tax1;
    }

    public void setTax2(Integer tax2) {
        this.tax2 = tax2;
    }

}
