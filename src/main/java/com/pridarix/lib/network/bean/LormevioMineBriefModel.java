/*
 * Bundles account summary fields (account id, nickname, status values, tags and counts) as a
 * serializable bean. Nested static beans hold a warning, privilege info, a list of privilege
 * entries and a contact-info tag. The outer class only references these nested objects, so a
 * caller reads, for example, getPrivileges() and then each PrivilegesBean's counts and URLs. Every
 * getter and setter reads or writes a single field with no checks, so unset ints read 0 and unset
 * references read null.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping fields changes it, and instances stored with the old shape will then fail
 * to deserialize.
 */
public class LormevioMineBriefModel implements Serializable {

    private String avatarGif;
    private String realPersonStatus;
    /**
     * vipStatus is an int while realPersonStatus above is a String; the two status fields use
     * different types, and this class fixes no set of values for either.
     */
    private int vipStatus;
    /**
     * Typed by the nested LormevioWarnDtoModel declared below, so a button name, a goto URL and a
     * message travel together.
     */
    private LormevioWarnDtoModel warnDto;
    private String accountId;
    private String nickName;
    private String contactInfoTag;
    private String myPostsTag;
    private PrivilegeInfoBean privilegeInfo;
    /**
     * Plain int with no range enforced; an unset value reads 0.
     */
    private int integrity;
    /**
     * visitedNewNum and likedNewNum are Strings, not ints, so callers that need a number must
     * parse them and handle null or non-numeric text themselves.
     */
    private String visitedNewNum;
    private String perferencesTag;
    private String likedNewNum;
    private String serviceEmail;
    private String thirdId;
    private String thirdNickName;
    /**
     * Lists here are kept by reference: the setter stores the caller's list, so later edits to it
     * are visible through the getter, and null is accepted.
     */
    private List<String> mineShortCutList;
    /**
     * Elements are the nested PrivilegesBean, which is Serializable, so the list can be written
     * with the outer object when its list implementation is also serializable.
     */
    private List<PrivilegesBean> privileges;
    /**
     * Holds the nested ContactInfoTagDto, which pairs a text with an int type, alongside the plain
     * String contactInfoTag; the two are set independently and neither is derived from the other.
     */
    private ContactInfoTagDto contactInfoTagDto;

    public ContactInfoTagDto getContactInfoTagDto() {
        return contactInfoTagDto;
    }

    public void setContactInfoTagDto(ContactInfoTagDto contactInfoTagDto) {
        this.contactInfoTagDto = contactInfoTagDto;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public String getRealPersonStatus() {
        return realPersonStatus;
    }

    public void setRealPersonStatus(String realPersonStatus) {
        this.realPersonStatus = realPersonStatus;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public LormevioWarnDtoModel getWarnDto() {
        return warnDto;
    }

    public void setWarnDto(LormevioWarnDtoModel warnDto) {
        this.warnDto = warnDto;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContactInfoTag() {
        return contactInfoTag;
    }

    public void setContactInfoTag(String contactInfoTag) {
        this.contactInfoTag = contactInfoTag;
    }

    public String getMyPostsTag() {
        return myPostsTag;
    }

    public void setMyPostsTag(String myPostsTag) {
        this.myPostsTag = myPostsTag;
    }

    public PrivilegeInfoBean getPrivilegeInfo() {
        return privilegeInfo;
    }

    public void setPrivilegeInfo(PrivilegeInfoBean privilegeInfo) {
        this.privilegeInfo = privilegeInfo;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public String getVisitedNewNum() {
        return visitedNewNum;
    }

    public void setVisitedNewNum(String visitedNewNum) {
        this.visitedNewNum = visitedNewNum;
    }

    public String getPerferencesTag() {
        return perferencesTag;
    }

    public void setPerferencesTag(String perferencesTag) {
        this.perferencesTag = perferencesTag;
    }

    public String getLikedNewNum() {
        return likedNewNum;
    }

    public void setLikedNewNum(String likedNewNum) {
        this.likedNewNum = likedNewNum;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getThirdNickName() {
        return thirdNickName;
    }

    public void setThirdNickName(String thirdNickName) {
        this.thirdNickName = thirdNickName;
    }

    public List<String> getMineShortCutList() {
        return mineShortCutList;
    }

    public void setMineShortCutList(List<String> mineShortCutList) {
        this.mineShortCutList = mineShortCutList;
    }

    public List<PrivilegesBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<PrivilegesBean> privileges) {
        this.privileges = privileges;
    }


    /**
     * The nested beans are static, so they can be created without an enclosing LormevioMineBriefModel
     * instance.
     */
    public static class LormevioWarnDtoModel implements Serializable {
        /**
         * Three independent Strings; no setter checks gotoUrl or requires btnName and gotoUrl to
         * be set together.
         */
        private String btnName;
        private String gotoUrl;
        private String msg;

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Groups two text fragments with a button name and a goto URL; like the warning bean, it has
     * no logic beyond field access.
     */
    public static class PrivilegeInfoBean implements Serializable {

        private String textLeft;
        private String textRight;
        private String btnName;
        private String gotoUrl;

        public String getTextLeft() {
            return textLeft;
        }

        public void setTextLeft(String textLeft) {
            this.textLeft = textLeft;
        }

        public String getTextRight() {
            return textRight;
        }

        public void setTextRight(String textRight) {
            this.textRight = textRight;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }

    /**
     * One entry in the outer privileges list, pairing several counts (bomb, chat, visited, boost)
     * with their own goto URLs, for example bombNum with bombGotoUrl and chatNum with chatGotoUrl.
     */
    public static class PrivilegesBean implements Serializable {

        /**
         * Counts are ints that default to 0, and nothing keeps them non-negative; a value of 0
         * cannot be told apart from a count that was never set.
         */
        private int bombNum;
        private int chatNum;
        /**
         * Boolean read through isCheckVisited(); it is false until set.
         */
        private boolean checkVisited;
        private String bombGotoUrl;
        private String content;
        private String gotoUrl;
        /**
         * An int code; this class defines no fixed set of values for it.
         */
        private int type;
        private int visitedNum;
        private String title;
        private String chatGotoUrl;
        private String boostGotoUrl;
        /**
         * Kept by reference like the outer lists; setAvatars stores the given list, including
         * null.
         */
        private List<String> avatars;
        private int boostNum;
        public int getBombNum() {
            return bombNum;
        }

        public void setBombNum(int bombNum) {
            this.bombNum = bombNum;
        }

        public int getChatNum() {
            return chatNum;
        }

        public void setChatNum(int chatNum) {
            this.chatNum = chatNum;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public String getBombGotoUrl() {
            return bombGotoUrl;
        }

        public void setBombGotoUrl(String bombGotoUrl) {
            this.bombGotoUrl = bombGotoUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getVisitedNum() {
            return visitedNum;
        }

        public void setVisitedNum(int visitedNum) {
            this.visitedNum = visitedNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChatGotoUrl() {
            return chatGotoUrl;
        }

        public void setChatGotoUrl(String chatGotoUrl) {
            this.chatGotoUrl = chatGotoUrl;
        }

        public String getBoostGotoUrl() {
            return boostGotoUrl;
        }

        public void setBoostGotoUrl(String boostGotoUrl) {
            this.boostGotoUrl = boostGotoUrl;
        }

        public List<String> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public int getBoostNum() {
            return boostNum;
        }

        public void setBoostNum(int boostNum) {
            this.boostNum = boostNum;
        }
    }

    /**
     * Pairs a display text with an int type; type reads 0 until set, and the class does not
     * restrict it.
     */
    public static class ContactInfoTagDto implements Serializable {

        private String text;

        private int type;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
