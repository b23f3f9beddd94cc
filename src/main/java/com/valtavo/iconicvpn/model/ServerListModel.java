/*
 * Describes one server entry with connection details, credentials, display data and load-balancing
 * data, filled through setters rather than by Gson, since no field carries a serialization
 * annotation. Every String field starts as an empty string, so its getter returns "" rather than
 * null until a setter stores something else, while lb starts null, latency at 0 and both booleans
 * false. Nothing is validated or derived: each getter returns exactly what its setter last stored.
 */
package com.valtavo.iconicvpn.model;

import org.json.JSONArray;

public class ServerListModel {
    private String flagURL = "";

    /**
     * Primitive float starting at 0; getLatency boxes it to a Float and setLatency unboxes its
     * argument.
     */
    private float latency ;

    /**
     * Starts false and changes only through setAuthRequired.
     */
    private  boolean isAuthRequired = false;

    private String serverName = "";

    private String userName = "";

    private String passeword = "";

    private String serverFilePath = "";

    private String serverIP = "";

    /**
     * Ports are kept as strings, one per protocol, so no numeric range check happens here.
     */
    private String serverPort_IKEV2 = "";

    private String serverPort_OpenVPN = "";

    private String type = "";

    private String ovpn = "";

    private String groupName = "";

    private String status = "";

    private String pem = "";

    private String onlineUser = "";

    /**
     * Kept as free text rather than a boolean; no values are checked here.
     */
    private String serverEnabledOrDisabled = "";

    private boolean isDefault = false;

    /**
     * An org.json array with no initial value, so getLB returns null until setLB is called.
     */
    private JSONArray lb;

    public JSONArray getLB() {
        return lb;
    }

    public void setLB(JSONArray lb) {
        this.lb = lb;
    }

    public  String getFlagURL () {
        return flagURL;
    }

    public void setFlagURL(String flagURL) {
        this.flagURL = flagURL;
    }

    public boolean isAuthRequired() {
        return isAuthRequired;
    }

    public void setAuthRequired(boolean isAuthRequired) {
        this.isAuthRequired = isAuthRequired;
    }

    public  String getServerName () {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public  String getUserName () {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public  String getPasseword () {
        return passeword;
    }

    public void setPasseword(String passeword) {
        this.passeword = passeword;
    }

    public  String getServerFilePath () {
        return serverFilePath;
    }

    public void setServerFilePath(String serverFilePath) {
        this.serverFilePath = serverFilePath;
    }

    public  String getServerIP () {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public  String getServerPort_IKEV2 () {
        return serverPort_IKEV2;
    }

    public void setServerPort_IKEV2(String serverPort_IKEV2) {
        this.serverPort_IKEV2 = serverPort_IKEV2;
    }

    public  String getServerPort_OpenVPN () {
        return serverPort_OpenVPN;
    }

    public void setServerPort_OpenVPN(String serverPort_OpenVPN) {
        this.serverPort_OpenVPN = serverPort_OpenVPN;
    }

    public  String getType () {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public  String getOVPN () {
        return ovpn;
    }

    public void setOVPN(String ovpn) {
        this.ovpn = ovpn;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public  String getGroupName () {
        return groupName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public  String getStatus () {
        return status;
    }

    public void setPem(String pem) {
        this.pem = pem;
    }


    public void setOnlineUser(String onlineUser) {
        this.onlineUser = onlineUser;
    }

    public  String getPem () {
        return pem;
    }
    public  String getOnlineUser () {
        return onlineUser;
    }
    /**
     * Always returns a non-null Float, because it boxes the primitive field.
     */
    public  Float getLatency () {
        return latency;
    }
    /**
     * The argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setLatency(Float latency) {
        this.latency = latency;
    }
    public  String getServerEnabledOrDisabled () {
        return serverEnabledOrDisabled;
    }

    public void setServerEnabledOrDisabled(String serverEnabledOrDisabled) {
        this.serverEnabledOrDisabled = serverEnabledOrDisabled;
    }
    /**
     * Reads the flag that setDefault writes; it starts false.
     */
    public  boolean getIsDefault () {
        return isDefault;
    }
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
