/*
 * Holds one user's account and session identifiers, profile data, display flags and nested
 * configuration objects, with no logic beyond plain getters and setters. Each value is whatever a
 * caller or a deserializer last stored, and nested objects and lists are held and returned by
 * reference. Two accessor pairs are named differently from their fields:
 * getVipPopDtoBean/setVipPopDtoBean use vipPopDto, and getActivatePopBean/setActivatePopBean use
 * clupPopDto. Code that binds by accessor name therefore sees vipPopDtoBean and activatePopBean,
 * while code that binds by field name sees vipPopDto and clupPopDto.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMUserModel implements Serializable {

    private String accountId;
    private String sessionId;
    private String nickName;
    private String sex;
    /**
     * Starts at 18 rather than the int default of 0, so an instance whose age is never set reports
     * 18.
     */
    private int age = 18;
    private String avatarGif;
    private int showNoGpsType;
    /**
     * Plain int with a default of 0; nothing here limits its range.
     */
    private int tuiguang;
    private String nearByFocus;
    private String videoAuthStatus;
    private String likedNewNum;
    private String pageType;
    private boolean showMineRedBrage;
    private boolean showMsgRedBrage; //消息红点
    private boolean showTopicV2;
    private boolean checkFirst;
    private boolean checkClubPop;
    private boolean checkVipPop;
    /**
     * showLayer, checkVisited, checkClubMember and checkVip are Strings while the flags above are
     * booleans, so readers must compare string content, and a missing value is null rather than
     * false.
     */
    private String showLayer;
    private String checkVisited;
    private String checkClubMember;
    private String checkVip;
    private boolean finished;
    private String showNearBy;
    /**
     * Nested models default to null until set, so callers must null-check them before reading
     * their fields.
     */
    private HMVideoDisplayConfigModel videoChat;
    private HMFlashConfigModel config;
    private HMLayerModel layer;
    /**
     * The field's type is the inner (non-static) class declared below, so each value is tied to an
     * enclosing HMUserModel.
     */
    private RedPacketClubmember redPacketClubmember;
    private HMActivatePopModel clupPopDto;
    private HMVipPopDtoModel vipPopDto;
    private NotifyGotoUrlBean notifyGotoUrl;

    public boolean isShowMineRedBrage() {
        return showMineRedBrage;
    }

    public void setShowMineRedBrage(boolean showMineRedBrage) {
        this.showMineRedBrage = showMineRedBrage;
    }

    public boolean isShowMsgRedBrage() {
        return showMsgRedBrage;
    }

    public void setShowMsgRedBrage(boolean showMsgRedBrage) {
        this.showMsgRedBrage = showMsgRedBrage;
    }

    public String getShowNearBy() {
        return showNearBy;
    }

    public void setShowNearBy(String showNearBy) {
        this.showNearBy = showNearBy;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getCheckVip() {
        return checkVip;
    }

    public void setCheckVip(String checkVip) {
        this.checkVip = checkVip;
    }

    public String getCheckClubMember() {
        return checkClubMember;
    }

    public void setCheckClubMember(String checkClubMember) {
        this.checkClubMember = checkClubMember;
    }

    public NotifyGotoUrlBean getNotifyGotoUrl() {
        return notifyGotoUrl;
    }

    public void setNotifyGotoUrl(NotifyGotoUrlBean notifyGotoUrl) {
        this.notifyGotoUrl = notifyGotoUrl;
    }

    public String getCheckVisited() {
        return checkVisited;
    }

    public void setCheckVisited(String checkVisited) {
        this.checkVisited = checkVisited;
    }

    public String getShowLayer() {
        return showLayer;
    }

    public void setShowLayer(String showLayer) {
        this.showLayer = showLayer;
    }

    public boolean isCheckVipPop() {
        return checkVipPop;
    }

    public void setCheckVipPop(boolean checkVipPop) {
        this.checkVipPop = checkVipPop;
    }

    /**
     * Returns the vipPopDto field even though the accessor name ends in Bean.
     */
    public HMVipPopDtoModel getVipPopDtoBean() {
        return vipPopDto;
    }

    public void setVipPopDtoBean(HMVipPopDtoModel vipPopDto) {
        this.vipPopDto = vipPopDto;
    }

    public boolean isShowTopicV2() {
        return showTopicV2;
    }

    public void setShowTopicV2(boolean showTopicV2) {
        this.showTopicV2 = showTopicV2;
    }
    /**
     * Declared among the methods rather than with the other fields, but it is an ordinary instance
     * field that defaults to false.
     */
    private boolean showTopic;

    public boolean isShowTopic() {
        return showTopic;
    }

    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    public boolean isCheckClubPop() {
        return checkClubPop;
    }

    public void setCheckClubPop(boolean checkClubPop) {
        this.checkClubPop = checkClubPop;
    }

    public boolean isCheckFirst() {
        return checkFirst;
    }

    public void setCheckFirst(boolean checkFirst) {
        this.checkFirst = checkFirst;
    }

    public String getVideoAuthStatus() {
        return videoAuthStatus;
    }

    public void setVideoAuthStatus(String videoAuthStatus) {
        this.videoAuthStatus = videoAuthStatus;
    }

    public HMFlashConfigModel getConfig() {
        return config;
    }

    public void setConfig(HMFlashConfigModel config) {
        this.config = config;
    }

    public int getTuiguang() {
        return tuiguang;
    }

    public void setTuiguang(int tuiguang) {
        this.tuiguang = tuiguang;
    }

    public RedPacketClubmember getRedPacketClubmember() {
        return redPacketClubmember;
    }

    public void setRedPacketClubmember(RedPacketClubmember redPacketClubmember) {
        this.redPacketClubmember = redPacketClubmember;
    }

    public HMVideoDisplayConfigModel getVideoChat() {
        return videoChat;
    }

    public void setVideoChat(HMVideoDisplayConfigModel videoChat) {
        this.videoChat = videoChat;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public int getShowNoGpsType() {
        return showNoGpsType;
    }

    public void setShowNoGpsType(int showNoGpsType) {
        this.showNoGpsType = showNoGpsType;
    }

    public String getNearByFocus() {
        return nearByFocus;
    }

    public void setNearByFocus(String nearByFocus) {
        this.nearByFocus = nearByFocus;
    }

    public String getLikedNewNum() {
        return likedNewNum;
    }

    public void setLikedNewNum(String likedNewNum) {
        this.likedNewNum = likedNewNum;
    }

    public HMLayerModel getLayer() {
        return layer;
    }

    public void setLayer(HMLayerModel layer) {
        this.layer = layer;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Returns the clupPopDto field under a different property name.
     */
    public HMActivatePopModel getActivatePopBean() {
        return clupPopDto;
    }

    public void setActivatePopBean(HMActivatePopModel clupPopDto) {
        this.clupPopDto = clupPopDto;
    }

    /**
     * A non-static inner class: creating one needs an enclosing HMUserModel, and Java
     * serialization of it also writes that enclosing instance through its hidden outer reference.
     */
    public class RedPacketClubmember implements Serializable {

        private boolean redpacketClubmember;
        private boolean redpacketCheckClubmember;
        private boolean redpacketPopClubmember;

        public boolean isRedpacketClubmember() {
            return redpacketClubmember;
        }

        public void setRedpacketClubmember(boolean redpacketClubmember) {
            this.redpacketClubmember = redpacketClubmember;
        }

        public boolean isRedpacketCheckClubmember() {
            return redpacketCheckClubmember;
        }

        public void setRedpacketCheckClubmember(boolean redpacketCheckClubmember) {
            this.redpacketCheckClubmember = redpacketCheckClubmember;
        }

        public boolean isRedpacketPopClubmember() {
            return redpacketPopClubmember;
        }

        public void setRedpacketPopClubmember(boolean redpacketPopClubmember) {
            this.redpacketPopClubmember = redpacketPopClubmember;
        }
    }

    /**
     * Static, unlike RedPacketClubmember, so it can be created and serialized without an enclosing
     * HMUserModel.
     */
    public static class NotifyGotoUrlBean implements Serializable {

        private String likeVisitedGotoUrl;
        private String likedGotoUrl;
        private String visitedGotoUrl;

        public String getLikeVisitedGotoUrl() {
            return likeVisitedGotoUrl;
        }

        public void setLikeVisitedGotoUrl(String likeVisitedGotoUrl) {
            this.likeVisitedGotoUrl = likeVisitedGotoUrl;
        }

        public String getLikedGotoUrl() {
            return likedGotoUrl;
        }

        public void setLikedGotoUrl(String likedGotoUrl) {
            this.likedGotoUrl = likedGotoUrl;
        }

        public String getVisitedGotoUrl() {
            return visitedGotoUrl;
        }

        public void setVisitedGotoUrl(String visitedGotoUrl) {
            this.visitedGotoUrl = visitedGotoUrl;
        }
    }
}
