/*
 * Holds a compact profile card: account id, nickname, title, an avatar list, a recommendation
 * reason, distance, introduction, activity time and type, sex and extra tags, plus two int type
 * codes. It is a mutable Serializable bean whose getters return field references directly and
 * whose setters replace them without checks. Only blockReportType and otherTags start with values
 * other than Java's defaults.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HMCardInfoModel implements Serializable{
    private String accountId;
    /**
     * Null until set, unlike otherTags, so callers need a null check before iterating avatars.
     */
    private List<HMAvatarsModel> avatars;
    private String nickName;
    private String title;
    private int itemType;
    /**
     * Starts at 1 rather than 0, so an instance whose value is never set reports 1.
     */
    private int blockReportType = 1;
    private HMRecReasonModel recReason;
    private String distanceMile;
    private String introduction;
    private String activeTime;
    private int activeType;
    private String sex;
    /**
     * Starts as an empty ArrayList, so iterating a fresh instance is safe; calling
     * setOtherTags(null) removes that guarantee.
     */
    private List<HMTagsModel> otherTags = new ArrayList<>();

    public String getAccountId() {
        return accountId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public int getActiveType() {
        return activeType;
    }

    public List<HMAvatarsModel> getAvatars() {
        return avatars;
    }

    public int getBlockReportType() {
        return blockReportType;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getItemType() {
        return itemType;
    }

    public String getNickName() {
        return nickName;
    }

    public List<HMTagsModel> getOtherTags() {
        return otherTags;
    }

    public HMRecReasonModel getRecReason() {
        return recReason;
    }

    public String getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setAvatars(List<HMAvatarsModel> avatars) {
        this.avatars = avatars;
    }

    public void setBlockReportType(int blockReportType) {
        this.blockReportType = blockReportType;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOtherTags(List<HMTagsModel> otherTags) {
        this.otherTags = otherTags;
    }

    public void setRecReason(HMRecReasonModel recReason) {
        this.recReason = recReason;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
