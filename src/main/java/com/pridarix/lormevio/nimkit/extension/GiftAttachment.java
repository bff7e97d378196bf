/*
 * Describes a gift sent in chat as custom message type 9. It holds an amount, display texts for
 * sender and receiver, gift names and types for both sides, image, audio and animation URLs, a
 * vibrate flag and a count. convertToJsonObject puts every field under its key constant, and
 * parseData reads the same keys back, so those constants form the contract between sending and
 * receiving. Callers fill a new instance through the setters before sending, and read an incoming
 * one through the getters after parseData has run.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class GiftAttachment extends CustomAttachment {

    /**
     * The amount is kept as a string and copied through unchanged; nothing here parses it as a
     * number.
     */
    private String amount;
    private String fromText;
    private String toText;
    private String giftType;
    private String toGiftType;
    private String giftName;
    private String toGiftName;
    private String giftImgUrl;
    private String audioUrl;
    private boolean checkVibrate;
    private String pagUrl;
    /**
     * The count is 0 on a fresh instance, and parseData overwrites it only when its key is
     * present.
     */
    private int giftNum;
    /**
     * 赠送金额描述;
     */
    private String toCoinText;
    private String fromCoinText;

    /**
     * Each key constant is used by both convertToJsonObject and parseData, so renaming a string
     * changes what is sent and what is read at the same time.
     */
    private final String AMOUNT = "amount";
    private final String FROM_TXT = "fromText";
    private final String TO_TXT = "toText";
    private final String NAME = "giftName";
    private final String TONAME = "toGiftName";
    private final String TOCOINTEXT = "toCoinText";
    private final String FROMCOINTEXT = "fromCoinText";
    private final String GIFTTYPE = "giftType";
    private final String TOGIFTTYPE = "toGiftType";
    private final String AUDIOURL = "audioUrl";
    private final String CHECKVIBRATE = "checkVibrate";
    private final String PAGURL = "pagUrl";
    private final String GIFTIMGURL = "giftImgUrl";
    private final String GIFTNUM = "giftNum";


    public GiftAttachment() {
        // 9 is the type passed along with this payload when toJson packs it.
        super(9);
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(AMOUNT, amount);
        jsonObject.put(FROM_TXT, fromText);
        jsonObject.put(TO_TXT, toText);
        jsonObject.put(GIFTTYPE, giftType);
        jsonObject.put(NAME, giftName);
        jsonObject.put(TOCOINTEXT, toCoinText);
        jsonObject.put(FROMCOINTEXT, fromCoinText);
        jsonObject.put(TONAME, toGiftName);
        jsonObject.put(TOGIFTTYPE, toGiftType);
        jsonObject.put(GIFTIMGURL, giftImgUrl);
        jsonObject.put(AUDIOURL, audioUrl);
        jsonObject.put(CHECKVIBRATE, checkVibrate);
        jsonObject.put(PAGURL, pagUrl);
        jsonObject.put(GIFTNUM, giftNum);
        return jsonObject;
    }

    public String getAmount() {
        return amount;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getFromCoinText() {
        return fromCoinText;
    }

    public String getFromText() {
        return fromText;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() { return giftNum; }

    public String getGiftType() {
        return giftType;
    }

    public String getPagUrl() {
        return pagUrl;
    }

    public String getToCoinText() {
        return toCoinText;
    }

    public String getToGiftName() {
        return toGiftName;
    }

    public String getToGiftType() {
        return toGiftType;
    }

    public String getToText() {
        return toText;
    }

    public boolean isCheckVibrate() {
        return checkVibrate;
    }

    @Override
    public void parseData(JSONObject data) {
        // The string fields are read with getString, which gives null for an absent key, so each
        // missing key clears its field instead of keeping an earlier value.
        amount = data.getString(AMOUNT);
        fromText = data.getString(FROM_TXT);
        toText = data.getString(TO_TXT);
        giftType = data.getString(GIFTTYPE);
        giftName = data.getString(NAME);
        toCoinText = data.getString(TOCOINTEXT);
        fromCoinText = data.getString(FROMCOINTEXT);
        toGiftName = data.getString(TONAME);
        toGiftType = data.getString(TOGIFTTYPE);
        audioUrl = data.getString(AUDIOURL);
        // getBooleanValue yields false when the key is absent, so a payload without checkVibrate
        // reads as no vibration.
        checkVibrate = data.getBooleanValue(CHECKVIBRATE);
        pagUrl = data.getString(PAGURL);
        giftImgUrl = data.getString(GIFTIMGURL);
        // Guarded so that a payload lacking giftNum keeps the current value (0 on a new instance)
        // instead of unboxing a null Integer.
        if (data.containsKey(GIFTNUM)) {
            giftNum = data.getInteger(GIFTNUM);
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCheckVibrate(boolean checkVibrate) {
        this.checkVibrate = checkVibrate;
    }

    public void setFromCoinText(String fromCoinText) {
        this.fromCoinText = fromCoinText;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) { this.giftNum = giftNum;}

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    public void setToCoinText(String toCoinText) {
        this.toCoinText = toCoinText;
    }

    public void setToGiftName(String toGiftName) {
        this.toGiftName = toGiftName;
    }

    public void setToGiftType(String toGiftType) {
        this.toGiftType = toGiftType;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

}
