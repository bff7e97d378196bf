/*
 * Holds a page of list data: counts, action type numbers, a bottom button label, a clear-count
 * flag, a remaining trial count, optional nested popups and an empty-state block, plus a list of
 * DetailsBean rows. Each DetailsBean row describes one person entry with ids, name, avatar, text,
 * flags and an item layout number that starts at 3. HMEmptyDtoModel supplies text, a link and a
 * button label; its sample text announces that no one has visited.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMSeeMeChatsModel implements Serializable {
    /**
     * actionType : 1
     * bottomBtnName :
     * bottomActionType : 2
     * allNum : 3
     * checkClearNum : false
     * vipPop : {"vip_price_title":"","btn_text":"","title":"","price":"","price_desc":"","sub_title_1":"","vip_flag":"old","sub_title_2":"","bg_gif_url":"","price_title":""}
     */

    private int actionType;
    /**
     * The sample shows an empty label, so a blank value must be handled as well as null.
     */
    private String bottomBtnName;
    private int bottomActionType;
    /**
     * allNum and the other int fields read 0 when absent; the sample gives allNum 3.
     */
    private int allNum;
    private boolean checkClearNum;
    /**
     * vipPop, emptyDto and likedPop are nested objects that stay null unless the payload or a
     * setter supplies them.
     */
    private HMVipPopDtoModel vipPop;
    private HMEmptyDtoModel emptyDto;
    /**
     * Null until set; an empty list and a null list are different states for callers to handle.
     */
    private List<DetailsBean> details;
    /**
     * Int count that reads 0 when never set.
     */
    private int visitedTrialLeftTimes;
    //likedPop: 喜欢未匹配弹窗
    private HMVisitPopModel likedPop;

    public int getActionType() {
        return actionType;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getBottomActionType() {
        return bottomActionType;
    }

    public String getBottomBtnName() {
        return bottomBtnName;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public HMEmptyDtoModel getEmptyDto() {
        return emptyDto;
    }

    public HMVisitPopModel getLikedPop() {
        return likedPop;
    }

    public HMVipPopDtoModel getVipPop() {
        return vipPop;
    }

    public int getVisitedTrialLeftTimes() {
        return visitedTrialLeftTimes;
    }

    public boolean isCheckClearNum() {
        return checkClearNum;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setBottomActionType(int bottomActionType) {
        this.bottomActionType = bottomActionType;
    }

    public void setBottomBtnName(String bottomBtnName) {
        this.bottomBtnName = bottomBtnName;
    }

    public void setCheckClearNum(boolean checkClearNum) {
        this.checkClearNum = checkClearNum;
    }


    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setEmptyDto(HMEmptyDtoModel emptyDto) {
        this.emptyDto = emptyDto;
    }

    public void setLikedPop(HMVisitPopModel likedPop) {
        this.likedPop = likedPop;
    }

    public void setVipPop(HMVipPopDtoModel vipPop) {
        this.vipPop = vipPop;
    }

    public void setVisitedTrialLeftTimes(int visitedTrialLeftTimes) {
        this.visitedTrialLeftTimes = visitedTrialLeftTimes;
    }

    public static class DetailsBean implements Serializable {

        private String accountId;
        private String nickName;
        /**
         * sex, authStatusEnum and activeTime are kept as strings, not parsed into numbers, enums
         * or dates.
         */
        private String sex;
        private String authStatusEnum;
        private String headImg;
        private String visitedText;//浏览文字
        private String activeTime;
        /**
         * Stored as long, but setMsgId takes an int, so through that setter msgId only ever holds
         * int-range values; the getter returns the long.
         */
        private long msgId;
        /**
         * activeType and showTextType are plain ints with no named constants here; 0 is their
         * unset value.
         */
        private int activeType;
        private int showTextType;
        /**
         * Three independent flags, each false unless set.
         */
        private boolean checkStrong;
        private boolean checkVisited;
        private boolean superExposure;
        /**
         * The field initializer gives 3 for every new row; it changes only through setItemTyps or
         * whatever fills the object.
         */
        private int itemTyps = 3;//列表条目格式


        public String getAccountId() {
            return accountId;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public int getActiveType() {
            return activeType;
        }

        public String getAuthStatusEnum() {
            return authStatusEnum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getItemTyps() {
            return itemTyps;
        }

        public long getMsgId() {
            return msgId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        /**
         * Returns the int boxed as Integer, so the result is never null and defaults to 0.
         */
        public Integer getShowTextType() {
            return showTextType;
        }

        public String getVisitedText() {
            return visitedText;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public boolean isSuperExposure() {
            return superExposure;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public void setAuthStatusEnum(String authStatusEnum) {
            this.authStatusEnum = authStatusEnum;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setItemTyps(int itemTyps) {
            this.itemTyps = itemTyps;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSuperExposure(boolean superExposure) {
            this.superExposure = superExposure;
        }

        public void setVisitedText(String visitedText) {
            this.visitedText = visitedText;
        }
    }


    public static class HMEmptyDtoModel implements Serializable {
        /**
         * gotoUrl : client://visitors?activeType=1
         * text : No one else has visited your account, click here to refresh them.
         */

        private String gotoUrl;
        private String text;
        private String btnName;

        public String getBtnName() {
            return btnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getText() {
            return text;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
