/*
 * Mutable holder for one app entry in a list: package name, label and icon, plus an id and a
 * checked flag kept as a String. Each field stays null, and id 0, until its setter runs.
 */
package com.valtavo.iconicvpn.model;

import android.graphics.drawable.Drawable;

public class AppsListModel {
    private int id;
    private String pkgName;
    private String appName;
    private Drawable appIcon;
    private String isChecked;

    public void setId(int id) {
        this.id = id;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
