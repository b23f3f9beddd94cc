/*
 * Request body with one field, which Gson writes under the key product_id; under Gson's default
 * settings a null id is left out of the JSON.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutRequest {
    @SerializedName("product_id")
    @Expose
    private Integer productId;

    public CheckoutRequest(Integer productId) {
        this.productId = productId;
    }
}
