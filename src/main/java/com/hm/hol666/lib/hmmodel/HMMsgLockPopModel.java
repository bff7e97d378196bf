package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Unlock popup content held by HMCheckMsgResModel.msgLockPop. It is Serializable so it travels
 * with that result.
 */
public class HMMsgLockPopModel implements Serializable {

    /**
     * title : Say Hello
     * content : Reply with a Thoughtful message to help start a conversation
     * subContent : Reply with a Thoughtful message to help start a conversation
     * buttons : [{"name":"Today's Icebreak","subName":"(10 messages remaining)","gotoUrl":"client://like_messages"},{"name":"Reply with Coins","subName":"(0 messages remaining)"}]
     * imgUrl : 1111111
     */

    private String title;
    private String content;
    private String subContent;
    private String imgUrl;
    /**
     * Null when absent. In the sample the second button has no gotoUrl, so a button's gotoUrl can
     * be null and needs a check before it is used.
     */
    private List<ButtonsBean> buttons;

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getTitle() {
        return title;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ButtonsBean implements Serializable {
        /**
         * name : Today's Icebreak
         * subName : (10 messages remaining)
         * gotoUrl : client://like_messages
         */

        private String name;
        /**
         * subName carries the remaining count already formatted as text, e.g. "(10 messages
         * remaining)". There is no separate number.
         */
        private String subName;
        private String gotoUrl;

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getName() {
            return name;
        }

        public String getSubName() {
            return subName;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }
    }
}
