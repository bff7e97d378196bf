/*
 * Holds the content for one prompt card: a numeric type, title and subtitle, avatar gif, nickname,
 * an auth status string, an image link, main and cancel button labels, a numeric button action, a
 * closable flag and a list of config strings. Every member is a plain field with a getter and
 * setter, and nothing checks values against each other.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMRecReasonModel implements Serializable {

    /**
     * The int fields type and buttonAction read 0 when never set, so 0 cannot tell an unset value
     * from a zero that was sent.
     */
    private int type;
    private String title;
    /**
     * Kept as a string, unlike type and buttonAction, so its values are compared as text.
     */
    private String realAuthStatus;
    private String avatarGif;
    private String nickName;
    private String subTitle;
    private String buttonSubName;
    private String cancelButtonName;
    private String buttonName;
    private int buttonAction;
    private String imageUrl;
    /**
     * isCanClose returns false unless this flag is set to true.
     */
    private boolean canClose;


    public String getAvatarGif() {
        return avatarGif;
    }

    public int getButtonAction() {
        return buttonAction;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonSubName() {
        return buttonSubName;
    }

    public String getCancelButtonName() {
        return cancelButtonName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealAuthStatus() {
        return realAuthStatus;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setButtonAction(int buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonSubName(String buttonSubName) {
        this.buttonSubName = buttonSubName;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setCancelButtonName(String cancelButtonName) {
        this.cancelButtonName = cancelButtonName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealAuthStatus(String realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after the accessors but serialized like any other field; null until setConfigs is
     * called.
     */
    private List<String> configs;

    public List<String> getConfigs() {
        return configs;
    }

    public void setConfigs(List<String> configs) {
        this.configs = configs;
    }
}
