/*
 * Holds a reward status: seconds remaining, a content line, a result code and a button label, all
 * set and read through plain accessors.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Description：描述: 匹配奖励
 */

public class LormevioQuickRecModel implements Serializable {

    /**
     * leftSeconds : 372271
     * content : 被分享6次，可领2Y币
     * recResult : noRecNum
     * buttonName : 去分享
     */

    private int leftSeconds;
    private String content;
    /**
     * The result code is free text, so callers compare strings, and it is null when unset.
     */
    private String recResult;
    private String buttonName;


    /**
     * A countdown in whole seconds. The sample 372271 is 4 days (345600 s) plus 26671 s, about 7 h
     * 24 min. An int holds up to 2147483647 seconds, about 68 years, so it does not overflow for
     * such values.
     */
    public int getLeftSeconds() {
        return leftSeconds;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecResult() {
        return recResult;
    }

    public void setRecResult(String recResult) {
        this.recResult = recResult;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }
}
