/*
 * Carries one result of a message check as plain serializable fields: a type string, a link,
 * display text, a source marker and an optional nested unlock popup of type HMMsgLockPopModel,
 * each reached through a getter and setter pair.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMCheckMsgResModel implements Serializable {

    private String from;

    private String gotoUrl;

    private HMMsgLockPopModel msgLockPop;//解锁弹窗

    private String text;

    private String type;//消息类型

    /**
     * Sets only type, link and text; from and msgLockPop stay null until their setters are called,
     * so readers must check them before use.
     */
    public HMCheckMsgResModel(String type, String gotoUrl, String text) {
        this.type = type;
        this.gotoUrl = gotoUrl;
        this.text = text;
    }

    public String getFrom() {
        return from;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public HMMsgLockPopModel getMsgLockPop() {
        return msgLockPop;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setMsgLockPop(HMMsgLockPopModel msgLockPop) {
        this.msgLockPop = msgLockPop;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }
}
