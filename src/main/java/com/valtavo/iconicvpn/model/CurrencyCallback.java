/*
 * Gson target for a reply holding a success flag and a currencies array. Either one is null when
 * its key is absent, so callers check before using it.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrencyCallback {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("currencies")
    @Expose
    private List<Currency> currencies = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<Currency> getCurrencies() {
        return currencies;
    }
}
