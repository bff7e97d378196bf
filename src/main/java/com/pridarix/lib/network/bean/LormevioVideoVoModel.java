/*
 * Describes one user's video entry as a serializable bean: identity and profile strings, a video
 * URL, and a list of LormevioMedalModel entries. Age and distance are held as strings, so any
 * numeric use needs parsing by the caller. Each accessor reads or writes only its own field.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioVideoVoModel implements Serializable {

    private String accountId;
    private String age;
    private String avatarGif;
    private String distance;
    /**
     * Null until setMedals is called, and the getter returns the stored list itself, so changes
     * through it alter this model. Each element must be serializable for this object to serialize.
     */
    private List<LormevioMedalModel> medals;
    private String nickName;
    private String realPersonAuth;
    private String sexEnum;
    // 视频地址
    private String videoUrl;
    /**
     * wexinStatus is a String status compared by content, and it reads null when never set.
     */
    private String wexinStatus;

    public String getAccountId() {
        return this.accountId;
    }

    public String getAge() {
        return this.age;
    }

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public String getDistance() {
        return this.distance;
    }

    public List<LormevioMedalModel> getMedals() {
        return this.medals;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getRealPersonAuth() {
        return this.realPersonAuth;
    }

    public String getSexEnum() {
        return this.sexEnum;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getWexinStatus() {
        return this.wexinStatus;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMedals(List<LormevioMedalModel> medals) {
        this.medals = medals;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealPersonAuth(String realPersonAuth) {
        this.realPersonAuth = realPersonAuth;
    }

    public void setSexEnum(String sexEnum) {
        this.sexEnum = sexEnum;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWexinStatus(String wexinStatus) {
        this.wexinStatus = wexinStatus;
    }

}
