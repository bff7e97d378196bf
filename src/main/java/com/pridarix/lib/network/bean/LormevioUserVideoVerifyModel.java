/*
 * Holds the texts, links and states for a user's verification prompts as a serializable bean with
 * no logic. The fields form parallel groups: three title/content pairs prefixed certify and three
 * prefixed header, each pair ending in Avatar, Goddess or Real. Status and URL strings cover
 * avatar and real, and there are level fields. Two ints, actionType and cancleType, sit beside the
 * labels btnName and cancleName, but nothing here ties a type to a label. Each accessor reads or
 * writes only its own field, so values can be filled in any order.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field alters the derived stream version, and
 * previously serialized instances then fail to load.
 */
public class LormevioUserVideoVerifyModel implements Serializable {

    private String accountId;
    /**
     * actionType and cancleType are ints that read 0 when never set, so an unset type cannot be
     * told apart from an explicit 0.
     */
    private int actionType;
    /**
     * avatarStatus and realStatus are Strings, so checks on them compare text and must allow null
     * when the value was never set.
     */
    private String avatarStatus;
    private String avatarUrl;
    private String btnName;
    private String cancleName;
    private int cancleType;
    /**
     * The six title/content pairs follow one prefix-plus-suffix pattern. A caller picking a pair
     * by group, for example certify plus Real giving certifyRealTitle and certifyRealContent,
     * relies on that pattern staying consistent when fields are added.
     */
    private String certifyAvatarContent;
    private String certifyAvatarTitle;
    private String certifyGoddessContent;
    private String certifyGoddessTitle;
    private String certifyRealContent;
    private String certifyRealTitle;
    private String headerAvatarContent;
    private String headerAvatarTitle;
    private String headerGoddessContent;
    private String headerGoddessTitle;
    private String headerRealContent;
    private String headerRealTitle;
    private String realStatus;
    private String realUrl;
    private String sex;
    /**
     * unRealUserLevelUrl and userLevelUrl are stored side by side; choosing which one applies is
     * left to callers.
     */
    private String unRealUserLevelUrl;
    /**
     * userLevel is a String rather than a number, so ordering levels requires parsing by the
     * caller.
     */
    private String userLevel;
    private String userLevelUrl;

    public String getAccountId() {
        return this.accountId;
    }

    public int getActionType() {
        return this.actionType;
    }

    public String getAvatarStatus() {
        return this.avatarStatus;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getBtnName() {
        return this.btnName;
    }

    public String getCancleName() {
        return this.cancleName;
    }

    public int getCancleType() {
        return this.cancleType;
    }

    public String getCertifyAvatarContent() {
        return this.certifyAvatarContent;
    }

    public String getCertifyAvatarTitle() {
        return this.certifyAvatarTitle;
    }

    public String getCertifyGoddessContent() {
        return this.certifyGoddessContent;
    }

    public String getCertifyGoddessTitle() {
        return this.certifyGoddessTitle;
    }

    public String getCertifyRealContent() {
        return this.certifyRealContent;
    }

    public String getCertifyRealTitle() {
        return this.certifyRealTitle;
    }

    public String getHeaderAvatarContent() {
        return this.headerAvatarContent;
    }

    public String getHeaderAvatarTitle() {
        return this.headerAvatarTitle;
    }

    public String getHeaderGoddessContent() {
        return this.headerGoddessContent;
    }

    public String getHeaderGoddessTitle() {
        return this.headerGoddessTitle;
    }

    public String getHeaderRealContent() {
        return this.headerRealContent;
    }

    public String getHeaderRealTitle() {
        return this.headerRealTitle;
    }

    public String getRealStatus() {
        return this.realStatus;
    }

    public String getRealUrl() {
        return this.realUrl;
    }

    public String getSex() {
        return this.sex;
    }

    public String getUnRealUserLevelUrl() {
        return this.unRealUserLevelUrl;
    }

    public String getUserLevel() {
        return this.userLevel;
    }

    public String getUserLevelUrl() {
        return this.userLevelUrl;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAvatarStatus(String avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setCancleName(String cancleName) {
        this.cancleName = cancleName;
    }

    public void setCancleType(int cancleType) {
        this.cancleType = cancleType;
    }

    public void setCertifyAvatarContent(String certifyAvatarContent) {
        this.certifyAvatarContent = certifyAvatarContent;
    }

    public void setCertifyAvatarTitle(String certifyAvatarTitle) {
        this.certifyAvatarTitle = certifyAvatarTitle;
    }

    public void setCertifyGoddessContent(String certifyGoddessContent) {
        this.certifyGoddessContent = certifyGoddessContent;
    }

    public void setCertifyGoddessTitle(String certifyGoddessTitle) {
        this.certifyGoddessTitle = certifyGoddessTitle;
    }

    public void setCertifyRealContent(String certifyRealContent) {
        this.certifyRealContent = certifyRealContent;
    }

    public void setCertifyRealTitle(String certifyRealTitle) {
        this.certifyRealTitle = certifyRealTitle;
    }

    public void setHeaderAvatarContent(String headerAvatarContent) {
        this.headerAvatarContent = headerAvatarContent;
    }

    public void setHeaderAvatarTitle(String headerAvatarTitle) {
        this.headerAvatarTitle = headerAvatarTitle;
    }

    public void setHeaderGoddessContent(String headerGoddessContent) {
        this.headerGoddessContent = headerGoddessContent;
    }

    public void setHeaderGoddessTitle(String headerGoddessTitle) {
        this.headerGoddessTitle = headerGoddessTitle;
    }

    public void setHeaderRealContent(String headerRealContent) {
        this.headerRealContent = headerRealContent;
    }

    public void setHeaderRealTitle(String headerRealTitle) {
        this.headerRealTitle = headerRealTitle;
    }

    public void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUnRealUserLevelUrl(String unRealUserLevelUrl) {
        this.unRealUserLevelUrl = unRealUserLevelUrl;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelUrl(String userLevelUrl) {
        this.userLevelUrl = userLevelUrl;
    }
}
