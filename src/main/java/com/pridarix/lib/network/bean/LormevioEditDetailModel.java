/*
 * Holds one flat record, mostly Strings with some ints and one boolean, together with a list of
 * AvatarDto entries, a String list and a nested VMessageInfoVo, as a single Serializable bean.
 * Accessors move values in and out unchanged, with no parsing, validation or cross-field rules. As
 * a result, related fields such as year, month, day, birthday and birthdayMillis can disagree
 * unless the caller sets them together.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioEditDetailModel implements Serializable {

    /**
     * income and incomeName are separate Strings with separate setters. Nothing ties one to the
     * other, so updating one leaves the other as it was.
     */
    private String income;
    private String nickName;
    /**
     * day, month and year are Strings, like birthday, so building a date from them needs parsing.
     * Integer.parseInt throws NumberFormatException on null, empty or non-digit text.
     */
    private String day;
    private String sex;
    private String personalSignature;
    private String homeProvince;
    /**
     * The field is named isOther, but its accessors are isOther() and setOther(boolean). JavaBeans
     * introspection therefore sees a property called other, while field-based mapping uses
     * isOther.
     */
    private boolean isOther;
    /**
     * A String, unlike createTimeMillis in LormevioDynamicModel. Long.parseLong throws
     * NumberFormatException on null or non-digit input, so convert with care.
     */
    private String birthdayMillis;
    private String realPersonStatus;
    private String buttonName;
    /**
     * integrity and goddessIntegrity are ints that read 0 when unset. No range is enforced, so any
     * int, negatives included, is kept.
     */
    private int integrity;
    private String profession;
    /**
     * personalLabel and avatars are stored and returned by reference, so changes made to a list
     * obtained from a getter show up in this bean.
     */
    private List<String> personalLabel;
    private List<AvatarDto> avatars;

    private String incomeName;
    private String month;
    private String homeCity;
    private int goddessIntegrity;
    /**
     * Null until setVmsgInfo runs, so reading vmessage through getVmsgInfo() needs a null check
     * first.
     */
    private VMessageInfoVo vmsgInfo;
    /**
     * weight is an int while height is a String, so the two need different handling when compared
     * or shown together. weight reads 0 when unset.
     */
    private int weight;
    private String goddessMsg;
    /**
     * An int that reads 0 when never set. No set of allowed values is checked.
     */
    private int avatarGiftStatus;
    /**
     * type is an int and state a String. Both are stored as given, so type reads 0 if its setter
     * never ran.
     */
    private int type;
    private String state;
    private String birthday;
    private String drinking;
    private String smoking;
    private String pets;
    private String kids;
    private String county;
    private String year;
    private String height;
    private String lookingFor;
    private String smartPhoto;
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public int getAvatarGiftStatus() {
        return avatarGiftStatus;
    }

    public List<AvatarDto> getAvatars() {
        return avatars;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthdayMillis() {
        return birthdayMillis;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getCounty() {
        return county;
    }

    public String getDay() {
        return day;
    }

    public String getDrinking() {
        return drinking;
    }

    public int getGoddessIntegrity() {
        return goddessIntegrity;
    }

    public String getGoddessMsg() {
        return goddessMsg;
    }

    public String getHeight() {
        return height;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public String getHomeProvince() {
        return homeProvince;
    }

    public String getIncome() {
        return income;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public int getIntegrity() {
        return integrity;
    }

    public String getKids() {
        return kids;
    }

    public String getLookingFor() {
        return lookingFor;
    }

    public String getMonth() {
        return month;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getPersonalLabel() {
        return personalLabel;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public String getPets() {
        return pets;
    }

    public String getProfession() {
        return profession;
    }

    public String getRealPersonStatus() {
        return realPersonStatus;
    }

    public String getSex() {
        return sex;
    }

    public String getSmartPhoto() {
        return smartPhoto;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public VMessageInfoVo getVmsgInfo() {
        return vmsgInfo;
    }

    public int getWeight() {
        return weight;
    }

    public String getYear() {
        return year;
    }

    /**
     * Returns the isOther field, which stays false until setOther(true) is called.
     */
    public boolean isOther() {
        return isOther;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatarGiftStatus(int avatarGiftStatus) {
        this.avatarGiftStatus = avatarGiftStatus;
    }

    public void setAvatars(List<AvatarDto> avatars) {
        this.avatars = avatars;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayMillis(String birthdayMillis) {
        this.birthdayMillis = birthdayMillis;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public void setGoddessIntegrity(int goddessIntegrity) {
        this.goddessIntegrity = goddessIntegrity;
    }

    public void setGoddessMsg(String goddessMsg) {
        this.goddessMsg = goddessMsg;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public void setHomeProvince(String homeProvince) {
        this.homeProvince = homeProvince;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public void setKids(String kids) {
        this.kids = kids;
    }

    public void setLookingFor(String lookingFor) {
        this.lookingFor = lookingFor;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public void setPersonalLabel(List<String> personalLabel) {
        this.personalLabel = personalLabel;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setRealPersonStatus(String realPersonStatus) {
        this.realPersonStatus = realPersonStatus;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSmartPhoto(String smartPhoto) {
        this.smartPhoto = smartPhoto;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVmsgInfo(VMessageInfoVo vmsgInfo) {
        this.vmsgInfo = vmsgInfo;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Exposes only imageUrl through accessors. Its other field, lock, has no getter or setter, so
     * it is reached only through field-level access such as Java serialization or reflection.
     */
    public static class AvatarDto implements Serializable{

        private String imageUrl;
        private String lock;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Static nested Serializable bean in which checkStrong starts false and both Strings start
     * null. Each setter touches only its own field.
     */
    public static class VMessageInfoVo implements Serializable {

        private String vmessage;
        private String emptyDesc;
        private boolean checkStrong;

        public String getEmptyDesc() {
            return emptyDesc;
        }

        public String getVmessage() {
            return vmessage;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }

        public void setEmptyDesc(String emptyDesc) {
            this.emptyDesc = emptyDesc;
        }

        public void setVmessage(String vmessage) {
            this.vmessage = vmessage;
        }

    }
}
