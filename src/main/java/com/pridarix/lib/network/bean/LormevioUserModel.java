/*
 * Holds one user's account and display state as a plain serializable bean. It carries identity
 * strings, a set of boolean and string flags, two ints, and references to several nested config
 * beans. Values enter only through the setters and leave only through the getters, and no method
 * reads one field to compute another, so each accessor pair is independent and calls can come in
 * any order. Two nested types group related values: RedPacketClubmember holds three booleans and
 * NotifyGotoUrlBean holds three strings. Unset objects and strings read as null, booleans as false
 * and ints as 0.
 */
package com.pridarix.lib.network.bean;

import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;

import java.io.Serializable;

/**
 * Serializable is implemented with no declared serialVersionUID, so Java derives the stream
 * version from the class shape. Adding, removing or retyping a field changes that version, and
 * data written before the change then fails to deserialize with InvalidClassException. Every
 * non-null referenced object, the nested beans and HMVipPopDtoModel included, must itself be
 * serializable, or writing this object throws NotSerializableException.
 */
public class LormevioUserModel implements Serializable {

    private String accountId;
    private String avatarGif;
    /**
     * checkClubMember and checkVip are Strings, while the similarly named checkClubPop and
     * checkVipPop are booleans. Callers compare the first two by content and may get null, whereas
     * the boolean pair defaults to false.
     */
    private String checkClubMember;
    private boolean checkClubPop;
    private boolean checkFirst;
    private String checkVip;
    private boolean checkVipPop;
    private String checkVisited;
    /**
     * Stored under the field name clupPopDto but exposed through getActivatePopBean and
     * setActivatePopBean. Anything that maps by field name sees clupPopDto, and anything that maps
     * by accessor name sees activatePopBean.
     */
    private LormevioActivatePopModel clupPopDto;
    private LormevioFlashConfigModel config;
    /**
     * finished starts false and changes only through setFinished; no other method here touches it.
     */
    private boolean finished;
    private LormevioLayerModel layer;
    /**
     * likedNewNum is kept as a String, so a caller needing a count parses it and must handle null
     * or non-numeric text itself.
     */
    private String likedNewNum;
    private String nearByFocus;
    private String nickName;
    private NotifyGotoUrlBean notifyGotoUrl;
    private String pageType;
    /**
     * Holds an instance of the inner class RedPacketClubmember, which keeps a hidden reference to
     * the LormevioUserModel that created it. Serializing this field therefore also writes that
     * outer object, and an instance created from a different outer object still points back to
     * that one.
     */
    private RedPacketClubmember redPacketClubmember;
    private String sessionId;
    private String sex;
    private String showLayer;
    /**
     * showMineRedBrage and showMsgRedBrage are separate flags, each false by default and set
     * independently of the other.
     */
    private boolean showMineRedBrage;
    private boolean showMsgRedBrage;
    private String showNearBy;
    /**
     * showNoGpsType and tuiguang are ints, so an unset value reads 0 and cannot be told apart from
     * an explicit 0.
     */
    private int showNoGpsType;
    private boolean showTopic;
    private boolean showTopicV2;
    private int tuiguang;
    private String videoAuthStatus;
    private LormevioVideoDisplayConfigModel videoChat;
    /**
     * Like clupPopDto, this field is exposed through accessors with a different name,
     * getVipPopDtoBean and setVipPopDtoBean, so the property name seen through them is
     * vipPopDtoBean.
     */
    private HMVipPopDtoModel vipPopDto;

    public String getAccountId() {
        return this.accountId;
    }

    /**
     * Returns the same object that setActivatePopBean stored, not a copy, so changes made through
     * the returned reference show up in this model.
     */
    public LormevioActivatePopModel getActivatePopBean() {
        return this.clupPopDto;
    }

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public String getCheckClubMember() {
        return this.checkClubMember;
    }

    public String getCheckVip() {
        return this.checkVip;
    }

    public String getCheckVisited() {
        return this.checkVisited;
    }

    public LormevioFlashConfigModel getConfig() {
        return this.config;
    }

    public LormevioLayerModel getLayer() {
        return this.layer;
    }

    public String getLikedNewNum() {
        return this.likedNewNum;
    }

    public String getNearByFocus() {
        return this.nearByFocus;
    }

    public String getNickName() {
        return this.nickName;
    }

    public NotifyGotoUrlBean getNotifyGotoUrl() {
        return this.notifyGotoUrl;
    }

    public String getPageType() {
        return this.pageType;
    }

    public RedPacketClubmember getRedPacketClubmember() {
        return this.redPacketClubmember;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getSex() {
        return this.sex;
    }

    public String getShowLayer() {
        return this.showLayer;
    }

    public String getShowNearBy() {
        return this.showNearBy;
    }

    public int getShowNoGpsType() {
        return this.showNoGpsType;
    }

    public int getTuiguang() {
        return this.tuiguang;
    }

    public String getVideoAuthStatus() {
        return this.videoAuthStatus;
    }

    public LormevioVideoDisplayConfigModel getVideoChat() {
        return this.videoChat;
    }

    public HMVipPopDtoModel getVipPopDtoBean() {
        return this.vipPopDto;
    }

    public boolean isCheckClubPop() {
        return this.checkClubPop;
    }

    public boolean isCheckFirst() {
        return this.checkFirst;
    }

    public boolean isCheckVipPop() {
        return this.checkVipPop;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public boolean isShowMineRedBrage() {
        return this.showMineRedBrage;
    }

    public boolean isShowMsgRedBrage() {
        return this.showMsgRedBrage;
    }

    public boolean isShowTopic() {
        return this.showTopic;
    }

    public boolean isShowTopicV2() {
        return this.showTopicV2;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActivatePopBean(LormevioActivatePopModel clupPopDtoBean) {
        this.clupPopDto = clupPopDtoBean;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setCheckClubMember(String checkClubMember) {
        this.checkClubMember = checkClubMember;
    }

    public void setCheckClubPop(boolean checkClubPop) {
        this.checkClubPop = checkClubPop;
    }

    public void setCheckFirst(boolean checkFirst) {
        this.checkFirst = checkFirst;
    }

    public void setCheckVip(String checkVip) {
        this.checkVip = checkVip;
    }

    public void setCheckVipPop(boolean checkVipPop) {
        this.checkVipPop = checkVipPop;
    }

    public void setCheckVisited(String checkVisited) {
        this.checkVisited = checkVisited;
    }

    public void setConfig(LormevioFlashConfigModel configBean) {
        this.config = configBean;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setLayer(LormevioLayerModel layerBean) {
        this.layer = layerBean;
    }

    public void setLikedNewNum(String likedNewNum) {
        this.likedNewNum = likedNewNum;
    }

    public void setNearByFocus(String nearByFocus) {
        this.nearByFocus = nearByFocus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotifyGotoUrl(NotifyGotoUrlBean notifyGotoUrlBean) {
        this.notifyGotoUrl = notifyGotoUrlBean;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setRedPacketClubmember(RedPacketClubmember redPacketClubmemberBean) {
        this.redPacketClubmember = redPacketClubmemberBean;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowLayer(String showLayer) {
        this.showLayer = showLayer;
    }

    public void setShowMineRedBrage(boolean showMineRedBrage) {
        this.showMineRedBrage = showMineRedBrage;
    }

    public void setShowMsgRedBrage(boolean showMsgRedBrage) {
        this.showMsgRedBrage = showMsgRedBrage;
    }

    public void setShowNearBy(String showNearBy) {
        this.showNearBy = showNearBy;
    }

    public void setShowNoGpsType(int showNoGpsType) {
        this.showNoGpsType = showNoGpsType;
    }

    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    public void setShowTopicV2(boolean showTopicV2) {
        this.showTopicV2 = showTopicV2;
    }

    public void setTuiguang(int tuiguang) {
        this.tuiguang = tuiguang;
    }

    public void setVideoAuthStatus(String videoAuthStatus) {
        this.videoAuthStatus = videoAuthStatus;
    }

    public void setVideoChat(LormevioVideoDisplayConfigModel videoChatBean) {
        this.videoChat = videoChatBean;
    }

    public void setVipPopDtoBean(HMVipPopDtoModel vipPopDtoBean) {
        this.vipPopDto = vipPopDtoBean;
    }

    /**
     * This is a non-static inner class, so every instance is tied to an enclosing LormevioUserModel.
     * It can only be created from one, as outer.new RedPacketClubmember().
     */
    public class RedPacketClubmember implements Serializable {

        /**
         * All three flags start false on a new instance and change only through their own setters.
         */
        private boolean redpacketCheckClubmember;
        private boolean redpacketClubmember;
        private boolean redpacketPopClubmember;

        public boolean isRedpacketCheckClubmember() {
            return this.redpacketCheckClubmember;
        }

        public boolean isRedpacketClubmember() {
            return this.redpacketClubmember;
        }

        public boolean isRedpacketPopClubmember() {
            return this.redpacketPopClubmember;
        }

        public void setRedpacketCheckClubmember(boolean redpacketCheckClubmember) {
            this.redpacketCheckClubmember = redpacketCheckClubmember;
        }

        public void setRedpacketClubmember(boolean redpacketClubmember) {
            this.redpacketClubmember = redpacketClubmember;
        }

        public void setRedpacketPopClubmember(boolean redpacketPopClubmember) {
            this.redpacketPopClubmember = redpacketPopClubmember;
        }
    }

    /**
     * Static, unlike RedPacketClubmember, so it can be created on its own without an enclosing
     * LormevioUserModel.
     */
    public static class NotifyGotoUrlBean implements Serializable {
        /**
         * Each link string is null until its setter runs, and nothing here checks that it is well
         * formed.
         */
        private String likeVisitedGotoUrl;
        private String likedGotoUrl;
        private String visitedGotoUrl;

        public String getLikeVisitedGotoUrl() {
            return this.likeVisitedGotoUrl;
        }

        public String getLikedGotoUrl() {
            return this.likedGotoUrl;
        }

        public String getVisitedGotoUrl() {
            return this.visitedGotoUrl;
        }

        public void setLikeVisitedGotoUrl(String likeVisitedGotoUrl) {
            this.likeVisitedGotoUrl = likeVisitedGotoUrl;
        }

        public void setLikedGotoUrl(String likedGotoUrl) {
            this.likedGotoUrl = likedGotoUrl;
        }

        public void setVisitedGotoUrl(String visitedGotoUrl) {
            this.visitedGotoUrl = visitedGotoUrl;
        }
    }
}
