package com.valtavo.iconicvpn.model.pojo;

import e3.a_2;
import e3.c_2;

public class GetValidateUserPojo {
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("clientid")
    private String clientid;
    @a_2
    @c_2("orderid")
    private String orderid;
    @a_2
    @c_2("username")
    private String username;
    @a_2
    @c_2("password")
    private String password;
    @a_2
    @c_2("regdate")
    private String regdate;
    @a_2
    @c_2("billingcycle")
    private String billingcycle;
    @a_2
    @c_2("firstpaymentamount")
    private String firstpaymentamount;
    @a_2
    @c_2("recurringamount")
    private String recurringamount;
    @a_2
    @c_2("paymentmethod")
    private String paymentmethod;
    @a_2
    @c_2("paymentmethodname")
    private String paymentmethodname;
    @a_2
    @c_2("domain")
    private String domain;
    @a_2
    @c_2("serverid")
    private String serverid;
    @a_2
    @c_2("serverhostname")
    private Object serverhostname;
    @a_2
    @c_2("dedicatedip")
    private String dedicatedip;
    @a_2
    @c_2("serverip")
    private Object serverip;
    @a_2
    @c_2("servername")
    private String servername;
    @a_2
    @c_2("suspensionreason")
    private String suspensionreason;
    @a_2
    @c_2("promoid")
    private String promoid;
    @a_2
    @c_2("subscriptionid")
    private String subscriptionid;
    @a_2
    @c_2("overideautosuspend")
    private String overideautosuspend;
    @a_2
    @c_2("overidesuspenduntil")
    private String overidesuspenduntil;
    @a_2
    @c_2("ns1")
    private String ns1;
    @a_2
    @c_2("ns2")
    private String ns2;
    @a_2
    @c_2("bwlimit")
    private String bwlimit;
    @a_2
    @c_2("disklimit")
    private String disklimit;
    @a_2
    @c_2("bwusage")
    private String bwusage;
    @a_2
    @c_2("diskusage")
    private String diskusage;
    @a_2
    @c_2("assignedips")
    private String assignedips;
    @a_2
    @c_2("notes")
    private String notes;
    @a_2
    @c_2("pid")
    private String pid;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("groupname")
    private String groupname;
    @a_2
    @c_2("translated_groupname")
    private String translatedGroupname;
    @a_2
    @c_2("translated_name")
    private String translatedName;
    @a_2
    @c_2("configoptions")
    private ConfigoptionsPojo configoptions;
    @a_2
    @c_2("customfields")
    private CustomfieldsPojo customfields;
    @a_2
    @c_2("nextduedate")
    private String nextduedate;
    @a_2
    @c_2("lastupdate")
    private String lastupdate;
    @a_2
    @c_2("status")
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

    public Object getServerhostname() {
        return serverhostname;
    }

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
