/*
 * Holds extra data attached to a message as a mutable, serializable bean: two long limits, an
 * optional VisitedEntranceBean and a list of LormevioExtrasModel entries. Callers fill it through
 * the setters and read it back through the getters, and no method computes or validates anything.
 * Unset fields keep Java defaults, so the longs read 0 and the object fields read null until they
 * are assigned.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioMessageExtraModel implements Serializable {

    /**
     * Both limit values are plain longs, and nothing here enforces a unit or range on them; an
     * unset limit reads 0, which callers cannot tell apart from an explicit zero.
     */
    private long msgLimitTimeForMajia;
    private VisitedEntranceBean visitedEntrance;
    private long msgLimitTime;
    /**
     * Stored by reference: setExtras keeps the caller's list itself, so later changes to that list
     * show through getExtras, and null is accepted.
     */
    private List<LormevioExtrasModel> extras;

    public List<LormevioExtrasModel> getExtras() {
        return extras;
    }

    public void setExtras(List<LormevioExtrasModel> extras) {
        this.extras = extras;
    }

    public long getMsgLimitTime() {
        return msgLimitTime;
    }

    public void setMsgLimitTime(long msgLimitTime) {
        this.msgLimitTime = msgLimitTime;
    }

    public long getMsgLimitTimeForMajia() {
        return msgLimitTimeForMajia;
    }

    public void setMsgLimitTimeForMajia(long msgLimitTimeForMajia) {
        this.msgLimitTimeForMajia = msgLimitTimeForMajia;
    }

    public VisitedEntranceBean getVisitedEntrance() {
        return visitedEntrance;
    }

    public void setVisitedEntrance(VisitedEntranceBean visitedEntrance) {
        this.visitedEntrance = visitedEntrance;
    }

    /**
     * Static nested and itself Serializable, so serializing the outer model also writes this bean;
     * if a nested type were not serializable, serializing the outer model would fail.
     */
    public static class VisitedEntranceBean implements Serializable{

        private int actionType;
        private String accountId;
        private String content;
        private String imgUrl;
        private String labelUrl;
        private String realPersonAuthStatus;
        private boolean redFlag;
        private String title;
        private int newNum;

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public String getRealPersonAuthStatus() {
            return realPersonAuthStatus;
        }

        public void setRealPersonAuthStatus(String realPersonAuthStatus) {
            this.realPersonAuthStatus = realPersonAuthStatus;
        }

        public boolean isRedFlag() {
            return redFlag;
        }

        public void setRedFlag(boolean redFlag) {
            this.redFlag = redFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNewNum() {
            return newNum;
        }

        public void setNewNum(int newNum) {
            this.newNum = newNum;
        }
    }
}
