/*
 * Carries a contact-card payload as custom message type 16: two account ids, a number, hidden
 * text, a title, a contact-type description and an integer show status. convertToJsonObject writes
 * each field under its key constant for sending. parseData reads the fields back from either the
 * object itself or its nested "data" object. The setters fill a card before sending, and the
 * getters read one after parsing.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class ContactAttachment extends CustomAttachment {

    private String fromAccountId;
    private String toAccountId;
    private String number;
    private String hideContext;
    private String title;
    private String contactType; // 联系方式的描述
    private int showStatus;

    /**
     * The key constants are shared by convertToJsonObject and parseData, so changing one string
     * changes both the key that is sent and the key that is read.
     */
    private final String FROMACCOUNTID = "fromAccountId";
    private final String TOACCOUNTID = "toAccountId;";
    private final String NUMBER = "number";
    private final String HIDECONTEXT = "hideContext";
    private final String TITLE = "title";
    private final String CONTACTTYPE = "contactType";
    private final String SHOWSTATES = "showStatus";


    public ContactAttachment() {
        // 16 is the type that CustomAttachment.toJson passes to the packer along with this
        // payload.
        super(16);
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(FROMACCOUNTID, fromAccountId);
        jsonObject.put(TOACCOUNTID, toAccountId);
        jsonObject.put(NUMBER, number);
        jsonObject.put(HIDECONTEXT, hideContext);
        jsonObject.put(TITLE, title);
        jsonObject.put(CONTACTTYPE, contactType);
        jsonObject.put(SHOWSTATES, showStatus);
        return jsonObject;
    }

    public String getContactType() {
        return contactType;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getHideContext() {
        return hideContext;
    }

    public String getNumber() {
        return number;
    }

    public int getShowStates() {
        return showStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    @Override
    public void parseData(JSONObject data) {
        // The payload may arrive wrapped: if a "data" key exists its object is read, otherwise the
        // top level is, so {"data":{"title":"t"}} and {"title":"t"} both set title to t.
        JSONObject dataObject = data.containsKey("data") ? data.getJSONObject("data"): data;
        // The reads run in order inside one try. If one fails part way, for instance when
        // showStatus is absent and its null Integer cannot unbox into the int, the fields before
        // it are already updated and those after it keep their old values; the exception is only
        // printed.
        try {
            fromAccountId = dataObject.getString(FROMACCOUNTID);
            toAccountId = dataObject.getString(TOACCOUNTID);
            number = dataObject.getString(NUMBER);
            hideContext = dataObject.getString(HIDECONTEXT);
            title = dataObject.getString(TITLE);
            contactType = dataObject.getString(CONTACTTYPE);
            showStatus = dataObject.getInteger(SHOWSTATES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setHideContext(String hideContext) {
        this.hideContext = hideContext;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setShowStates(int states) {
        this.showStatus = states;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

}
