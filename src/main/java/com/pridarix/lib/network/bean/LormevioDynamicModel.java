/*
 * Gathers Strings, ints, booleans, a boxed Long and two String lists into one Serializable object,
 * along with two nested Serializable beans, GuideMarketingBean and UserMarketingBean.
 * UserMarketingBean in turn holds a list of ListBean entries, forming a three-level tree that Java
 * serialization walks as a whole. Each getter returns its field as stored and each setter replaces
 * it, with no checks, copies or cross-field rules. Callers must therefore handle null Strings,
 * lists and nested beans themselves.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioDynamicModel implements Serializable {

    private String accountId;
    /**
     * activeType is a String here but an int in LormevioExtrasModel, so moving a value between them
     * needs a conversion.
     */
    private String activeType;
    /**
     * The primitive ints here (age, likeNum, status, topicId) default to 0 when never set, so an
     * unset value reads the same as a real 0.
     */
    private int age;
    private String avatarGif;
    private String content;
    /**
     * Boxed Long, so it can be null. Unboxing it, as in long t = getCreateTimeMillis(), throws
     * NullPointerException when it was never set.
     */
    private Long createTimeMillis;
    private boolean goddessFlag;
    /**
     * Null until setGuideMarketing runs, so check it before reading imgUrl or gotoUrl through it.
     */
    private GuideMarketingBean guideMarketing;
    private int likeNum;
    private String nickName;
    private String position;
    /**
     * Called realPersonAuth in ListBean, also a String. Code copying between the outer object and
     * its list entries must map the two names by hand.
     */
    private String realPersonAuthStatus;
    /**
     * status is an int while type is a String. Neither is validated, so whatever the setter
     * receives is kept.
     */
    private int status;
    private int topicId;
    private String type;
    /**
     * userLiked and likeNum are independent fields. Nothing here changes likeNum when userLiked
     * flips, so a caller toggling one must adjust the other itself.
     */
    private boolean userLiked;
    private UserMarketingBean userMarketing;
    /**
     * vipLevel is a String and vipStatus a boolean. They are set separately and not kept in step
     * by this class.
     */
    private String vipLevel;
    private boolean vipStatus;
    /**
     * imgList and tags are stored and returned by reference, so adding to the list obtained from
     * getImgList changes this object's data.
     */
    private List<String> imgList;
    private List<String> tags;

    public String getAccountId() {
        return accountId;
    }

    public String getActiveType() {
        return activeType;
    }

    public int getAge() {
        return age;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public GuideMarketingBean getGuideMarketing() {
        return guideMarketing;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPosition() {
        return position;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public UserMarketingBean getUserMarketing() {
        return userMarketing;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public boolean isGoddessFlag() {
        return goddessFlag;
    }

    public boolean isUserLiked() {
        return userLiked;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTimeMillis(Long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public void setGoddessFlag(boolean goddessFlag) {
        this.goddessFlag = goddessFlag;
    }

    public void setGuideMarketing(GuideMarketingBean guideMarketing) {
        this.guideMarketing = guideMarketing;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserLiked(boolean userLiked) {
        this.userLiked = userLiked;
    }

    public void setUserMarketing(UserMarketingBean userMarketing) {
        this.userMarketing = userMarketing;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }


    /**
     * Static nested, so it serializes without an enclosing LormevioDynamicModel instance.
     */
    public static class GuideMarketingBean implements Serializable {

        /**
         * Both URLs are plain Strings with no format checks and are null until set.
         */
        private String imgUrl;
        private String gotoUrl;

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

    }

    /**
     * showType defaults to 0 when never set, and list stays null rather than empty until setList
     * runs, so iterate it only after a null check.
     */
    public static class UserMarketingBean implements Serializable {

        private int showType;
        private String title;
        private List<ListBean> list;

        /**
         * Returns the list itself, not a copy, so sorting or filtering it in place alters this
         * bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getShowType() {
            return showType;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Static and nested inside UserMarketingBean, so outside code names it
         * LormevioDynamicModel.UserMarketingBean.ListBean and can create instances without any
         * outer object.
         */
        public static class ListBean implements Serializable{

            private String avatarGif;
            private String accountId;
            private String nickName;
            private String sex;
            private String realPersonAuth;
            /**
             * A boolean like the outer vipStatus, but ListBean has no vipLevel counterpart, so
             * copying an entry into the outer shape leaves vipLevel unset.
             */
            private boolean vipStatus;
            private String showReason;
            private String activeType;

            public String getAccountId() {
                return accountId;
            }

            public String getActiveType() {
                return activeType;
            }

            public String getAvatarGif() {
                return avatarGif;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRealPersonAuth() {
                return realPersonAuth;
            }

            public String getSex() {
                return sex;
            }

            public String getShowReason() {
                return showReason;
            }

            public boolean isVipStatus() {
                return vipStatus;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setActiveType(String activeType) {
                this.activeType = activeType;
            }

            public void setAvatarGif(String avatarGif) {
                this.avatarGif = avatarGif;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRealPersonAuth(String realPersonAuth) {
                this.realPersonAuth = realPersonAuth;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setShowReason(String showReason) {
                this.showReason = showReason;
            }

            public void setVipStatus(boolean vipStatus) {
                this.vipStatus = vipStatus;
            }
        }
    }
}
