/*
 * Holds a set of configuration values: page identifiers, login options, switches, a nested
 * register configuration, a gift block and a list of report actions. Each field is read and
 * written only through its own getter and setter, with no validation or derived values, so
 * whatever is set comes back unchanged. Two nested static types hold the login-option entries and
 * the gift details. These, and the referenced HMRegisterConfigModel, belong to the same Java
 * serialization graph, so every non-null value held must itself be serializable.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMSplashResultModel implements Serializable {

    private String key;
    private String pageType;
    private String id;
    /**
     * afPercent is kept as a String, not a number; callers must parse it themselves.
     */
    private String afPercent;
    //启动页检测连接是否需要VPN类型
    private int checkVpn;
    //全局截屏开关
    private boolean screenShotSwitch;
    //登录方式
    private Integer loginType;
    //登录背景类型
    private Integer loginBackgroundType;
    /**
     * loginTypes holds plain strings while loginTypesNew holds LoginTypesNewBean entries. The two
     * lists are set separately and nothing here keeps them in step.
     */
    private List<String> loginTypes;
    private List<LoginTypesNewBean> loginTypesNew;
    //审核状态
    private String auditStatus;

    //是否是首次启动页
    private boolean checkFirst;
    /**
     * firstHomeRecPopChat, showLike and showPrivacy are primitive ints, so an unset value reads as
     * 0.
     */
    private int firstHomeRecPopChat;

    private int showLike;
    private int showPrivacy;

    //注册额外配置
    private HMRegisterConfigModel registerConfig;

    /**
     * Stored by reference: the setter keeps the caller's list, not a copy.
     */
    private List<String> reportActions;

    //IDFA获取开关
    private boolean requestIdfaSwitch;

    //全屏回复弹窗封面关闭动作类型
    private int fullScreenReplyCloseActionType;


    //礼物
    private LormevioGiveGiftModel giveGift;

    //云信AppKey
    private String yunxinAppKey;

    //地理位置上报配置
    private int positionReportPosition;

    /**
     * positionReportPosition is a primitive int, so it reads as 0 when never set.
     */
    public int getPositionReportPosition() {
        return positionReportPosition;
    }

    public void setPositionReportPosition(int positionReportPosition) {
        this.positionReportPosition = positionReportPosition;
    }


    public String getYunxinAppKey() {
        return yunxinAppKey;
    }

    public void setYunxinAppKey(String yunxinAppKey) {
        this.yunxinAppKey = yunxinAppKey;
    }

    public LormevioGiveGiftModel getGiveGift() {
        return giveGift;
    }

    public void setGiveGift(LormevioGiveGiftModel giveGift) {
        this.giveGift = giveGift;
    }

    public int getFullScreenReplyCloseActionType() {
        return fullScreenReplyCloseActionType;
    }

    public void setFullScreenReplyCloseActionType(int fullScreenReplyCloseActionType) {
        this.fullScreenReplyCloseActionType = fullScreenReplyCloseActionType;
    }

    public boolean isRequestIdfaSwitch() {
        return requestIdfaSwitch;
    }

    public void setRequestIdfaSwitch(boolean requestIdfaSwitch) {
        this.requestIdfaSwitch = requestIdfaSwitch;
    }

    public List<String> getReportActions() {
        return reportActions;
    }

    public void setReportActions(List<String> reportActions) {
        this.reportActions = reportActions;
    }

    /**
     * Returns the HMRegisterConfigModel as stored, which is null if it was never set; while it is
     * non-null it must be serializable for this object to serialize.
     */
    public HMRegisterConfigModel getRegisterConfig() {
        return registerConfig;
    }

    public void setRegisterConfig(HMRegisterConfigModel registerConfig) {
        this.registerConfig = registerConfig;
    }

    public int getShowPrivacy() {
        return showPrivacy;
    }

    public void setShowPrivacy(int showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public int getShowLike() {
        return showLike;
    }

    public void setShowLike(int showLike) {
        this.showLike = showLike;
    }

    public int getFirstHomeRecPopChat() {
        return firstHomeRecPopChat;
    }

    public void setFirstHomeRecPopChat(int firstHomeRecPopChat) {
        this.firstHomeRecPopChat = firstHomeRecPopChat;
    }

    public boolean isCheckFirst() {
        return checkFirst;
    }

    public void setCheckFirst(boolean checkFirst) {
        this.checkFirst = checkFirst;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Returns an Integer, so it is null when never set. Assigning it to an int unboxes it, which
     * throws NullPointerException on null.
     */
    public Integer getLoginType() {
        return loginType;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public List<String> getLoginTypes() {
        return loginTypes;
    }

    public void setLoginTypes(List<String> loginTypes) {
        this.loginTypes = loginTypes;
    }


    public List<LoginTypesNewBean> getLoginTypesNew() {
        return loginTypesNew;
    }

    public void setLoginTypesNew(List<LoginTypesNewBean> loginTypesNew) {
        this.loginTypesNew = loginTypesNew;
    }

    /**
     * Also a boxed Integer like getLoginType, so null is possible and must be checked before
     * unboxing.
     */
    public Integer getLoginBackgroundType() {
        return loginBackgroundType;
    }

    public void setLoginBackgroundType(Integer loginBackgroundType) {
        this.loginBackgroundType = loginBackgroundType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAfPercent() {
        return afPercent;
    }

    public void setAfPercent(String afPercent) {
        this.afPercent = afPercent;
    }

    public int getCheckVpn() {
        return checkVpn;
    }

    public void setCheckVpn(int checkVpn) {
        this.checkVpn = checkVpn;
    }

    public boolean isScreenShotSwitch() {
        return screenShotSwitch;
    }

    public void setScreenShotSwitch(boolean screenShotSwitch) {
        this.screenShotSwitch = screenShotSwitch;
    }

    /**
     * One element of loginTypesNew. Its loginType is a String, unlike the outer Integer loginType,
     * so the two cannot be compared without conversion.
     */
    public static class LoginTypesNewBean implements Serializable {

        private String buttonName;
        /**
         * Defaults to false, so an entry reads as not last used unless set.
         */
        private boolean lastUsed;
        private String loginType;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public boolean isLastUsed() {
            return lastUsed;
        }

        public void setLastUsed(boolean lastUsed) {
            this.lastUsed = lastUsed;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }
    }

    /**
     * Plain holder of text for the gift block. Every field is a String, so counts such as chatNum
     * and coinNum arrive as text and any numeric use needs parsing.
     */
    public static class LormevioGiveGiftModel implements Serializable{

        private String buttonName;
        private String chatNum;
        private String coinNum;
        private String giftImgUrl;
        private String giftText;
        private String giftType;
        private String subTitle;
        private String title;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getChatNum() {
            return chatNum;
        }

        public void setChatNum(String chatNum) {
            this.chatNum = chatNum;
        }

        public String getCoinNum() {
            return coinNum;
        }

        public void setCoinNum(String coinNum) {
            this.coinNum = coinNum;
        }

        public String getGiftImgUrl() {
            return giftImgUrl;
        }

        public void setGiftImgUrl(String giftImgUrl) {
            this.giftImgUrl = giftImgUrl;
        }

        public String getGiftText() {
            return giftText;
        }

        public void setGiftText(String giftText) {
            this.giftText = giftText;
        }

        public String getGiftType() {
            return giftType;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
