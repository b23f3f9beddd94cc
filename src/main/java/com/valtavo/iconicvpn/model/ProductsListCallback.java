/*
 * Wraps a response that carries a success flag and a list of Product entries, filled by Gson from
 * the "products" and "success" keys.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsListCallback {

    @SerializedName("products")
    @Expose
    private List<Product> products = null;
    /**
     * Boxed Boolean, so it stays null when the key is absent; check for null before unboxing.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<Product> getProducts() {
        return products;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
