/*
 * Holds one profile entry as plain fields, with four static nested types for its tags, medals,
 * image entries and lock prompt; LockBean sits inside LormevioAvatarsModel. Values move one way
 * only: setters store values and lists as given, and getters hand back the same references, so no
 * field is derived from another and no list is copied. Numeric and boolean fields default to 0 and
 * false, and reference fields to null, until a setter runs.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One profile entry of LormevioHomeDataModel.homeDtoList. Every nested type below implements
 * Serializable so the whole tree can be serialized; a new nested type must do the same.
 */
public class LormevioHomeModel implements Serializable {
    private String accountId;
    private String nickName;
    private String sex;
    /**
     * age is a String here, while LormevioGuideUserModel keeps age as an int.
     */
    private String age;
    private String city;
    /**
     * weight is an int but height is a String, so the two need different handling when read or
     * compared; an unset weight reads as 0.
     */
    private int weight;
    private String height;
    private String distance;
    private String distanceMile;
    private String activeTime;
    /**
     * activeType is an int stored beside the String activeTime, and nothing here keeps the two
     * consistent.
     */
    private int activeType;
    private String introduction;
    private String score;
    /**
     * A boolean here but a String in LormevioGuideMsgModel; the two cannot be copied across without
     * conversion.
     */
    private boolean vipStatus;
    /**
     * avatarLock is an int and userLock a separate object; neither is derived from the other, and
     * userLock is null until set.
     */
    private int avatarLock;
    private LormevioUserLockModel userLock;
    private String realPersonAuth;
    /**
     * photoNum is stored on its own and is not computed from the size of avatar or avatars.
     */
    private int photoNum;




    private List<LormevioTagsModel> tags;
    /**
     * Typed as MedalsBean objects, unlike the plain-string medals in LormevioGuideMsgModel.
     */
    private List<MedalsBean> medals;
    /**
     * Two image lists coexist: avatar holds plain strings and avatars holds LormevioAvatarsModel
     * entries. Nothing here keeps them in step.
     */
    private List<String> avatar;
    private List<LormevioAvatarsModel> avatars;
    /**
     * recReasons holds plain strings, the same shape as recReasons in LormevioGuideMsgModel.
     */
    private List<String> recReasons;

    public String getAccountId() {
        return accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getScore() {
        return score;
    }

    /**
     * Returns false both for an unset field and for an explicit false.
     */
    public boolean isVipStatus() {
        return vipStatus;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this model's medals.
     */
    public List<MedalsBean> getMedals() {
        return medals;
    }

    public LormevioUserLockModel getUserLock() {
        return userLock;
    }

    public int getAvatarLock() {
        return avatarLock;
    }

    public String getRealPersonAuth() {
        return realPersonAuth;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public List<LormevioTagsModel> getTags() {
        return tags;
    }

    public List<String> getAvatar() {
        return avatar;
    }

    /**
     * Returns the LormevioAvatarsModel list, not the plain strings from getAvatar; an entry's lock
     * may be null.
     */
    public List<LormevioAvatarsModel> getAvatars() {
        return avatars;
    }

    public List<String> getRecReasons() {
        return recReasons;
    }



    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setAvatarLock(int avatarLock) {
        this.avatarLock = avatarLock;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setTags(List<LormevioTagsModel> tags) {
        this.tags = tags;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setAvatar(List<String> avatar) {
        this.avatar = avatar;
    }

    public void setAvatars(List<LormevioAvatarsModel> avatars) {
        this.avatars = avatars;
    }

    public void setRealPersonAuth(String realPersonAuth) {
        this.realPersonAuth = realPersonAuth;
    }

    public void setMedals(List<MedalsBean> medals) {
        this.medals = medals;
    }

    public void setRecReasons(List<String> recReasons) {
        this.recReasons = recReasons;
    }

    /**
     * Stores the reference, so the LormevioUserLockModel object stays shared with the caller.
     */
    public void setUserLock(LormevioUserLockModel userLock) {
        this.userLock = userLock;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    /**
     * Static, so instances carry no hidden reference to an enclosing LormevioHomeModel and can be
     * created on their own; a non-static inner class would serialize its outer object too.
     */
    public static class LormevioTagsModel implements Serializable {
        private String tagName;
        /**
         * Read through isCheckStrong, and false when unset.
         */
        private boolean checkStrong;

        public String getTagName() {
            return tagName;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }
    }


    /**
     * Close to LormevioMedalModel, but with one tag string where that class has tagType and a tags
     * list; maskLock defaults to 0.
     */
    public static class MedalsBean implements Serializable {
        private String tag;
        private String imageUrl;
        private int maskLock;

        public String getTag() {
            return tag;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getMaskLock() {
            return maskLock;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMaskLock(int maskLock) {
            this.maskLock = maskLock;
        }
    }


    /**
     * One image entry: its address, a burn flag and an optional LockBean. lock is null when unset,
     * so callers of getLock must handle null.
     */
    public static class LormevioAvatarsModel implements Serializable {
        private String imageUrl;
        private boolean checkBurned;
        private LockBean lock;

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isCheckBurned() {
            return checkBurned;
        }

        /**
         * Returns the nested LockBean, shared by reference rather than copied.
         */
        public LockBean getLock() {
            return lock;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setCheckBurned(boolean checkBurned) {
            this.checkBurned = checkBurned;
        }

        public void setLock(LockBean lock) {
            this.lock = lock;
        }

        /**
         * Nested two levels deep, so outside code names it
         * LormevioHomeModel.LormevioAvatarsModel.LockBean.
         */
        public static class LockBean implements Serializable {
            /**
             * text, btnName and gotoUrl are independent strings; none is checked for emptiness or
             * form here.
             */
            private String text;
            private String btnName;
            private String gotoUrl;

            public String getText() {
                return text;
            }

            public String getBtnName() {
                return btnName;
            }

            public String getGotoUrl() {
                return gotoUrl;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setBtnName(String btnName) {
                this.btnName = btnName;
            }

            public void setGotoUrl(String gotoUrl) {
                this.gotoUrl = gotoUrl;
            }
        }
    }




    /**
     * Lock prompt attached to the whole profile through userLock, with its own image, type, title,
     * content, button text and target address; checkMove is its only non-String field and defaults
     * to false.
     */
    public static class LormevioUserLockModel implements Serializable {
        private boolean checkMove;
        private String imageUrl;
        /**
         * type is free-form text; no constants or checks here restrict its values.
         */
        private String type;
        private String title;
        private String content;
        private String button;
        private String gotoUrl;

        public boolean isCheckMove() {
            return checkMove;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getButton() {
            return button;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setCheckMove(boolean checkMove) {
            this.checkMove = checkMove;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setButton(String button) {
            this.button = button;
        }

        /**
         * Only stores the address; no URL parsing or validation happens here.
         */
        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }


}
