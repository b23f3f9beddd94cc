/*
 * Gson reads one server entry into this class: addresses and ports, DNS, ovpn text, proxy and
 * header settings, status flags, and load and traffic figures. Field types follow the JSON shape:
 * id, group id and online-user count are Integer, many settings are String, and fields whose JSON
 * type varies are Object. This class is the element type of the server list in
 * getServersPanelPojo. Its getters and setters only read and write fields and do no conversion or
 * checking.
 */
package com.valtavo.iconicvpn.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getServerPanelPojo {
    /**
     * Integer rather than int, so a missing "id" key gives null instead of 0. A quoted "7" still
     * parses to 7, but "abc" or 7.5 makes Gson throw during parsing.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * server_ip is a String while server_ipv4 is an Object, so the two address fields need
     * different handling. Only this one can be used as text without a type check.
     */
    @Expose
    @SerializedName("server_ip")
    private String serverIp;
    @Expose
    @SerializedName("server_ipv4")
    private Object serverIpv4;
    @Expose
    @SerializedName("server_name")
    private String serverName;
    @Expose
    @SerializedName("server_port")
    private String serverPort;
    /**
     * This field is an Object like the other loosely typed ones. Gson yields a String for text, a
     * Double for numbers, a Boolean, a map for objects, a list for arrays, or null.
     */
    @Expose
    @SerializedName("radius_secret")
    private Object radiusSecret;
    @Expose
    @SerializedName("server_group_id")
    private Integer serverGroupId;
    @Expose
    @SerializedName("server_group")
    private Object serverGroup;
    /**
     * The shape of flag depends on the JSON, so a caller expecting a String must check with
     * instanceof first.
     */
    @Expose
    @SerializedName("flag")
    private Object flag;
    @Expose
    @SerializedName("dns")
    private String dns;
    @Expose
    @SerializedName("dns1")
    private String dns1;
    @Expose
    @SerializedName("dns2")
    private String dns2;
    @Expose
    @SerializedName("ovpn")
    private String ovpn;
    @Expose
    @SerializedName("protocol")
    private String protocol;
    /**
     * port, sshport and server_port are Strings, so a caller needing a number must parse them. For
     * example, "443" becomes 443 via Integer.parseInt, which throws on null or non-digit text.
     */
    @Expose
    @SerializedName("port")
    private String port;
    @Expose
    @SerializedName("sshport")
    private String sshport;
    @Expose
    @SerializedName("logging")
    private String logging;
    @Expose
    @SerializedName("logintype")
    private String logintype;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * onlineusers is an Integer but max_connection is an Object, so comparing them means unboxing
     * one and converting the other. For instance, the JSON number 10 arrives as Double 10.0 and
     * needs intValue() first.
     */
    @Expose
    @SerializedName("onlineusers")
    private Integer onlineusers;
    /**
     * The key is the singular "max_connection", unlike the "max_connections" key in
     * getServersPanelPojo and MaxConnectionPojo. A "max_connections" key on a server entry would
     * not be read into this field.
     */
    @Expose
    @SerializedName("max_connection")
    private Object maxConnection;
    @Expose
    @SerializedName("ipv6")
    private String ipv6;
    @Expose
    @SerializedName("mainserver")
    private Object mainserver;
    /**
     * enableProxy is an Object, so a JSON true arrives as a Boolean and a JSON "1" arrives as a
     * String. Any check on it has to cover whichever form the JSON sends.
     */
    @Expose
    @SerializedName("enableProxy")
    private Object enableProxy;
    @Expose
    @SerializedName("proxyserver")
    private Object proxyserver;
    @Expose
    @SerializedName("proxyport")
    private Object proxyport;
    @Expose
    @SerializedName("customport")
    private Object customport;
    /**
     * proxyretry is a String, unlike the Object-typed proxyserver and proxyport beside it. Gson
     * still accepts a JSON number here and stores, for example, 3 as the text "3".
     */
    @Expose
    @SerializedName("proxyretry")
    private String proxyretry;
    @Expose
    @SerializedName("customheader")
    private Object customheader;
    @Expose
    @SerializedName("customheader2")
    private Object customheader2;
    /**
     * The two enable flags are Strings, while the header values they sit beside are Object.
     */
    @Expose
    @SerializedName("customheaderenb1")
    private String customheaderenb1;
    @Expose
    @SerializedName("customheaderenb2")
    private String customheaderenb2;
    /**
     * createdAt and updatedAt keep the JSON's text, and no date parsing happens in this class.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * bandwidth_usage is an Object, while download, upload and the speed fields below it are
     * Strings.
     */
    @Expose
    @SerializedName("bandwidth_usage")
    private Object bandwidthUsage;
    @Expose
    @SerializedName("server_enable")
    private String serverEnable;
    @Expose
    @SerializedName("service_status")
    private String serviceStatus;
    @Expose
    @SerializedName("server_category")
    private String serverCategory;
    /**
     * cpu, memory and disk are text, so a JSON number such as 42 is stored as "42" and must be
     * parsed before numeric comparison.
     */
    @Expose
    @SerializedName("cpu")
    private String cpu;
    @Expose
    @SerializedName("memory")
    private String memory;
    @Expose
    @SerializedName("disk")
    private String disk;
    @Expose
    @SerializedName("download")
    private String download;
    @Expose
    @SerializedName("upload")
    private String upload;
    @Expose
    @SerializedName("totald")
    private String totald;
    @Expose
    @SerializedName("downspeed")
    private String downspeed;
    @Expose
    @SerializedName("upspeed")
    private String upspeed;
    @Expose
    @SerializedName("createdUploaded")
    private Object createdUploaded;

    public Integer getId() {
        return id;
    }
    public String getServerIp() {
        return serverIp;
    }
    public Object getServerIpv4() {
        return serverIpv4;
    }
    public String getServerName() {
        return serverName;
    }
    public String getServerPort() {
        return serverPort;
    }
    public Object getRadiusSecret() {
        return radiusSecret;
    }
    public Integer getServerGroupId() {
        return serverGroupId;
    }
    public Object getServerGroup() {
        return serverGroup;
    }
    public Object getFlag() {
        return flag;
    }
    public String getDns() {
        return dns;
    }
    public String getDns1() {
        return dns1;
    }
    public String getDns2() {
        return dns2;
    }
    public String getOvpn() {
        return ovpn;
    }
    public String getProtocol() {
        return protocol;
    }
    public String getPort() {
        return port;
    }
    public String getSshport() {
        return sshport;
    }
    public String getLogging() {
        return logging;
    }
    public String getLogintype() {
        return logintype;
    }
    public String getStatus() {
        return status;
    }
    /**
     * Returns null when the key is absent, and assigning that to an int throws
     * NullPointerException.
     */
    public Integer getOnlineusers() {
        return onlineusers;
    }
    /**
     * The raw value may be a Double, a String or null. For the JSON number 10, ((Number)
     * getMaxConnection()).intValue() gives 10, while a direct cast to Integer throws
     * ClassCastException.
     */
    public Object getMaxConnection() {
        return maxConnection;
    }
    public String getIpv6() {
        return ipv6;
    }
    public Object getMainserver() {
        return mainserver;
    }
    public Object getEnableProxy() {
        return enableProxy;
    }
    public Object getProxyserver() {
        return proxyserver;
    }
    public Object getProxyport() {
        return proxyport;
    }
    public Object getCustomport() {
        return customport;
    }
    public String getProxyretry() {
        return proxyretry;
    }
    public Object getCustomheader() {
        return customheader;
    }
    public Object getCustomheader2() {
        return customheader2;
    }
    public String getCustomheaderenb1() {
        return customheaderenb1;
    }
    public String getCustomheaderenb2() {
        return customheaderenb2;
    }
    public String getCreatedAt() {
        return createdAt;
    }
    public String getUpdatedAt() {
        return updatedAt;
    }
    public Object getBandwidthUsage() {
        return bandwidthUsage;
    }
    public String getServerEnable() {
        return serverEnable;
    }
    public String getServiceStatus() {
        return serviceStatus;
    }
    public String getServerCategory() {
        return serverCategory;
    }
    public String getCpu() {
        return cpu;
    }
    public String getMemory() {
        return memory;
    }
    public String getDisk() {
        return disk;
    }
    public String getDownload() {
        return download;
    }
    public String getUpload() {
        return upload;
    }
    public String getTotald() {
        return totald;
    }
    public String getDownspeed() {
        return downspeed;
    }
    public String getUpspeed() {
        return upspeed;
    }
    public Object getCreatedUploaded() {
        return createdUploaded;
    }
    /**
     * Setters only assign the field, and nothing validates or converts the value passed in.
     */
    public void setId(Integer id) {
        this.id = id;
    }
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
    public void setServerIpv4(Object serverIpv4) {
        this.serverIpv4 = serverIpv4;
    }
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }
    public void setRadiusSecret(Object radiusSecret) {
        this.radiusSecret = radiusSecret;
    }
    public void setServerGroupId(Integer serverGroupId) {
        this.serverGroupId = serverGroupId;
    }
    public void setServerGroup(Object serverGroup) {
        this.serverGroup = serverGroup;
    }
    public void setFlag(Object flag) {
        this.flag = flag;
    }
    public void setDns(String dns) {
        this.dns = dns;
    }
    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }
    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }
    public void setOvpn(String ovpn) {
        this.ovpn = ovpn;
    }
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
    public void setPort(String port) {
        this.port = port;
    }
    public void setSshport(String sshport) {
        this.sshport = sshport;
    }
    public void setLogging(String logging) {
        this.logging = logging;
    }
    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setOnlineusers(Integer onlineusers) {
        this.onlineusers = onlineusers;
    }
    /**
     * An Integer may be passed here since the type is Object, and Gson would then write it as a
     * number under "max_connection".
     */
    public void setMaxConnection(Object maxConnection) {
        this.maxConnection = maxConnection;
    }
    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }
    public void setMainserver(Object mainserver) {
        this.mainserver = mainserver;
    }
    public void setEnableProxy(Object enableProxy) {
        this.enableProxy = enableProxy;
    }
    public void setProxyserver(Object proxyserver) {
        this.proxyserver = proxyserver;
    }
    public void setProxyport(Object proxyport) {
        this.proxyport = proxyport;
    }
    public void setCustomport(Object customport) {
        this.customport = customport;
    }
    public void setProxyretry(String proxyretry) {
        this.proxyretry = proxyretry;
    }
    public void setCustomheader(Object customheader) {
        this.customheader = customheader;
    }
    public void setCustomheader2(Object customheader2) {
        this.customheader2 = customheader2;
    }
    public void setCustomheaderenb1(String customheaderenb1) {
        this.customheaderenb1 = customheaderenb1;
    }
    public void setCustomheaderenb2(String customheaderenb2) {
        this.customheaderenb2 = customheaderenb2;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
    public void setBandwidthUsage(Object bandwidthUsage) {
        this.bandwidthUsage = bandwidthUsage;
    }
    public void setServerEnable(String serverEnable) {
        this.serverEnable = serverEnable;
    }
    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
    public void setServerCategory(String serverCategory) {
        this.serverCategory = serverCategory;
    }
    public void setCpu(String cpu) {
        this.cpu = cpu;
    }
    public void setMemory(String memory) {
        this.memory = memory;
    }
    public void setDisk(String disk) {
        this.disk = disk;
    }
    public void setDownload(String download) {
        this.download = download;
    }
    public void setUpload(String upload) {
        this.upload = upload;
    }
    public void setTotald(String totald) {
        this.totald = totald;
    }
    public void setDownspeed(String downspeed) {
        this.downspeed = downspeed;
    }
    public void setUpspeed(String upspeed) {
        this.upspeed = upspeed;
    }
    public void setCreatedUploaded(Object createdUploaded) {
        this.createdUploaded = createdUploaded;
    }
}
