/*
 * Mutable holder for one VPN profile entry: file name and path, display name, login username and
 * password, flag and server IP, all kept as plain strings. Each field stays null until its setter
 * runs.
 */
package com.valtavo.iconicvpn.model;

public class VPNProfileModelClasss {
    private int id;
    private String filename;
    /**
     * The display name is held apart from filename, and their setters are independent, so nothing
     * keeps the two in step.
     */
    private String profilename;
    private String filepath;
    private String username;
    private String password;
    private String flag;
    private String serverIP;

    public void setId(int id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getProfilename() {
        return profilename;
    }

    public void setProfilename(String profilename) {
        this.profilename = profilename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }
}
