/*
 * Carries two parallel sets of display data as a custom message attachment, one keyed "from" and
 * one keyed "to", plus a shared background flag. Each set holds an account id, icon, title, text,
 * go-to URL, custom alert text and an alert flag. convertToJsonObject writes all fifteen fields
 * into a fastjson JSONObject under the string keys held in the constants. parseData reads the same
 * keys back, so an object filled through the setters and converted can be restored field for field
 * by parseData on another instance.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class WxAlertAttachment extends CustomAttachment {
    /**
     * All three flags start false and stay false after parseData when their key is absent, because
     * getBooleanValue yields false for a missing or null value.
     */
    private boolean showBackGround,fromAlert,toAlert;
    /**
     * Each string starts null and is set back to null by parseData when its key is missing, since
     * getString returns null for an absent key.
     */
    private String fromAccountId,fromCustomAlert,toCustomAlert,fromGotoUrl,fromIcon,fromText,fromTitle,toAccountId,toGotoUrl,toIcon,toText,toTitle;
    /**
     * These keys are the only link between convertToJsonObject and parseData; changing one alters
     * the JSON written and read on both sides, so data written under the old key would no longer
     * be picked up.
     */
    private final String SHOWBACKGROUND = "showBackGround";
    private final String FROM_ACCOUNT_ID = "fromAccountId";
    private final String TO_ACCOUNT_ID = "toAccountId";
    private final String FROM_ICON = "fromIcon";
    private final String FROM_TITLE = "fromTitle";
    private final String FROM_TXT = "fromText";
    private final String FROM_GO_TO_URL = "fromGotoUrl";
    private final String FROM_ALERT = "fromAlert";
    private final String TO_ICON = "toIcon";
    private final String TO_TITLE = "toTitle";
    private final String TO_TEXT = "toText";
    private final String TO_GO_TO_URL = "toGotoUrl";
    private final String TO_ALERT = "toAlert";
    private final String FROM_CUSTOM_ALERT = "fromCustomAlert";
    private final String TO_CUSTOM_ALERT = "toCustomAlert";

    public WxAlertAttachment() {
        // Hands the fixed value 10 to the CustomAttachment constructor; this is the only
        // constructor, so every instance carries that same value.
        super(10);
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getFromCustomAlert() {
        return fromCustomAlert;
    }

    public String getFromGotoUrl() {
        return fromGotoUrl;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    public String getFromText() {
        return fromText;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public String getToCustomAlert() {
        return toCustomAlert;
    }

    public String getToGotoUrl() {
        return toGotoUrl;
    }

    public String getToIcon() {
        return toIcon;
    }

    public String getToText() {
        return toText;
    }

    public String getToTitle() {
        return toTitle;
    }

    public boolean isFromAlert() {
        return fromAlert;
    }

    public boolean isShowBackGround() {
        return showBackGround;
    }

    public boolean isToAlert() {
        return toAlert;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setFromAlert(boolean fromAlert) {
        this.fromAlert = fromAlert;
    }

    public void setFromCustomAlert(String fromCustomAlert) {
        this.fromCustomAlert = fromCustomAlert;
    }

    public void setFromGotoUrl(String fromGotoUrl) {
        this.fromGotoUrl = fromGotoUrl;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public void setShowBackGround(boolean showBackGround) {
        this.showBackGround = showBackGround;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    public void setToAlert(boolean toAlert) {
        this.toAlert = toAlert;
    }

    public void setToCustomAlert(String toCustomAlert) {
        this.toCustomAlert = toCustomAlert;
    }

    public void setToGotoUrl(String toGotoUrl) {
        this.toGotoUrl = toGotoUrl;
    }

    public void setToIcon(String toIcon) {
        this.toIcon = toIcon;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

    public void setToTitle(String toTitle) {
        this.toTitle = toTitle;
    }

    @Override
    public JSONObject convertToJsonObject() {
        // Builds a fresh object on each call, so changing the result does not touch this
        // attachment's fields; booleans are stored boxed, and null strings are put as null values
        // under their keys.
        JSONObject data = new JSONObject();
        data.put(FROM_ACCOUNT_ID, fromAccountId);
        data.put(TO_ACCOUNT_ID, toAccountId);
        data.put(FROM_ICON, fromIcon);
        data.put(FROM_TXT, fromText);
        data.put(FROM_TITLE, fromTitle);
        data.put(FROM_GO_TO_URL, fromGotoUrl);
        data.put(FROM_ALERT, fromAlert);
        data.put(TO_ICON, toIcon);
        data.put(TO_TITLE, toTitle);
        data.put(TO_TEXT, toText);
        data.put(TO_ALERT, toAlert);
        data.put(TO_GO_TO_URL, toGotoUrl);
        data.put(FROM_CUSTOM_ALERT,fromCustomAlert);
        data.put(TO_CUSTOM_ALERT, toCustomAlert);
        data.put(SHOWBACKGROUND,showBackGround);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        // Overwrites every field, including those with no matching key, so calling this on a
        // populated instance discards earlier values rather than merging; a null data argument
        // throws at this first lookup.
        fromAccountId = data.getString(FROM_ACCOUNT_ID);
        toAccountId = data.getString(TO_ACCOUNT_ID);
        fromIcon = data.getString(FROM_ICON);
        fromText = data.getString(FROM_TXT);
        fromTitle = data.getString(FROM_TITLE);
        fromGotoUrl = data.getString(FROM_GO_TO_URL);
        fromAlert = data.getBooleanValue(FROM_ALERT);
        toIcon = data.getString(TO_ICON);
        toTitle = data.getString(TO_TITLE);
        toText = data.getString(TO_TEXT);
        fromCustomAlert = data.getString(FROM_CUSTOM_ALERT);
        toCustomAlert = data.getString(TO_CUSTOM_ALERT);
        toGotoUrl = data.getString(TO_GO_TO_URL);
        toAlert = data.getBooleanValue(TO_ALERT);
        showBackGround = data.getBooleanValue(SHOWBACKGROUND);
    }
}
