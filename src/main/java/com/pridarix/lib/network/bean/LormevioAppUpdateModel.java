/*
 * Plain mutable holder for update information: a description, a version label, a download address
 * and two version codes, each with a plain getter and setter. It implements Serializable and does
 * no comparison or parsing itself.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;



public class LormevioAppUpdateModel implements Serializable {


    private String desc;
    private String version;
    private String fullUrl;
    /**
     * Both version codes are Strings. Compared as text they order by character, so "10" sorts
     * before "9", and callers must parse them to numbers before deciding which is newer.
     */
    private String versionCode;
    /**
     * Null when never set. Any comparison against it needs a null check first.
     */
    private String minVersionCode;

    public String getDesc() {
        return desc;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getMinVersionCode() {
        return minVersionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setMinVersionCode(String minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }



}
