/*
 * Plain mutable holder for a card's type, image type, nickname, address, avatar, title and message
 * body, plus a nested DataBean with button details, a time value and an avatar list. The outer
 * class only stores and returns fields. getData is null until setData is called, so readers must
 * check it before going into the nested values. Both classes implement Serializable.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioCardGuideABCModel implements Serializable {

    private String type;
    /**
     * Defaults to 0 when never set.
     */
    private int imageType;
    private String nickName;
    private String gotoUrl;
    private String avatarGif;
    private String title;
    private String messageBody;
    /**
     * Refers to this class's own nested DataBean.
     */
    private DataBean data;

    public String getAvatarGif() {
        return avatarGif;
    }

    public DataBean getData() {
        return data;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public int getImageType() {
        return imageType;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Serializable because the outer model holds it. Serialization also needs the avatarGifList
     * instance to be Serializable.
     */
    public static class DataBean implements Serializable {

        private String btnFrom;
        private String timeText;
        private String btnName;
        /**
         * Kept as an int beside the timeText String. The two are separate fields, and nothing here
         * derives one from the other.
         */
        private int time;
        private String accountId;
        /**
         * Null until set. getAvatarGifList returns the stored reference itself, so callers that
         * change it change this model.
         */
        private List<String> avatarGifList;

        public String getAccountId() {
            return accountId;
        }

        /**
         * Returns the same list reference held by the field, with no copy or empty-list fallback.
         */
        public List<String> getAvatarGifList() {
            return avatarGifList;
        }

        public String getBtnFrom() {
            return btnFrom;
        }

        public String getBtnName() {
            return btnName;
        }

        public int getTime() {
            return time;
        }

        public String getTimeText() {
            return timeText;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAvatarGifList(List<String> avatarGifList) {
            this.avatarGifList = avatarGifList;
        }

        public void setBtnFrom(String btnFrom) {
            this.btnFrom = btnFrom;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTimeText(String timeText) {
            this.timeText = timeText;
        }
    }
}
