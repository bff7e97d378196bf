/*
 * Holds the texts, image URL, counts and gift type of a give-gift prompt, all as Strings that are
 * stored and returned unchanged and stay null until set.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioGiveGiftModel implements Serializable {
    private String buttonName ;
    /**
     * chatNum and coinNum are counts held as Strings, so nothing here ensures they are numeric. A
     * caller doing arithmetic on them must parse them and handle null.
     */
    private String chatNum ;  //消息条数
    private String coinNum ;  //金币数量

    private String giftImgUrl ; //礼物图片地址
    private String giftText ; //礼物图片文案
    /**
     * This giftType is its own field, separate from LormevioGiftVoModel's giftType, and nothing
     * here checks its value.
     */
    private String giftType ;

    private String subTitle ;
    private String title ;

    public String getButtonName() {
        return buttonName;
    }

    public String getChatNum() {
        return chatNum;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public String getGiftText() {
        return giftText;
    }

    public String getGiftType() {
        return giftType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setChatNum(String chatNum) {
        this.chatNum = chatNum;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public void setGiftText(String giftText) {
        this.giftText = giftText;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
