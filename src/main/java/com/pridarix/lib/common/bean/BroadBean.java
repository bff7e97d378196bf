/*
 * A serializable data holder for a broadcast-style message: text, icon and image urls, a target
 * url, a delay, and show and style types. Each field has a plain getter and setter with no checks
 * or defaults, so every value starts as null until set. Because it implements Serializable,
 * instances can be put into a Bundle or Intent as a whole.
 */
package com.pridarix.lib.common.bean;

import java.io.Serializable;

public class BroadBean implements Serializable{

    /**
     * Held as a String like every field here, so this class does no numeric parsing or range
     * checking of the delay.
     */
    private String delayTime;
    private String gotoUrl;
    private String iconUrl;
    private String imgUrl;
    private String msg;
    private String showType;
    private String styleType;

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
