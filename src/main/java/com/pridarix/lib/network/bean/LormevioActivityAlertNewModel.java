/*
 * Plain mutable holder with the same five outer fields as LormevioActivityAlertModel, each with a
 * getter and setter that store and return the value unchanged. The nested alert body reached
 * through getCustomAlert is null until setCustomAlert is called. Both classes implement
 * Serializable.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Same outer fields as LormevioActivityAlertModel, but its nested LormevioCustomAlertModel is a distinct
 * class. Values cannot be assigned across the two without copying field by field.
 */
public class LormevioActivityAlertNewModel implements Serializable {


    /**
     * Field order differs from LormevioActivityAlertModel. That has no effect on access, but it is
     * one reason the two classes are not interchangeable.
     */
    private String type;
    /**
     * Defaults to 0 when never set.
     */
    private int imageType;
    private String nickName;
    private LormevioCustomAlertModel customAlert;
    private String avatarGif;

    public String getType() {
        return type;
    }

    public int getImageType() {
        return imageType;
    }

    public String getNickName() {
        return nickName;
    }

    public LormevioCustomAlertModel getCustomAlert() {
        return customAlert;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCustomAlert(LormevioCustomAlertModel customAlert) {
        this.customAlert = customAlert;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    /**
     * Keeps an int type, image address, content, button label and two addresses. All are null or 0
     * until set, and nothing here checks them.
     */
    public static class LormevioCustomAlertModel  implements Serializable{

        private int type;
        private String imageUrl;
        private String content;
        /**
         * Named buttonName here, where the other nested variant names it btnName. Copying between
         * the two maps getBtnName to setButtonName.
         */
        private String buttonName;
        private String subButtonGotoUrl;
        /**
         * Matches gotoUrl in the other nested variant. subButtonGotoUrl has the same name in both,
         * so it copies directly.
         */
        private String buttonGotoUrl;

        public int getType() {
            return type;
        }

        public String getSubButtonGotoUrl() {
            return subButtonGotoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getContent() {
            return content;
        }

        public String getButtonName() {
            return buttonName;
        }

        public String getButtonGotoUrl() {
            return buttonGotoUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setButtonGotoUrl(String buttonGotoUrl) {
            this.buttonGotoUrl = buttonGotoUrl;
        }

        public void setSubButtonGotoUrl(String subButtonGotoUrl) {
            this.subButtonGotoUrl = subButtonGotoUrl;
        }
    }
}
