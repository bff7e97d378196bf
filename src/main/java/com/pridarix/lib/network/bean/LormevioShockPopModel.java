/*
 * Holds pop-up data about one user: account id, avatar, verification status, VIP level, pop-up
 * text and button name, msgTopUserFrom, and text. Every field except text has a setter, so an
 * instance can be filled in code as well as read from a reply.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioShockPopModel implements Serializable {

    private String accountId;

    private String avatarGif;

    private String msgTopUserFrom;

    private String popBtnName;

    private String popText;

    /**
     * Kept as a string status, not a boolean.
     */
    private String realPersonAuthStatus;

    private String vipLevel;

    /**
     * The only field without a setter, so code that builds an instance by hand leaves it null.
     */
    private String text;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public String getMsgTopUserFrom() {
        return msgTopUserFrom;
    }

    public void setMsgTopUserFrom(String msgTopUserFrom) {
        this.msgTopUserFrom = msgTopUserFrom;
    }

    public String getPopBtnName() {
        return popBtnName;
    }

    public void setPopBtnName(String popBtnName) {
        this.popBtnName = popBtnName;
    }

    public String getPopText() {
        return popText;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getText() {
        return text;
    }
}
