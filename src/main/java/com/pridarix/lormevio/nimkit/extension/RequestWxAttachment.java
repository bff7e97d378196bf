/*
 * Holds a type-15 message with three text fields, text, fromText and popText, which
 * convertToJsonObject writes and parseData reads back under the same keys.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class RequestWxAttachment extends CustomAttachment {

    private final String TEXT = "text";
    private final String FROM_TXT = "fromText";
    private final String POPTEXT = "popText";


    private String text;
    private String popText;
    private String fromText;



    public RequestWxAttachment() {
        super(15);
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject object = new JSONObject();
        object.put(TEXT, text);
        object.put(FROM_TXT, fromText);
        object.put(POPTEXT, popText);

        return object;
    }

    public String getFromText() {
        return fromText;
    }

    public String getPopText() {
        return popText;
    }

    public String getText() {
        return text;
    }

    @Override
    public void parseData(JSONObject data) {
        // Reads straight from the object given, with no unwrapping of a nested "data" key and no
        // try, so a null argument throws out of this method.
        popText = data.getString(POPTEXT);
        fromText = data.getString(FROM_TXT);
        text = data.getString(TEXT);
    }


    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }


    public void setText(String text) {
        this.text = text;
    }

}
