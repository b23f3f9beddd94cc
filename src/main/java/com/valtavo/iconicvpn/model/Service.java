/*
 * Holds one service record as Gson reads it from JSON, including a nested Users object under the
 * "users" key. Each field is bound to its JSON key by @SerializedName; getters and setters only
 * copy values in and out, with no validation or derivation. Fields typed Object take whatever
 * generic value Gson builds from the JSON at that key: a String, a Double for any number, a
 * Boolean, a map for an object, a list for an array, or null.
 */
package com.valtavo.iconicvpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {
    @SerializedName("affiliated")
    @Expose
    private Integer affiliated;
    /**
     * Amount is an Integer, so a JSON number with a fractional part cannot be read into it and
     * Gson fails the whole parse.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    /**
     * Typed Object, so callers must check the runtime type before use; a JSON null leaves it null.
     */
    @SerializedName("completed_date")
    @Expose
    private Object completedDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("first_payment")
    @Expose
    private Integer firstPayment;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("invoice_id")
    @Expose
    private Integer invoiceId;
    /**
     * Dates arrive and stay as raw strings; nothing here parses or compares them.
     */
    @SerializedName("next_due_date")
    @Expose
    private String nextDueDate;
    @SerializedName("note")
    @Expose
    private Object note;
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    /**
     * Typed Object, so a numeric JSON value arrives as a Double and a text value as a String; test
     * with instanceof before use.
     */
    @SerializedName("password")
    @Expose
    private Object password;
    @SerializedName("paymentmethod")
    @Expose
    private String paymentmethod;
    /**
     * Period and term are separate free-text strings, and nothing here checks that they agree.
     */
    @SerializedName("period")
    @Expose
    private String period;
    /**
     * Links to a product by id only; no product object is embedded in this record.
     */
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("promocode")
    @Expose
    private Object promocode;
    @SerializedName("promoused")
    @Expose
    private Object promoused;
    /**
     * Boxed Integer, null when the key is missing, so unbox it only after a null check.
     */
    @SerializedName("recalculate")
    @Expose
    private Integer recalculate;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Typed Object, so an id sent as the number 5 reads back as the Double 5.0, not as an Integer
     * 5.
     */
    @SerializedName("subscription_id")
    @Expose
    private Object subscriptionId;
    @SerializedName("suspended_at")
    @Expose
    private Object suspendedAt;
    @SerializedName("term")
    @Expose
    private String term;
    @SerializedName("termination_date")
    @Expose
    private Object terminationDate;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * userId is a plain Integer field beside the nested users object; nothing here checks that the
     * two agree.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("username")
    @Expose
    private Object username;
    /**
     * Deserialized by Gson as a nested object into Users; null when the JSON has no "users" key or
     * holds null there.
     */
    @SerializedName("users")
    @Expose
    private Users users;

    public Integer getAffiliated() {
        return affiliated;
    }

    public Integer getAmount() {
        return amount;
    }

    public Object getCompletedDate() {
        return completedDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getFirstPayment() {
        return firstPayment;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInvoiceId() {
        return invoiceId;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public Object getNote() {
        return note;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Object getPassword() {
        return password;
    }

    public String getPaymentmethod() {
        return paymentmethod;
    }

    public String getPeriod() {
        return period;
    }

    public Integer getProductId() {
        return productId;
    }

    public Object getPromocode() {
        return promocode;
    }

    public Object getPromoused() {
        return promoused;
    }

    public Integer getRecalculate() {
        return recalculate;
    }

    public String getStatus() {
        return status;
    }

    public Object getSubscriptionId() {
        return subscriptionId;
    }

    public Object getSuspendedAt() {
        return suspendedAt;
    }

    public String getTerm() {
        return term;
    }

    public Object getTerminationDate() {
        return terminationDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public Object getUsername() {
        return username;
    }

    /**
     * Returns the nested object itself, so changes made through it show up in this Service.
     */
    public Users getUsers() {
        return users;
    }

    public void setAffiliated(Integer affiliated) {
        this.affiliated = affiliated;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCompletedDate(Object completedDate) {
        this.completedDate = completedDate;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFirstPayment(Integer firstPayment) {
        this.firstPayment = firstPayment;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setPaymentmethod(String paymentmethod) {
        this.paymentmethod = paymentmethod;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setPromocode(Object promocode) {
        this.promocode = promocode;
    }

    public void setPromoused(Object promoused) {
        this.promoused = promoused;
    }

    public void setRecalculate(Integer recalculate) {
        this.recalculate = recalculate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionId(Object subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setSuspendedAt(Object suspendedAt) {
        this.suspendedAt = suspendedAt;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTerminationDate(Object terminationDate) {
        this.terminationDate = terminationDate;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    /**
     * Stores the given reference as is, without copying it.
     */
    public void setUsers(Users users) {
        this.users = users;
    }
}
