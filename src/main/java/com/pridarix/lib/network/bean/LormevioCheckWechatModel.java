/*
 * Holds the text, count and banner image for a popup with use and cancel buttons, as a plain
 * Serializable bean with get/set pairs and no logic.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioCheckWechatModel implements Serializable {

    /**
     * nums is an int while numDesc is separate text; neither is derived from the other here, so
     * the data source must keep them consistent.
     */
    private int nums;
    private String bannerUrl;
    private String cancelButtonName;
    private String numDesc;
    private String popTitle;
    private String useButtonName;
    private String useButtonSub;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getCancelButtonName() {
        return cancelButtonName;
    }

    public void setCancelButtonName(String cancelButtonName) {
        this.cancelButtonName = cancelButtonName;
    }

    public String getNumDesc() {
        return numDesc;
    }

    public void setNumDesc(String numDesc) {
        this.numDesc = numDesc;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

    public String getUseButtonName() {
        return useButtonName;
    }

    public void setUseButtonName(String useButtonName) {
        this.useButtonName = useButtonName;
    }

    public String getUseButtonSub() {
        return useButtonSub;
    }

    public void setUseButtonSub(String useButtonSub) {
        this.useButtonSub = useButtonSub;
    }
}
