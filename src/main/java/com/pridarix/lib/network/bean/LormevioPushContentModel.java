/*
 * Models one pushed notification. Top-level fields give its kind, title, sender, image, body,
 * button, timing and navigation, plus local flags for read, saved, pinned and visited state. An
 * optional nested data block holds a styled button and a topic with images. The class is a
 * Serializable holder read and written through plain accessors, with Gson's Expose annotation on
 * the timestamp and notify id. isRead starts true; every other field starts at its Java default
 * until a setter or a parser fills it.
 */
package com.pridarix.lib.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class LormevioPushContentModel implements Serializable {

    /**
     * type : program_rec_complete
     * title : 推荐邀约已完成
     * fromAccountId : 3160
     * messageBody : 赶快去看看小姐姐给TA推荐的线下邀约
     * buttonName : 我认识
     * buttonUrl : znl:main
     * timeMilliseconds : 1537860890395
     * imageType : 2
     * gotoUrl : znl:accountDetail?accountId=3182
     * distance : 156公里
     * likedNewNum : 22
     */

    private String type;
    private String title;
    private String nickName;
    private String fromAccountId;
    private String imgUrl;
    private String messageBody;
    private String buttonName;
    private String buttonUrl;
    @Expose(deserialize = false)
    private long timeMilliseconds;
    /**
     * An unset imageType reads 0, which is none of the values listed beside it. Callers matching
     * on those values fall through to their default branch.
     */
    private int imageType;//广告：4.红娘安排通知：5//其他：3
    private String gotoUrl;
    private String distance;
    private String avatarGif;
    /**
     * The nested data block is null unless it is set, so reading data.getButton() without a null
     * check can throw.
     */
    private DataBean data;
    /**
     * Starts true, so a freshly built message counts as read until setRead(false) is called. Gson
     * uses the implicit no-argument constructor when one exists, so parsed objects whose JSON
     * lacks this key also keep true.
     */
    private boolean isRead = true;

    /**
     * A count kept as a String (the sample shows 22). Numeric use needs parsing and a null check.
     */
    private String likedNewNum;

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    /**
     * Declared after its accessors. It is a String status, null when unset.
     */
    private String realPersonAuthStatus;
    private boolean myRedFlag;
    private boolean saveFlag;  //默认填false
    private String checkVisited;
    /**
     * A boxed Long, so getNotify_id() returns null when never set. Assigning that result to a
     * primitive long auto-unboxes it and throws NullPointerException.
     */
    @Expose(deserialize = false)
    private Long notify_id;

    public Long getNotify_id() {
        return notify_id;
    }

    public void setNotify_id(Long notify_id) {
        this.notify_id = notify_id;
    }

    public boolean isMyRedFlag() {
        return myRedFlag;
    }

    public void setMyRedFlag(boolean myRedFlag) {
        this.myRedFlag = myRedFlag;
    }

    public boolean isSaveFlag() {
        return saveFlag;
    }

    public void setSaveFlag(boolean saveFlag) {
        this.saveFlag = saveFlag;
    }

    public String getCheckVisited() {
        return checkVisited;
    }

    public void setCheckVisited(String checkVisited) {
        this.checkVisited = checkVisited;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Writes isRead. Bean introspection names this property "read", matching setRead/isRead.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public String getLikedNewNum() {
        return likedNewNum;
    }

    public void setLikedNewNum(String likedNewNum) {
        this.likedNewNum = likedNewNum;
    }

    /**
     * Defaults to false, and only setTopNotify changes it. Nothing in this class orders messages
     * by it.
     */
    private boolean topNotify;

    public boolean isTopNotify() {
        return topNotify;
    }

    public void setTopNotify(boolean topNotify) {
        this.topNotify = topNotify;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public long getTimeMilliseconds() {
        return timeMilliseconds;
    }

    public void setTimeMilliseconds(long timeMilliseconds) {
        this.timeMilliseconds = timeMilliseconds;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An extra payload nested in a push. Its button and topic are separate objects that stay null
     * unless set, and its texts repeat names used at the top level without any link to them.
     */
    public static class DataBean implements Serializable {
        /**
         * button : {"name":"线上聊聊","gotoUrl":"chatlists","fontColor":"反斜杠0xFF000000","backgroundColor":"反斜杠0xFFFFeE2C","borderColor":"反斜杠0xFFFF5353"}
         * postText : 奥迪
         * title : 您收到一条匿名邀请
         */

        private ButtonBean button;
        private String image;
        private TopicBean topic;
        private String avatarGif;
        private String nickName;
        private String postText;
        private String title;
        /**
         * Unlike the outer timeMilliseconds long, this send time is a String. No code converts
         * between the two, so they can disagree.
         */
        private String sendTimeMs;

        public String getSendTimeMs() {
            return sendTimeMs;
        }

        public void setSendTimeMs(String sendTimeMs) {
            this.sendTimeMs = sendTimeMs;
        }

        public ButtonBean getButton() {
            return button;
        }

        public void setButton(ButtonBean button) {
            this.button = button;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPostText() {
            return postText;
        }

        public void setPostText(String postText) {
            this.postText = postText;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Button styling for a push. The three colours are kept as raw strings and nothing here
         * parses them, so turning them into colour values is the caller's job.
         */
        public static class ButtonBean implements Serializable{
            /**
             * name : 线上聊聊
             * gotoUrl : chatlists
             * fontColor : 反斜杠0xFF000000
             * backgroundColor : 反斜杠0xFFFFeE2C
             * borderColor : 反斜杠0xFFFF5353
             */

            private String name;
            private String gotoUrl;
            private String fontColor;
            private String backgroundColor;
            private String borderColor;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGotoUrl() {
                return gotoUrl;
            }

            public void setGotoUrl(String gotoUrl) {
                this.gotoUrl = gotoUrl;
            }

            public String getFontColor() {
                return fontColor;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public String getBorderColor() {
                return borderColor;
            }

            public void setBorderColor(String borderColor) {
                this.borderColor = borderColor;
            }
        }

        /**
         * A topic attached to a push. topicId is an int defaulting to 0, and images is a list of
         * image strings that is null until set.
         */
        public static class TopicBean implements Serializable{
            /**
             * topicId : 1
             * type : one
             * content : SU我的，又来骗我
             */

            private int topicId;
            private String type;
            private String content;
            private List<String> images;

            public int getTopicId() {
                return topicId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
