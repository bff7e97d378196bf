/*
 * Carries a boost offer's display text, button labels and target URL, together with a countdown
 * expressed as total and remaining seconds. It is a plain mutable Serializable bean: each getter
 * returns its field and each setter overwrites it, with no derived values or checks.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMBoostInfoModel implements Serializable {

    private String type;
    /**
     * A String, so the percentage is passed through as given, with no numeric parsing here.
     */
    private String boostPercentNum;
    private int totalSeconds;
    /**
     * Nothing keeps this within 0 to totalSeconds. Both ints default to 0 when unset, so a caller
     * dividing leftSeconds by totalSeconds has to guard against a zero total.
     */
    private int leftSeconds;
    private String title;
    private String content;
    private String buttonName;
    private String buttonGotoUrl;
    private String from;
    private String cancelButtonName;

    public String getBoostPercentNum() {
        return boostPercentNum;
    }

    public String getButtonGotoUrl() {
        return buttonGotoUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getCancelButtonName() {
        return cancelButtonName;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public String getType() {
        return type;
    }

    public void setBoostPercentNum(String boostPercentNum) {
        this.boostPercentNum = boostPercentNum;
    }

    public void setButtonGotoUrl(String buttonGotoUrl) {
        this.buttonGotoUrl = buttonGotoUrl;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCancelButtonName(String cancelButtonName) {
        this.cancelButtonName = cancelButtonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void setType(String type) {
        this.type = type;
    }
}
