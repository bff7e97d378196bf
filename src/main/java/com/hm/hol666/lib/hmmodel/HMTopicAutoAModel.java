/*
 * Holds one item's display values, mostly as Strings, with plain getters and setters and no logic.
 * Ints and booleans take their defaults when unset: topicId and likeNum read as 0, and canClose
 * and avatarGifVague read as false.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMTopicAutoAModel implements Serializable {

    private String nickName;
    /**
     * Held as a String with no format check; whatever is set is returned as is.
     */
    private String gotoUrl;
    private String fromAccountId;
    private String postText;
    private String from;
    private String sex;
    /**
     * age is a String here, unlike the int age in other models of this package, so the caller
     * shows it as text or parses it.
     */
    private String age;
    private String authStatus;
    private String btnName;
    private String distanceMile;//距离
    /**
     * avatarGif and avatarGifVague are separate fields; setting the image does not change the
     * flag.
     */
    private String avatarGif;
    private boolean avatarGifVague;
    private String image;
    /**
     * A primitive int, so 0 is both the unset value and a possible real id.
     */
    private int topicId;
    private boolean canClose;
    private int likeNum;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public boolean isAvatarGifVague() {
        return avatarGifVague;
    }

    public void setAvatarGifVague(boolean avatarGifVague) {
        this.avatarGifVague = avatarGifVague;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public String getPostText() {
        return postText;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }
}
