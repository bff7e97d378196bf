/*
 * Holds a type-13 tip message with an icon and a text for each side, from and to.
 * convertToJsonObject writes the four values as a flat object. parseData reads them from that flat
 * object or from one wrapped under "data".
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class TipsAttachment extends CustomAttachment {

    private final String KEY_ICON_FROM = "fromIcon";
    private final String KEY_ICON_TO = "toIcon";
    private final String KEY_TEXT_FROM = "fromText";
    private final String KEY_TEXT_TO = "toText";


    private String fromText;
    private String toText;
    private String fromIcon;
    private String toIcon;


    public TipsAttachment() {
        // 13 is the type code that NimCustomAttachParser maps to this class.
        super(13);
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject object = new JSONObject();
        object.put(KEY_ICON_FROM, fromIcon);
        object.put(KEY_TEXT_FROM, fromText);
        object.put(KEY_TEXT_TO, toText);
        object.put(KEY_ICON_TO, toIcon);
        return object;

    }

    public String getFromIcon() {
        return fromIcon;
    }

    public String getFromText() {
        return fromText;
    }

    public String getToIcon() {
        return toIcon;
    }

    public String getToText() {
        return toText;
    }

    @Override
    public void parseData(JSONObject data) {
        JSONObject stateData = data;
        // Unwrapping a nested "data" object first lets the flat form written by
        // convertToJsonObject and a wrapped payload parse alike.
        if (data.containsKey("data")) {
            stateData = data.getJSONObject("data");
        }
        // Any exception is printed and swallowed, so fields assigned before it keep their new
        // values and the rest stay unchanged.
        try {
            fromIcon = stateData.getString(KEY_ICON_FROM);
            fromText = stateData.getString(KEY_TEXT_FROM);
            toText = stateData.getString(KEY_TEXT_TO);
            toIcon = stateData.getString(KEY_ICON_TO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setToIcon(String toIcon) {
        this.toIcon = toIcon;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

}
