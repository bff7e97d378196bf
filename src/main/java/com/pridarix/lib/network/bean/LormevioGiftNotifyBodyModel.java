/*
 * Pairs an image URL string with a message body string. Both are stored and returned unchanged and
 * stay null until set.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioGiftNotifyBodyModel implements Serializable {
    private String imgUrl ;
    private String messageBody ;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }
}
