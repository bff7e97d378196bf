/*
 * Holds one record of settings: age and distance limits, sex, avatar, relationship options with
 * their preset messages, message texts, a button name and several int and boolean switches. Every
 * accessor only stores or returns its value; nothing checks ranges or links one field to another.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioMessageBombPopModel implements Serializable {

    /**
     * 用户性别
     */
    private String sex;
    /**
     * minAge and maxAge are separate ints that default to 0; the setters do not check that minAge
     * stays at or below maxAge.
     */
    private int maxAge;
    private int minAge;

    /**
     * 头像地址
     */
    private String avatarGif;
    /**
     * Read through isCanClose, and false until set.
     */
    private boolean canClose;
    private List<RelationshipsBean> relationships;
    /**
     * A plain string kept apart from relationships; nothing here checks it against any
     * RelationshipsBean's rsType.
     */
    private String selectedRelationship;
    private boolean popConfirm;
    private List<String> messageContents;
    private String firstBtnName;
    /**
     * verified, needText and showSendPrivatePhoto are ints rather than booleans; each reads 0
     * until set and accepts any int.
     */
    private int verified;
    private int needText;
    /**
     * 是否显示可发送隐私相册
     */
    private int showSendPrivatePhoto;

    /**
     * An int that defaults to 0; no unit or bound is applied here.
     */
    private int maxDistance;

    public int getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getMinAge() {
        return minAge;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public List<RelationshipsBean> getRelationships() {
        return relationships;
    }

    /**
     * Stores the caller's list; its RelationshipsBean elements must stay Serializable for this
     * object to serialize.
     */
    public void setRelationships(List<RelationshipsBean> relationships) {
        this.relationships = relationships;
    }

    public String getSelectedRelationship() {
        return selectedRelationship;
    }

    public void setSelectedRelationship(String selectedRelationship) {
        this.selectedRelationship = selectedRelationship;
    }

    public boolean isPopConfirm() {
        return popConfirm;
    }

    public void setPopConfirm(boolean popConfirm) {
        this.popConfirm = popConfirm;
    }

    public List<String> getMessageContents() {
        return messageContents;
    }

    public void setMessageContents(List<String> messageContents) {
        this.messageContents = messageContents;
    }

    public String getFirstBtnName() {
        return firstBtnName;
    }

    public void setFirstBtnName(String firstBtnName) {
        this.firstBtnName = firstBtnName;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getVerified() {
        return verified;
    }

    public int getNeedText() {
        return needText;
    }

    public void setNeedText(int needText) {
        this.needText = needText;
    }

    public void setShowSendPrivatePhoto(int showSendPrivatePhoto) {
        this.showSendPrivatePhoto = showSendPrivatePhoto;
    }

    public int getShowSendPrivatePhoto() {
        return showSendPrivatePhoto;
    }

    /**
     * Static and Serializable in its own right, so a relationship entry carries no outer-class
     * reference; it pairs one rsType with its list of message strings.
     */
    public static class RelationshipsBean implements Serializable{
        private String rsType;
        private List<String> rsMessages;

        public String getRsType() {
            return rsType;
        }

        public void setRsType(String rsType) {
            this.rsType = rsType;
        }

        public List<String> getRsMessages() {
            return rsMessages;
        }

        public void setRsMessages(List<String> rsMessages) {
            this.rsMessages = rsMessages;
        }
    }
}
