/*
 * Plain mutable holder for an alert's type, image type, nickname and avatar address, with a nested
 * LormevioCustomAlertModel for the alert body. The nested object is reached through getCustomAlert
 * and is null until setCustomAlert stores one. Both classes implement Serializable, so the nested
 * type must stay Serializable for the outer one to serialize. No method has logic beyond passing
 * fields through.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioActivityAlertModel implements Serializable {




    /**
     * Defaults to 0 when never set.
     */
    private int imageType;

    /**
     * The outer type is a String, while the nested LormevioCustomAlertModel keeps its own type as
     * an int. The two are separate fields and are never compared or synchronised here.
     */
    private String type;

    private String nickName;

    /**
     * Refers to the nested class declared below, not the same-named class nested in
     * LormevioActivityAlertNewModel.
     */
    private LormevioCustomAlertModel customAlert;

    private String avatarGif;

    public int getImageType() {
        return imageType;
    }

    public String getType() {
        return type;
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

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setType(String type) {
        this.type = type;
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
     * This has the same name as the nested class in LormevioActivityAlertNewModel but is a different
     * type. This one uses btnName and gotoUrl, the other buttonName and buttonGotoUrl, so import
     * the right one.
     */
    public static class LormevioCustomAlertModel implements Serializable {


        /**
         * Defaults to 0 when never set.
         */
        private int type;

        private String imageUrl;

        private String content;

        private String btnName;

        /**
         * Read through getGotoUrl. Code written for the other nested variant calls
         * getButtonGotoUrl instead.
         */
        private String gotoUrl;

        private String subButtonGotoUrl;




        public String getBtnName() {
            return btnName;
        }

        public String getContent() {
            return content;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSubButtonGotoUrl() {
            return subButtonGotoUrl;
        }

        public int getType() {
            return type;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSubButtonGotoUrl(String subButtonGotoUrl) {
            this.subButtonGotoUrl = subButtonGotoUrl;
        }

        /**
         * Sets only the nested int type and leaves the outer String type untouched.
         */
        public void setType(int type) {
            this.type = type;
        }
    }



}
