/*
 * Holds a guide line of text plus a target URL as custom message type 100, written under the keys
 * "text" and "gotoUrl" and read back from the same keys. MsgViewHolderDialogGuide shows the text
 * and opens the URL.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class DialogGuideAttachment extends CustomAttachment {

    private String text;
    private String gotoUrl;

    private final String Content = "text";
    private final String LinkedUrl = "gotoUrl";

    public DialogGuideAttachment() {
        super(100);
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Content, text);
        jsonObject.put(LinkedUrl, gotoUrl);
        return jsonObject;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getText() {
        return text;
    }

    @Override
    public void parseData(JSONObject data) {
        // Unlike ContactAttachment, no nested "data" object is unwrapped here, and getString gives
        // null for an absent key, which clears the field.
        text = data.getString(Content);
        gotoUrl = data.getString(LinkedUrl);
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
