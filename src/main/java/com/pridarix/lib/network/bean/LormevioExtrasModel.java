/*
 * Bundles Strings, four booleans and one int into a Serializable bean. Each field is written by
 * its setter and returned as stored by its getter. The booleans default to false, the Strings to
 * null and activeType to 0, and no accessor checks or converts its argument.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioExtrasModel implements Serializable {

    /**
     * Same name and String type as the field in LormevioDynamicModel, so a value copies across
     * directly.
     */
    private String realPersonAuthStatus;
    private boolean superExposure;
    private boolean bombMsgFlag;
    /**
     * activeType is an int here but a String in LormevioDynamicModel and its ListBean, so moving the
     * value between them needs a conversion.
     */
    private int activeType;
    /**
     * superExposure, bombMsgFlag, checkVip and checkHide are independent booleans that start
     * false. Each setter changes only its own field, so nothing here links them.
     */
    private boolean checkVip;
    private String avatarGif;
    private String nickName;
    private String accountId;
    private boolean checkHide;
    private String userCategory;

    public String getAccountId() {
        return accountId;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public String getUserCategory() {
        return userCategory;
    }

    public boolean isBombMsgFlag() {
        return bombMsgFlag;
    }

    public boolean isCheckHide() {
        return checkHide;
    }

    public boolean isCheckVip() {
        return checkVip;
    }

    public boolean isSuperExposure() {
        return superExposure;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setBombMsgFlag(boolean bombMsgFlag) {
        this.bombMsgFlag = bombMsgFlag;
    }

    public void setCheckHide(boolean checkHide) {
        this.checkHide = checkHide;
    }

    public void setCheckVip(boolean checkVip) {
        this.checkVip = checkVip;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public void setSuperExposure(boolean superExposure) {
        this.superExposure = superExposure;
    }

    public void setUserCategory(String userCategory) {
        this.userCategory = userCategory;
    }

}
