/*
 * Holds a popup that offers several gifts: a title, content and first-button text, a list of
 * LormevioGiftVoModel, and three fields for a second button, including a target URL string. All
 * values are stored and returned unchanged, with no checks.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioGiftSomePopModel implements Serializable {
    private String buttonName ;
    private String content ;
    private List<LormevioGiftVoModel> gifts ;
    /**
     * These three second-button Strings are independent and nullable. Nothing here requires them
     * to be set together, so a caller that shows the second button needs to check each one.
     */
    private String secondButtonGotoUrl ;
    private String secondButtonName ;
    private String secondButtonSubName ;
    private String title ;

    public String getButtonName() {
        return buttonName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list, not a copy, so a caller's edits change this object's gifts.
     */
    public List<LormevioGiftVoModel> getGifts() {
        return gifts;
    }

    public String getSecondButtonGotoUrl() {
        return secondButtonGotoUrl;
    }

    public String getSecondButtonName() {
        return secondButtonName;
    }

    public String getSecondButtonSubName() {
        return secondButtonSubName;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGifts(List<LormevioGiftVoModel> gifts) {
        this.gifts = gifts;
    }

    public void setSecondButtonGotoUrl(String secondButtonGotoUrl) {
        this.secondButtonGotoUrl = secondButtonGotoUrl;
    }

    public void setSecondButtonName(String secondButtonName) {
        this.secondButtonName = secondButtonName;
    }

    public void setSecondButtonSubName(String secondButtonSubName) {
        this.secondButtonSubName = secondButtonSubName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
