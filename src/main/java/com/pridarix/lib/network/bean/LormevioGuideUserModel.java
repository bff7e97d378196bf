/*
 * Plain holder for one profile's id, name, age, avatar, distance, auth status and active time;
 * each getter and setter only returns or stores its value.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * One profile inside LormevioGuideMsgModel.users. It must stay Serializable, because the parent
 * serializes its list elements.
 */
public class LormevioGuideUserModel implements Serializable {
    private String accountId;
    private String nickName;
    /**
     * age is an int here, so an absent value reads as 0, not null, unlike the String age in
     * LormevioGuideMsgModel.
     */
    private int age;
    private String avatarGif;
    /**
     * distance and distanceMile are separate strings, and setting one never updates the other.
     */
    private String distance;
    private String distanceMile;
    /**
     * Named realPersonAuthStatus, as in LormevioGuideMsgModel, whereas LormevioHomeModel uses
     * realPersonAuth, so copying between them has to map the name.
     */
    private String realPersonAuthStatus;
    private String activeTime;

    public String getAccountId() {
        return accountId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns 0 both when age was never set and when it was set to 0.
     */
    public int getAge() {
        return age;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * activeTime is kept as a String; no parsing or time handling happens in this class.
     */
    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }


    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }
}
