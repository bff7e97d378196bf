/*
 * Holds a type-7 message with a single amount, kept as a string and written and read under the
 * "amount" key.
 */
package com.pridarix.lormevio.nimkit.extension;

import com.alibaba.fastjson.JSONObject;

public class WalletAttachment extends CustomAttachment {

    private final String AMOUNT = "amount";

    private String amount;

    public WalletAttachment() {
        // 7 is the type code that NimCustomAttachParser maps to this class.
        super(7);
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject object = new JSONObject();
        object.put(AMOUNT, amount);
        return object;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public void parseData(JSONObject data) {
        amount = data.getString(AMOUNT);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
