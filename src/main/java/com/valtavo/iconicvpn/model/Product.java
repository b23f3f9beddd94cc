/*
 * Gson target for a product with an id, a title and a pricing array. Each Pricing entry refers to
 * a currency by its currency_id and keeps the price as a string, not a number. Missing keys leave
 * fields null, including the whole pricing list.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("pricing")
    @Expose
    private List<Pricing> pricing = null;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Pricing> getPricing() {
        return pricing;
    }

    public static class Pricing {
        @SerializedName("currency_id")
        @Expose
        private Integer currencyId;
        @SerializedName("price")
        @Expose
        private String price;

        public Integer getCurrencyId() {
            return currencyId;
        }

        public String getPrice() {
            return price;
        }
    }
}
