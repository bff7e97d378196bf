/*
 * Describes a guide card through top-level strings for type, title, nickname, URLs and message
 * body, plus an int imageType. A nested CardGuideData holds the card's label, texts, button, image
 * and icon URLs, a tag list and two int counters. Both classes are mutable Serializable beans
 * whose accessors move field values without copying or checking them. data stays null until
 * setData is called, so readers must handle a guide with no nested payload.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMCardGuideABCModel implements Serializable {

    private String type;
    /**
     * An int that defaults to 0 when never set, so 0 also stands for an unset value.
     */
    private int imageType;
    private String title;
    private String nickName;
    private String gotoUrl;
    private String messageBody;
    /**
     * Null until assigned; the nested type is Serializable too, so a populated model still
     * serializes.
     */
    private CardGuideData data;
    private String avatarGif;

    public String getAvatarGif() {
        return avatarGif;
    }

    public CardGuideData getData() {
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

    public void setData(CardGuideData data) {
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
     * Static nested, so it can be built on its own and attached to the outer model through
     * setData.
     */
    public static class CardGuideData implements Serializable {

        private String label;
        private String subtitle;
        private String text;
        private String actionUrl;
        private String buttonName;
        private String content;
        /**
         * count and interval default to 0, and nothing here rejects zero or negative values or
         * fixes a unit for interval.
         */
        private int count;
        private int interval;
        private String imageUrl;
        private String iconUrl;
        /**
         * Null unless set. getTags hands back this same list, so changes made through it alter the
         * model, and the list must be a Serializable implementation for serialization to succeed.
         */
        private List<String> tags;

        public String getButtonName() {
            return buttonName;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getContent() {
            return content;
        }

        public String getLabel() {
            return label;
        }

        public String getText() {
            return text;
        }

        public int getCount() {
            return count;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getInterval() {
            return interval;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
