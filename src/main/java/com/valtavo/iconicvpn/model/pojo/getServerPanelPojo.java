package com.valtavo.iconicvpn.model.pojo;

import e3.a_2;
import e3.c_2;

public class getServerPanelPojo {
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("server_ip")
    private String serverIp;
    @a_2
    @c_2("server_ipv4")
    private Object serverIpv4;
    @a_2
    @c_2("server_name")
    private String serverName;
    @a_2
    @c_2("server_port")
    private String serverPort;
    @a_2
    @c_2("radius_secret")
    private Object radiusSecret;
    @a_2
    @c_2("server_group_id")
    private Integer serverGroupId;
    @a_2
    @c_2("server_group")
    private Object serverGroup;
    @a_2
    @c_2("flag")
    private Object flag;
    @a_2
    @c_2("dns")
    private String dns;
    @a_2
    @c_2("dns1")
    private String dns1;
    @a_2
    @c_2("dns2")
    private String dns2;
    @a_2
    @c_2("ovpn")
    private String ovpn;
    @a_2
    @c_2("protocol")
    private String protocol;
    @a_2
    @c_2("port")
    private String port;
    @a_2
    @c_2("sshport")
    private String sshport;
    @a_2
    @c_2("logging")
    private String logging;
    @a_2
    @c_2("logintype")
    private String logintype;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("onlineusers")
    private Integer onlineusers;
    @a_2
    @c_2("max_connection")
    private Object maxConnection;
    @a_2
    @c_2("ipv6")
    private String ipv6;
    @a_2
    @c_2("mainserver")
    private Object mainserver;
    @a_2
    @c_2("enableProxy")
    private Object enableProxy;
    @a_2
    @c_2("proxyserver")
    private Object proxyserver;
    @a_2
    @c_2("proxyport")
    private Object proxyport;
    @a_2
    @c_2("customport")
    private Object customport;
    @a_2
    @c_2("proxyretry")
    private String proxyretry;
    @a_2
    @c_2("customheader")
    private Object customheader;
    @a_2
    @c_2("customheader2")
    private Object customheader2;
    @a_2
    @c_2("customheaderenb1")
    private String customheaderenb1;
    @a_2
    @c_2("customheaderenb2")
    private String customheaderenb2;
    @a_2
    @c_2("createdAt")
    private String createdAt;
    @a_2
    @c_2("updatedAt")
    private String updatedAt;
    @a_2
    @c_2("bandwidth_usage")
    private Object bandwidthUsage;
    @a_2
    @c_2("server_enable")
    private String serverEnable;
    @a_2
    @c_2("service_status")
    private String serviceStatus;
    @a_2
    @c_2("server_category")
    private String serverCategory;
    @a_2
    @c_2("cpu")
    private String cpu;
    @a_2
    @c_2("memory")
    private String memory;
    @a_2
    @c_2("disk")
    private String disk;
    @a_2
    @c_2("download")
    private String download;
    @a_2
    @c_2("upload")
    private String upload;
    @a_2
    @c_2("totald")
    private String totald;
    @a_2
    @c_2("downspeed")
    private String downspeed;
    @a_2
    @c_2("upspeed")
    private String upspeed;
    @a_2
    @c_2("createdUploaded")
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
    public Integer getOnlineusers() {
        return onlineusers;
    }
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
