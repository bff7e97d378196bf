/*
 * Holds the data for a chat page: a like entry, a visited-marketing entry, an instant-chat entry,
 * a quick-match button, a list of interest entries and a status number with a target URL. Each
 * part is its own static nested Serializable bean with get/set pairs. The one exception is
 * InterestsBean.isRealPersonAuthStatus, which turns a stored status string into a boolean. Several
 * nested beans carry the same gotoUrl and checkVisited fields but share no common type, so code
 * handling them must deal with each class separately. Nothing is validated or copied, and unset
 * fields stay null, 0 or false.
 */
package com.pridarix.lib.network.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The nested beans are static, so each one can be built and serialized without a page instance.
 */
public class LormevioChatPageModel implements Serializable {

    private LikeBean like;
    private VisitedMarketingBean visitedMarketing;
    private InstantChatBean instantChat;
    private LormevioQuickMatchModel quickMatch;
    private List<InterestsBean> interests;
    /**
     * bombStatus and bombGotoUrl are set independently; this class does not tie the status number
     * to the URL or interpret it.
     */
    private int bombStatus;
    private String bombGotoUrl;

    public int getBombStatus() {
        return bombStatus;
    }

    public void setBombStatus(int bombStatus) {
        this.bombStatus = bombStatus;
    }

    public String getBombGotoUrl() {
        return bombGotoUrl;
    }

    public void setBombGotoUrl(String bombGotoUrl) {
        this.bombGotoUrl = bombGotoUrl;
    }

    /**
     * num is a String, so a count arrives as text and any arithmetic on it needs parsing by the
     * caller.
     */
    public static class LikeBean implements Serializable {

        private String gotoUrl;
        private String text;
        private String num;
        private String imgUrl;
        private boolean checkVisited;

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }
    }

    /**
     * checkStrong and checkVisited are independent flags; images stays null until set, and its
     * getter returns the same list object.
     */
    public static class VisitedMarketingBean implements Serializable {

        private String gotoUrl;
        private String text;
        private List<String> images;
        private boolean checkVisited;
        private boolean checkStrong;

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }
    }

    /**
     * Has the same fields as VisitedMarketingBean plus subText but minus checkStrong; the two
     * types are unrelated, so one cannot stand in for the other.
     */
    public static class InstantChatBean implements Serializable {

        private String gotoUrl;
        private String text;
        private String subText;
        private List<String> images;
        private boolean checkVisited;

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSubText() {
            return subText;
        }

        public void setSubText(String subText) {
            this.subText = subText;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }
    }

    /**
     * Button label, its target URL and a text line, stored without any checks.
     */
    public static class LormevioQuickMatchModel implements Serializable {

        private String btnName;
        private String btnGotoUrl;
        private String text;

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getBtnGotoUrl() {
            return btnGotoUrl;
        }

        public void setBtnGotoUrl(String btnGotoUrl) {
            this.btnGotoUrl = btnGotoUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * One entry of the interests list. realPersonAuthStatus has a setter but no getter for the raw
     * string, so callers can only read it as the boolean from isRealPersonAuthStatus.
     */
    public static class InterestsBean implements Serializable {

        private String gotoUrl;
        private String nickName;
        private String avatarGif;
        private String accountId;
        private boolean checkVisited;
        private String realPersonAuthStatus;
        /**
         * A plain flag, false until set.
         */
        private boolean redFlag;

        public String getAccountId() {
            return accountId;
        }

        // 仅当真人认证状态为 "PASS" 时视为已认证
        public boolean isRealPersonAuthStatus() {
            // A null or empty status counts as not verified.
            if (TextUtils.isEmpty(realPersonAuthStatus)){
                return false;
            }else {
                // The comparison is exact and case-sensitive: "PASS" gives true, while "pass" or "
                // PASS" with a leading space give false.
                if (TextUtils.equals(realPersonAuthStatus, "PASS")) {
                    return true;
                }
            }
            // Any other non-empty value also falls through to false.
            return false;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean isRedFlag() {
            return redFlag;
        }

        public void setRedFlag(boolean redFlag) {
            this.redFlag = redFlag;
        }

        public void setRealPersonAuthStatus(String realPersonAuthStatus) {
            this.realPersonAuthStatus = realPersonAuthStatus;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }
    }

    public LikeBean getLike() {
        return like;
    }

    public void setLike(LikeBean like) {
        this.like = like;
    }

    public VisitedMarketingBean getVisitedMarketing() {
        return visitedMarketing;
    }

    public void setVisitedMarketing(VisitedMarketingBean visitedMarketing) {
        this.visitedMarketing = visitedMarketing;
    }

    public InstantChatBean getInstantChat() {
        return instantChat;
    }

    public void setInstantChat(InstantChatBean instantChat) {
        this.instantChat = instantChat;
    }

    public LormevioQuickMatchModel getQuickMatch() {
        return quickMatch;
    }

    public void setQuickMatch(LormevioQuickMatchModel quickMatch) {
        this.quickMatch = quickMatch;
    }

    /**
     * Returns the stored list, or null if none was set.
     */
    public List<InterestsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<InterestsBean> interests) {
        this.interests = interests;
    }
}
