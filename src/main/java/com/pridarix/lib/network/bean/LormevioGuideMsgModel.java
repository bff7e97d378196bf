/*
 * Holds one response record as plain fields, each with a getter and a setter, plus a nested list
 * of LormevioGuideUserModel profiles in users. Message and button strings (content, title,
 * subTitle, btnName, closeFrom and others) sit beside one profile's own fields (accountId,
 * nickName, age, sex, medals). No method computes, checks or links fields: each setter only stores
 * its argument and each getter returns it. Reference fields stay null, and actionType and
 * goddessFlag stay 0 and false, until set.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it and stops earlier serialized objects from being
 * read back.
 */
public class LormevioGuideMsgModel implements Serializable {
    private String content;
    /**
     * An int, so an unset actionType reads as 0, and callers cannot tell a missing value from an
     * explicit 0.
     */
    private int actionType;
    private String btnName;
    private String btnFrom;
    private String reason;
    /**
     * Read through isGoddessFlag rather than a get method; it is false both when unset and when
     * set to false.
     */
    private boolean goddessFlag;
    private String closeFrom;
    private String subTitle;
    private String subContent;
    private String title;
    private String myAvatarGif;

    public String getMyAvatarGif() {
        return myAvatarGif;
    }

    /**
     * Reads otherAvatarGif, which is declared below this method; a Java method body may use a
     * field declared later in the class.
     */
    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    private String otherAvatarGif;
    private String wexinStatus;
    /**
     * vipStatus is a String here but a boolean in LormevioHomeModel, so values cannot pass between
     * the two without conversion.
     */
    private String vipStatus;
    private String toastMsg;
    private String vipLevel;

    public String getVipLevel() {
        return vipLevel;
    }

    private String accountId;
    private String nickName;
    /**
     * age is a String here while LormevioGuideUserModel.age is an int, so copying between them needs
     * a conversion.
     */
    private String age;
    private String avatarGif;
    private String activeTime;
    private String realPersonAuthStatus;
    private String sex;
    /**
     * medals here holds plain strings, whereas LormevioHomeModel keeps MedalsBean objects.
     */
    private List<String> medals;
    /**
     * Kept apart from accountId; nothing here copies one into the other or compares them.
     */
    private String otherAccountId;

    public String getOtherAccountId() {
        return otherAccountId;
    }

    public String getWexinStatus() {
        return wexinStatus;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public String getSex() {
        return sex;
    }

    public List<String> getMedals() {
        return medals;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAge() {
        return age;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getTitle() {
        return title;
    }

    public String getCloseFrom() {
        return closeFrom;
    }

    public boolean isGoddessFlag() {
        return goddessFlag;
    }

    /**
     * distance and distanceMile are independent strings; neither getter derives one from the
     * other, so a caller that needs both must have both set.
     */
    public String getDistance() {
        return distance;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    private String distance;
    private String distanceMile;

    /**
     * Each element must be Serializable (LormevioGuideUserModel is), and the List implementation
     * itself must be serializable, or serializing this object throws NotSerializableException.
     */
    private List<LormevioGuideUserModel> users;
    private List<String> recReasons;

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, not a copy; adding or removing through it changes this
     * model, and it is null when never set.
     */
    public List<LormevioGuideUserModel> getUsers() {
        return users;
    }

    public int getActionType() {
        return actionType;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnFrom() {
        return btnFrom;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getRecReasons() {
        return recReasons;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getMedals.
     */
    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the given reference as is; passing null clears users, and getUsers then returns null.
     */
    public void setUsers(List<LormevioGuideUserModel> users) {
        this.users = users;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setBtnFrom(String btnFrom) {
        this.btnFrom = btnFrom;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRecReasons(List<String> recReasons) {
        this.recReasons = recReasons;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGoddessFlag(boolean goddessFlag) {
        this.goddessFlag = goddessFlag;
    }

    public void setCloseFrom(String closeFrom) {
        this.closeFrom = closeFrom;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setWexinStatus(String wexinStatus) {
        this.wexinStatus = wexinStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    public void setOtherAccountId(String otherAccountId) {
        this.otherAccountId = otherAccountId;
    }

    public void setMyAvatarGif(String myAvatarGif) {
        this.myAvatarGif = myAvatarGif;
    }

    /**
     * Pairs with getOtherAvatarGif; like every setter here, it does no null or format check.
     */
    public void setOtherAvatarGif(String otherAvatarGif) {
        this.otherAvatarGif = otherAvatarGif;
    }
}
