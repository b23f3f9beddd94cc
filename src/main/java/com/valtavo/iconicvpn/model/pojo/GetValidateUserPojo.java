/*
 * Gson reads one flat JSON record for a user's service into this class: account fields, billing
 * fields, server assignment, limits and usage, and status. Almost every value is kept as the
 * String the JSON carries. The server hostname and server IP are typed Object, and two nested
 * objects are read into ConfigoptionsPojo and CustomfieldsPojo. Each @SerializedName ties a field
 * to its exact JSON key, so renaming a Java field does not change the mapping, but editing the
 * annotation string changes which key is read. Keys absent from the JSON leave their fields null,
 * so any getter may return null.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetValidateUserPojo {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("clientid")
    private String clientid;
    @Expose
    @SerializedName("orderid")
    private String orderid;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * The password arrives as a plain String like the other fields. If this object is serialized
     * with Gson, the password is written back out under the same key.
     */
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("regdate")
    private String regdate;
    @Expose
    @SerializedName("billingcycle")
    private String billingcycle;
    /**
     * Amounts stay as the JSON's text, not parsed numbers. A caller that needs arithmetic must
     * parse them and handle a null or non-numeric value itself.
     */
    @Expose
    @SerializedName("firstpaymentamount")
    private String firstpaymentamount;
    @Expose
    @SerializedName("recurringamount")
    private String recurringamount;
    @Expose
    @SerializedName("paymentmethod")
    private String paymentmethod;
    @Expose
    @SerializedName("paymentmethodname")
    private String paymentmethodname;
    @Expose
    @SerializedName("domain")
    private String domain;
    @Expose
    @SerializedName("serverid")
    private String serverid;
    /**
     * This field is typed Object, so Gson picks the runtime type from the JSON token. A string
     * becomes String, a number becomes Double, an object becomes a map, an array becomes a list,
     * and null stays null. Callers must check with instanceof before casting.
     */
    @Expose
    @SerializedName("serverhostname")
    private Object serverhostname;
    @Expose
    @SerializedName("dedicatedip")
    private String dedicatedip;
    /**
     * This field has the same Object typing as serverhostname. For example, the JSON value 10
     * arrives as Double 10.0, so casting the result to String or Integer throws
     * ClassCastException.
     */
    @Expose
    @SerializedName("serverip")
    private Object serverip;
    @Expose
    @SerializedName("servername")
    private String servername;
    @Expose
    @SerializedName("suspensionreason")
    private String suspensionreason;
    @Expose
    @SerializedName("promoid")
    private String promoid;
    @Expose
    @SerializedName("subscriptionid")
    private String subscriptionid;
    /**
     * The key is spelled "overideautosuspend" with a single r, and this annotation must match that
     * exact spelling for the value to be read.
     */
    @Expose
    @SerializedName("overideautosuspend")
    private String overideautosuspend;
    @Expose
    @SerializedName("overidesuspenduntil")
    private String overidesuspenduntil;
    @Expose
    @SerializedName("ns1")
    private String ns1;
    @Expose
    @SerializedName("ns2")
    private String ns2;
    /**
     * Limits and usage figures are strings too. Comparing bwusage against bwlimit means parsing
     * both first, and either one may be null.
     */
    @Expose
    @SerializedName("bwlimit")
    private String bwlimit;
    @Expose
    @SerializedName("disklimit")
    private String disklimit;
    @Expose
    @SerializedName("bwusage")
    private String bwusage;
    @Expose
    @SerializedName("diskusage")
    private String diskusage;
    /**
     * assignedips is one String, not a list, so several addresses come in whatever single text
     * form the JSON uses.
     */
    @Expose
    @SerializedName("assignedips")
    private String assignedips;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("pid")
    private String pid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("groupname")
    private String groupname;
    /**
     * The JSON key uses an underscore while the field is camel case, and the annotation connects
     * the two. Without it, Gson would look for a "translatedGroupname" key and leave this field
     * null.
     */
    @Expose
    @SerializedName("translated_groupname")
    private String translatedGroupname;
    @Expose
    @SerializedName("translated_name")
    private String translatedName;
    /**
     * Gson builds a ConfigoptionsPojo from the nested JSON object under this key, and that class's
     * own annotations decide which inner keys are read.
     */
    @Expose
    @SerializedName("configoptions")
    private ConfigoptionsPojo configoptions;
    /**
     * The "customfields" object is read into a CustomfieldsPojo, whose list holds the entries
     * under its "customfield" key. Reaching an entry takes two null checks: one for this object
     * and one for its list.
     */
    @Expose
    @SerializedName("customfields")
    private CustomfieldsPojo customfields;
    @Expose
    @SerializedName("nextduedate")
    private String nextduedate;
    @Expose
    @SerializedName("lastupdate")
    private String lastupdate;
    /**
     * status is free text from the JSON. Code that tests it should compare the exact string and
     * guard against null.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getBillingcycle() {
        return billingcycle;
    }

    public void setBillingcycle(String billingcycle) {
        this.billingcycle = billingcycle;
    }

    public String getFirstpaymentamount() {
        return firstpaymentamount;
    }

    public void setFirstpaymentamount(String firstpaymentamount) {
        this.firstpaymentamount = firstpaymentamount;
    }

    public String getRecurringamount() {
        return recurringamount;
    }

    public void setRecurringamount(String recurringamount) {
        this.recurringamount = recurringamount;
    }

    public String getPaymentmethod() {
        return paymentmethod;
    }

    public void setPaymentmethod(String paymentmethod) {
        this.paymentmethod = paymentmethod;
    }

    public String getPaymentmethodname() {
        return paymentmethodname;
    }

    public void setPaymentmethodname(String paymentmethodname) {
        this.paymentmethodname = paymentmethodname;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    /**
     * Returns the raw Object Gson produced, so the caller decides how to treat a String, Double,
     * map or list.
     */
    public Object getServerhostname() {
        return serverhostname;
    }

    /**
     * Accepts any Object. If the record is serialized with Gson, the value is written under
     * "serverhostname" in the shape of its runtime type, so a map goes out as a nested JSON
     * object.
     */
    public void setServerhostname(Object serverhostname) {
        this.serverhostname = serverhostname;
    }

    public String getDedicatedip() {
        return dedicatedip;
    }

    public void setDedicatedip(String dedicatedip) {
        this.dedicatedip = dedicatedip;
    }

    public Object getServerip() {
        return serverip;
    }

    public void setServerip(Object serverip) {
        this.serverip = serverip;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getSuspensionreason() {
        return suspensionreason;
    }

    public void setSuspensionreason(String suspensionreason) {
        this.suspensionreason = suspensionreason;
    }

    public String getPromoid() {
        return promoid;
    }

    public void setPromoid(String promoid) {
        this.promoid = promoid;
    }

    public String getSubscriptionid() {
        return subscriptionid;
    }

    public void setSubscriptionid(String subscriptionid) {
        this.subscriptionid = subscriptionid;
    }

    public String getOverideautosuspend() {
        return overideautosuspend;
    }

    public void setOverideautosuspend(String overideautosuspend) {
        this.overideautosuspend = overideautosuspend;
    }

    public String getOveridesuspenduntil() {
        return overidesuspenduntil;
    }

    public void setOveridesuspenduntil(String overidesuspenduntil) {
        this.overidesuspenduntil = overidesuspenduntil;
    }

    public String getNs1() {
        return ns1;
    }

    public void setNs1(String ns1) {
        this.ns1 = ns1;
    }

    public String getNs2() {
        return ns2;
    }

    public void setNs2(String ns2) {
        this.ns2 = ns2;
    }

    public String getBwlimit() {
        return bwlimit;
    }

    public void setBwlimit(String bwlimit) {
        this.bwlimit = bwlimit;
    }

    public String getDisklimit() {
        return disklimit;
    }

    public void setDisklimit(String disklimit) {
        this.disklimit = disklimit;
    }

    public String getBwusage() {
        return bwusage;
    }

    public void setBwusage(String bwusage) {
        this.bwusage = bwusage;
    }

    public String getDiskusage() {
        return diskusage;
    }

    public void setDiskusage(String diskusage) {
        this.diskusage = diskusage;
    }

    public String getAssignedips() {
        return assignedips;
    }

    public void setAssignedips(String assignedips) {
        this.assignedips = assignedips;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getTranslatedGroupname() {
        return translatedGroupname;
    }

    public void setTranslatedGroupname(String translatedGroupname) {
        this.translatedGroupname = translatedGroupname;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    public ConfigoptionsPojo getConfigoptions() {
        return configoptions;
    }

    public void setConfigoptions(ConfigoptionsPojo configoptions) {
        this.configoptions = configoptions;
    }

    /**
     * Returns null when the key is absent, and even when present, the list inside may still be
     * null.
     */
    public CustomfieldsPojo getCustomfields() {
        return customfields;
    }

    public void setCustomfields(CustomfieldsPojo customfields) {
        this.customfields = customfields;
    }

    public String getNextduedate() {
        return nextduedate;
    }

    public void setNextduedate(String nextduedate) {
        this.nextduedate = nextduedate;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
