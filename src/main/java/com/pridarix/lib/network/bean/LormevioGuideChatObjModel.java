/*
 * Adds one LormevioGuideMsgModel to the guide base. Gson maps it by its field name, data, not by
 * the accessor names.
 */
package com.pridarix.lib.network.bean;

public class LormevioGuideChatObjModel extends LormevioGuideBaseModel {

    private LormevioGuideMsgModel data ;

    public LormevioGuideMsgModel getGuideMsg() {
        return data;
    }

    public void setGuideMsg(LormevioGuideMsgModel data) {
        this.data = data;
    }
}
