/*
 * Holds a type-24 message built from two parallel sets of eight fields, one prefixed from and one
 * prefixed to. Each set has an icon, title, text, goto URL, custom alert, file URL, file lock flag
 * and file label, and a showBackGround flag is added. convertToJsonObject writes all seventeen
 * under the key constants below, and parseData reads them back under the same keys. The three
 * flags are nullable Booleans whose getters report null as false.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class TimelyNewsAttachment extends CustomAttachment {
    /**
     * Each key constant is used by both convertToJsonObject and parseData, so renaming one changes
     * the wire key in both directions at once.
     */
    private static final String FROM_ICON_KEY = "fromIcon";
    private static final String FROM_TITLE_KEY = "fromTitle";
    private static final String FROM_TEXT_KEY = "fromText";
    private static final String FROM_GOTO_URL_KEY = "fromGotoUrl";
    private static final String FROM_CUSTOM_ALERT_KEY = "fromCustomAlert";
    private static final String FROM_FILE_URL_KEY = "fromFileUrl";
    private static final String FROM_FILE_LOCK_KEY = "fromFileLock";
    private static final String FROM_FILE_LABEL_KEY = "fromFileLabel";

    /**
     * The to keys mirror the from keys one for one and differ only in prefix.
     */
    private static final String TO_ICON_KEY = "toIcon";
    private static final String TO_TITLE_KEY = "toTitle";
    private static final String TO_TEXT_KEY = "toText";
    private static final String TO_GOTO_URL_KEY = "toGotoUrl";
    private static final String TO_CUSTOM_ALERT_KEY = "toCustomAlert";
    private static final String TO_FILE_URL_KEY = "toFileUrl";
    private static final String TO_FILE_LOCK_KEY = "toFileLock";
    private static final String TO_FILE_LABEL_KEY = "toFileLabel";

    /**
     * Keys are case-sensitive, so this one is read and written as showBackGround with a capital G.
     */
    private static final String SHOW_BACKGROUND_KEY = "showBackGround";

    private String fromIcon;
    private String fromTitle;
    private String fromText;
    private String fromGotoUrl;
    private String fromCustomAlert;
    private String fromFileUrl;
    /**
     * This is a Boolean rather than a boolean, so a lock flag absent from the data stays null
     * instead of defaulting; getFromFileLock turns that null into false.
     */
    private Boolean fromFileLock;
    private String fromFileLabel;

    private String toIcon;
    private String toTitle;
    private String toText;
    private String toGotoUrl;
    private String toCustomAlert;
    private String toFileUrl;
    private Boolean toFileLock;
    private String toFileLabel;

    /**
     * Follows the same nullable pattern as the two lock flags.
     */
    private Boolean showBackGround;

    public TimelyNewsAttachment() {
        // 24 is the type code that NimCustomAttachParser maps to this class.
        super(24);
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject object = new JSONObject();
        object.put(FROM_ICON_KEY, fromIcon);
        object.put(FROM_TITLE_KEY, fromTitle);
        object.put(FROM_TEXT_KEY, fromText);
        object.put(FROM_GOTO_URL_KEY, fromGotoUrl);
        object.put(FROM_CUSTOM_ALERT_KEY, fromCustomAlert);
        object.put(FROM_FILE_URL_KEY, fromFileUrl);
        // A null flag is put here as null, not false, even though its getter would report false.
        object.put(FROM_FILE_LOCK_KEY, fromFileLock);
        object.put(FROM_FILE_LABEL_KEY, fromFileLabel);

        object.put(TO_ICON_KEY, toIcon);
        object.put(TO_TITLE_KEY, toTitle);
        object.put(TO_TEXT_KEY, toText);
        object.put(TO_GOTO_URL_KEY, toGotoUrl);
        object.put(TO_CUSTOM_ALERT_KEY, toCustomAlert);
        object.put(TO_FILE_URL_KEY, toFileUrl);
        object.put(TO_FILE_LOCK_KEY, toFileLock);
        object.put(TO_FILE_LABEL_KEY, toFileLabel);

        object.put(SHOW_BACKGROUND_KEY, showBackGround);

        return object;
    }

    public String getFromCustomAlert() {
        return fromCustomAlert;
    }

    public String getFromFileLabel() {
        return fromFileLabel;
    }

    public Boolean getFromFileLock() {
        // Returns false when the flag was never set or was absent from the parsed data; for
        // example, after setFromFileLock(null) this returns false.
        return fromFileLock == null ? false : fromFileLock;
    }

    public String getFromFileUrl() {
        return fromFileUrl;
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

    public Boolean getShowBackGround() {
        // The same null-to-false rule applies, so a payload without showBackGround gives false.
        return showBackGround == null ? false : showBackGround;
    }

    public String getToCustomAlert() {
        return toCustomAlert;
    }

    public String getToFileLabel() {
        return toFileLabel;
    }

    public Boolean getToFileLock() {
        // Follows the same null-to-false rule as getFromFileLock.
        return toFileLock == null ? false : toFileLock;
    }

    public String getToFileUrl() {
        return toFileUrl;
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

    @Override
    public void parseData(JSONObject data) {
        // Reads straight from the object given, with no unwrapping of a nested "data" key and no
        // try, so a null argument throws before any field changes.
        fromIcon = data.getString(FROM_ICON_KEY);
        fromTitle = data.getString(FROM_TITLE_KEY);
        fromText = data.getString(FROM_TEXT_KEY);
        fromGotoUrl = data.getString(FROM_GOTO_URL_KEY);
        fromCustomAlert = data.getString(FROM_CUSTOM_ALERT_KEY);
        fromFileUrl = data.getString(FROM_FILE_URL_KEY);
        // getBoolean returns null for an absent key and the field keeps that null, so parsing
        // never forces a default; true or false are stored as given.
        fromFileLock = data.getBoolean(FROM_FILE_LOCK_KEY);
        fromFileLabel = data.getString(FROM_FILE_LABEL_KEY);

        // Every field is overwritten on each call, so a key missing from a second payload clears
        // what an earlier payload set.
        toIcon = data.getString(TO_ICON_KEY);
        toTitle = data.getString(TO_TITLE_KEY);
        toText = data.getString(TO_TEXT_KEY);
        toGotoUrl = data.getString(TO_GOTO_URL_KEY);
        toCustomAlert = data.getString(TO_CUSTOM_ALERT_KEY);
        toFileUrl = data.getString(TO_FILE_URL_KEY);
        toFileLock = data.getBoolean(TO_FILE_LOCK_KEY);
        toFileLabel = data.getString(TO_FILE_LABEL_KEY);

        showBackGround = data.getBoolean(SHOW_BACKGROUND_KEY);
    }

    public void setFromCustomAlert(String fromCustomAlert) {
        this.fromCustomAlert = fromCustomAlert;
    }

    public void setFromFileLabel(String fromFileLabel) {
        this.fromFileLabel = fromFileLabel;
    }

    /**
     * Accepts null, which getFromFileLock then reports as false while convertToJsonObject writes
     * it as null.
     */
    public void setFromFileLock(Boolean fromFileLock) {
        this.fromFileLock = fromFileLock;
    }

    public void setFromFileUrl(String fromFileUrl) {
        this.fromFileUrl = fromFileUrl;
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

    /**
     * Null here makes getShowBackGround return false.
     */
    public void setShowBackGround(Boolean showBackGround) {
        this.showBackGround = showBackGround;
    }

    public void setToCustomAlert(String toCustomAlert) {
        this.toCustomAlert = toCustomAlert;
    }

    public void setToFileLabel(String toFileLabel) {
        this.toFileLabel = toFileLabel;
    }

    /**
     * Null is handled the same way as in setFromFileLock.
     */
    public void setToFileLock(Boolean toFileLock) {
        this.toFileLock = toFileLock;
    }

    public void setToFileUrl(String toFileUrl) {
        this.toFileUrl = toFileUrl;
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
}
