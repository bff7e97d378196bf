/*
 * Holds a bundle of values: two text amounts, an integer type, a list of image strings, a nested
 * filter object, a list of profile-like entries, a text and a flag. There is no logic here: every
 * getter returns its field as stored and every setter overwrites it, so all readers of one
 * instance see whatever was last set. The two nested static classes hold the grouped data. Like
 * the outer class they implement Serializable, so the whole tree can go through Java serialization
 * together.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMSemModel implements Serializable {
    /**
     * Kept as a String rather than a number, like balanceAmount below, so any arithmetic needs the
     * caller to parse it and handle null or non-numeric text.
     */
    private String allNum;
    private String balanceAmount;

    /**
     * A primitive int, so an instance whose type was never set reports 0, which cannot be told
     * apart from an explicit 0.
     */
    private int type;

    private BoostFilterBean boostFilter;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getImages and the other way round.
     */
    private List<String> images;

    /**
     * For the outer object to serialize, every element must be serializable (SuperRecMsgsBean is),
     * and so must the list instance put here.
     */
    private List<SuperRecMsgsBean> superRecMsgs;

    private String text;

    /**
     * Defaults to false until setCheckStrong is called.
     */
    private boolean checkStrong;

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BoostFilterBean getBoostFilter() {
        return boostFilter;
    }

    public void setBoostFilter(BoostFilterBean boostFilter) {
        this.boostFilter = boostFilter;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<SuperRecMsgsBean> getSuperRecMsgs() {
        return superRecMsgs;
    }

    public void setSuperRecMsgs(List<SuperRecMsgsBean> superRecMsgs) {
        this.superRecMsgs = superRecMsgs;
    }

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
    public boolean isCheckStrong() {
        return checkStrong;
    }

    public void setCheckStrong(boolean checkStrong) {
        this.checkStrong = checkStrong;
    }

    /**
     * One entry of superRecMsgs: a flat set of profile-like fields with no behaviour of its own.
     * Its type field is separate from the outer class's type, so the two can hold different
     * values.
     */
    public static class SuperRecMsgsBean implements Serializable{

        private String accountId;
        /**
         * age and weight are ints defaulting to 0, while height is a String, so readers cannot
         * handle the three the same way.
         */
        private int age;
        private String avatarGif;
        private String buttonName;
        private String constellation;
        private boolean goddessFlag;
        private String height;
        private String nickName;
        /**
         * The list reasons and the single string reason below are independent fields; setting one
         * leaves the other as it was.
         */
        private List<String> reasons;
        private int weight;
        private String headImg;
        private String income;
        private String reason;
        private String realPersonAuth;
        private String sex;
        /**
         * Like images in the outer class, this list is stored by reference, not copied.
         */
        private List<String> tags;
        private int type;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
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

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public boolean isGoddessFlag() {
            return goddessFlag;
        }

        public void setGoddessFlag(boolean goddessFlag) {
            this.goddessFlag = goddessFlag;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public List<String> getReasons() {
            return reasons;
        }

        public void setReasons(List<String> reasons) {
            this.reasons = reasons;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRealPersonAuth() {
            return realPersonAuth;
        }

        public void setRealPersonAuth(String realPersonAuth) {
            this.realPersonAuth = realPersonAuth;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * Groups the values held in boostFilter. It has no logic, and its int fields read 0 when never
     * set.
     */
    public static class BoostFilterBean implements Serializable{

        private String boostGotoUrl;
        /**
         * Stored as text, so a caller that wants a number must parse it.
         */
        private String boostPercentNum;
        private int boostStatus;
        private int showFilter;
        /**
         * An int count that defaults to 0, the same value as an explicit zero.
         */
        private int totalSeconds;

        public String getBoostGotoUrl() {
            return boostGotoUrl;
        }

        public void setBoostGotoUrl(String boostGotoUrl) {
            this.boostGotoUrl = boostGotoUrl;
        }

        public String getBoostPercentNum() {
            return boostPercentNum;
        }

        public void setBoostPercentNum(String boostPercentNum) {
            this.boostPercentNum = boostPercentNum;
        }

        public int getBoostStatus() {
            return boostStatus;
        }

        public void setBoostStatus(int boostStatus) {
            this.boostStatus = boostStatus;
        }

        public int getShowFilter() {
            return showFilter;
        }

        public void setShowFilter(int showFilter) {
            this.showFilter = showFilter;
        }

        public int getTotalSeconds() {
            return totalSeconds;
        }

        public void setTotalSeconds(int totalSeconds) {
            this.totalSeconds = totalSeconds;
        }
    }
}
