/*
 * Gson target for an invoice reply: a success flag, a nested order holding the invoice id, and a
 * trial flag read from is_trial. Both flags are primitives, so an absent key reads as false, while
 * a missing order makes getOrder return null.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanelIAPInvoiceCallback {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("order")
    @Expose
    private Order order;
    @SerializedName("is_trial")
    @Expose
    private boolean isTrial;

    public boolean isTrial() {
        return isTrial;
    }

    public boolean isSuccess() {
        return success;
    }

    public Order getOrder() {
        return order;
    }

    public static class Order {
        @SerializedName("invoice_id")
        @Expose
        private String invoiceId;

        public String getInvoiceId() {
            return invoiceId;
        }
    }
}
