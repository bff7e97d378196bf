/*
 * Holds a type-11 message made of nine fields such as accountId, avatarGif, vipLevel, text and
 * sex. parseData fills all nine from the data object, and getters and setters expose them one at a
 * time.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class ShockAttachment extends CustomAttachment {

    private String accountId;
    private String avatarGif;
    private String msgTopUserFrom;
    private String popBtnName;
    private String popText;
    private String realPersonAuthStatus;
    private int sex;
    private String text;
    private String vipLevel;


    public ShockAttachment() {
        // 11 is the type code that NimCustomAttachParser maps to this class.
        super(11);
    }

    @Override
    public JSONObject convertToJsonObject() {
        return null;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getMsgTopUserFrom() {
        return msgTopUserFrom;
    }



    public String getPopBtnName() {
        return popBtnName;
    }

    public String getPopText() {
        return popText;
    }


    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    /**
     * sex stays 0 until parseData or setSex assigns it.
     */
    public int getSex() {
        return sex;
    }

    public String getText() {
        return text;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void parseData(JSONObject data) {
        // The keys are literals here rather than constants, and a nested "data" key is not
        // unwrapped, so the object passed in must hold the keys directly.
        avatarGif = data.getString("avatarGif");
        popText = data.getString("popText");
        popBtnName = data.getString("popBtnName");
        msgTopUserFrom = data.getString("msgTopUserFrom");
        realPersonAuthStatus = data.getString("realPersonAuthStatus");
        accountId = data.getString("accountId");
        vipLevel = data.getString("vipLevel");
        text = data.getString("text");
        // sex is read last and unboxed, so an absent "sex" throws only after the other eight
        // fields are already assigned.
        sex = data.getInteger("sex");

    }


    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setMsgTopUserFrom(String msgTopUserFrom) {
        this.msgTopUserFrom = msgTopUserFrom;
    }

    public void setPopBtnName(String popBtnName) {
        this.popBtnName = popBtnName;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
