/*
 * Carries the result of an automatic match request: a status type, texts for the matched and
 * still-matching states, main and secondary button labels and link, both users' avatar images and
 * the other account id. It is a plain Serializable holder. Strings stay null and helpType and
 * backType read 0 until set; since the sample's backType is also 0, an unset value and an explicit
 * 0 look the same.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Description：描述: 自动匹配的接口类
 */

public class LormevioQuickMatchModel implements Serializable {

    /**
     * type : matched
     * matchedText : 您已匹配成功，咱俩是天生的一对~
     * btnName : 立即搭讪
     * btnFrom : getInQuick
     * otherAccountId : 3144
     * from : getInQuick
     * matchIngText : 雷达已开启，正在匹配哦~
     * helpType : 1
     * subBtnName : 搭讪
     * subBtnSubName : 学习搭讪话术,骗到真爱
     * subBtnGotoUrl : znl:guideuser?className=HelpActivity&from=quick_talk
     * backType : 0
     */

    private String type;
    /**
     * Both matchedText and matchIngText are stored side by side. Nothing here picks one by type,
     * so the caller decides which to show.
     */
    private String matchedText;
    private String btnName;
    /**
     * btnFrom and from carry the same value in the sample but are independent fields. Setting one
     * leaves the other unchanged.
     */
    private String btnFrom;
    /**
     * Image strings for the other user and for the current user (myAvatarGif) are kept separately.
     * Either may be null.
     */
    private String otherAvatarGif;
    private String otherAccountId;
    private String from;
    private String matchIngText;
    private String myAvatarGif;
    /**
     * helpType is an int whose values are not interpreted here. An unset value reads 0, unlike the
     * sample's 1.
     */
    private int helpType;
    private String subBtnName;
    private String subBtnSubName;
    /**
     * The sample link uses a custom scheme with query parameters. It is stored verbatim and not
     * parsed here.
     */
    private String subBtnGotoUrl;
    private int backType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMatchedText() {
        return matchedText;
    }

    public void setMatchedText(String matchedText) {
        this.matchedText = matchedText;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getBtnFrom() {
        return btnFrom;
    }

    public void setBtnFrom(String btnFrom) {
        this.btnFrom = btnFrom;
    }

    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    public void setOtherAvatarGif(String otherAvatarGif) {
        this.otherAvatarGif = otherAvatarGif;
    }

    public String getOtherAccountId() {
        return otherAccountId;
    }

    public void setOtherAccountId(String otherAccountId) {
        this.otherAccountId = otherAccountId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMatchIngText() {
        return matchIngText;
    }

    public void setMatchIngText(String matchIngText) {
        this.matchIngText = matchIngText;
    }

    public String getMyAvatarGif() {
        return myAvatarGif;
    }

    public void setMyAvatarGif(String myAvatarGif) {
        this.myAvatarGif = myAvatarGif;
    }

    public int getHelpType() {
        return helpType;
    }

    public void setHelpType(int helpType) {
        this.helpType = helpType;
    }

    public String getSubBtnName() {
        return subBtnName;
    }

    public void setSubBtnName(String subBtnName) {
        this.subBtnName = subBtnName;
    }

    public String getSubBtnSubName() {
        return subBtnSubName;
    }

    public void setSubBtnSubName(String subBtnSubName) {
        this.subBtnSubName = subBtnSubName;
    }

    public String getSubBtnGotoUrl() {
        return subBtnGotoUrl;
    }

    public void setSubBtnGotoUrl(String subBtnGotoUrl) {
        this.subBtnGotoUrl = subBtnGotoUrl;
    }

    public int getBackType() {
        return backType;
    }

    public void setBackType(int backType) {
        this.backType = backType;
    }
}
