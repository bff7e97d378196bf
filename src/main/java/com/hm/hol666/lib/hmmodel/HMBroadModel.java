/*
 * Holds one broadcast-style message as strings: its text, show and style type codes, image and
 * icon URLs, a delay and a target URL. The accessors only read and write fields, and anything
 * unset is null.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMBroadModel implements Serializable {

    private String showType;
    private String msg;
    /**
     * Stored as a String, so converting it to a time value and handling a null or non-numeric
     * delay is left to the caller.
     */
    private String delayTime;
    private String gotoUrl;
    private String styleType;
    private String imgUrl;
    private String iconUrl;

    public String getDelayTime() {
        return delayTime;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getShowType() {
        return showType;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }
}
