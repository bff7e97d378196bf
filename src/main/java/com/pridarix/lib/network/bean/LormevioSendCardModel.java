/*
 * Holds from and type strings, plus an optional popTips block with a title, content, a main button
 * name and a secondary button name. All fields are read-only.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioSendCardModel implements Serializable {

    private PopTipsBean popTips;

    private String from;

    private String type;

    public PopTipsBean getPopTips() {
        return popTips;
    }

    public String getFrom() {
        return from;
    }

    public String getType() {
        return type;
    }

    /**
     * Carries the pop-up text and two separate button labels. Either label may be null on its own.
     */
    public static class PopTipsBean implements Serializable {

        private String btnName;

        private String content;

        private String subBtnName;

        private String title;

        public String getBtnName() {
            return btnName;
        }

        public String getContent() {
            return content;
        }

        public String getSubBtnName() {
            return subBtnName;
        }

        public String getTitle() {
            return title;
        }
    }
}
