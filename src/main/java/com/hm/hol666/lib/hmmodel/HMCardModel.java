/*
 * Holds the full data for one profile card. This covers basic strings such as age, city and
 * height; avatar and contact lists; nested recommendation, extra-info and basic-info objects; ten
 * tag lists and quick messages; and boolean flags for likes, gifts, chat and tag display. It also
 * nests an ActivityInfoBean with an activity skin and text, a UserLockBean describing a lock
 * prompt, and an optional HMCardGuideABCModel. Most accessors pass references straight through.
 * The only real logic is UserLockBean.getTitle, which turns escaped newlines into real line
 * breaks.
 */
package com.hm.hol666.lib.hmmodel;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class HMCardModel implements Serializable {

    /**
     * Age, height, weight, score and distance are kept as Strings, so any number in them is
     * returned as received and never parsed here.
     */
    private String age;
    private List<HMAvatarsModel> avatars;
    private String city;
    private String constellation;
    private String introduction;
    private String score;
    private String sex;
    /**
     * Object fields such as recReason, moreInfo, basicInfo, activityInfo and userLock are null
     * until their setters run, so readers must check them first.
     */
    private HMRecReasonModel recReason;
    private String height;
    private String nickName;
    private HMMoreInfoDtoModel moreInfo;
    private String distanceMile;
    private String weight;
    private String activeTime;
    private int activeType;
    /**
     * Like the avatar and tag lists, this list is returned by reference, so edits made through the
     * getter change the card itself.
     */
    private List<HMSingleContactDtoModel> contactInfos;
    private HMUserBasicInfoModel basicInfo;
    //--------------------标签组------------------
    private List<HMTagsModel> creativities;
    /**
     * Each tag list here defaults to null rather than an empty list, so an absent group and an
     * empty group are distinguishable.
     */
    private List<HMTagsModel> characters;
    private List<HMTagsModel> interests;
    private List<HMTagsModel> foodDrinks;
    private List<HMTagsModel> goingOuts;
    private List<HMTagsModel> stayings;
    private List<HMTagsModel> travelings;
    private List<HMTagsModel> occupations;
    private List<HMTagsModel> sports;
    private List<HMTagsModel> tags;
    private List<String> quickMessages; //@快速聊天
    //------------------------End-----------------
    private String realPersonStatus; //@status
    private String accountId; //@accounId
    private ActivityInfoBean activityInfo; //@活动
    private boolean checkLiked; //已经喜欢
    /**
     * checkLike and checkLiked are separate fields set independently, and nothing here keeps them
     * consistent with each other.
     */
    private boolean checkLike;
    private boolean checkGift; //经送过心意
    /**
     * vipStatus and the show flags default to false, so a freshly built card reports them as off
     * until they are set.
     */
    private boolean vipStatus;
    private boolean showGiftBtn;
    private boolean showChatBtn;
    private UserLockBean userLock;
    private boolean showCardTag;
    /**
     * An int code that defaults to 0; no range is checked here.
     */
    private int avatarLock;
    /**
     * Because the field name starts with "is", its accessors are isShow() and setShow(), and
     * bean-style tools see a property named show rather than isShow.
     */
    private boolean isShow = false;
    /**
     * Null until set. When set, it attaches a guide card's data to this profile card, and since
     * that model is Serializable it does not break serialization of the card.
     */
    private HMCardGuideABCModel cardGuideABCBean = null;


    public String getAccountId() {
        return accountId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public int getActiveType() {
        return activeType;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public String getAge() {
        return age;
    }

    public int getAvatarLock() {
        return avatarLock;
    }

    public List<HMAvatarsModel> getAvatars() {
        return avatars;
    }

    public HMCardGuideABCModel getCardGuideABCBean() {
        return cardGuideABCBean;
    }


    public List<HMTagsModel> getCharacters() {
        return characters;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public List<HMSingleContactDtoModel> getContactInfos() {
        return contactInfos;
    }

    public List<HMTagsModel> getCreativities() {
        return creativities;
    }

    public String getDistanceMile() {
        return distanceMile;
    }


    public List<HMTagsModel> getFoodDrinks() {
        return foodDrinks;
    }

    public List<HMTagsModel> getGoingOuts() {
        return goingOuts;
    }

    public String getHeight() {
        return height;
    }

    public List<HMTagsModel> getInterests() {
        return interests;
    }

    public String getIntroduction() {
        return introduction;
    }

    public HMMoreInfoDtoModel getMoreInfo() {
        return moreInfo;
    }

    public String getNickName() {
        return nickName;
    }

    public List<HMTagsModel> getOccupations() {
        return occupations;
    }

    public List<String> getQuickMessages() {
        return quickMessages;
    }

    public String getRealPersonStatus() {
        return realPersonStatus;
    }

    public HMRecReasonModel getRecReason() {
        return recReason;
    }

    public String getScore() {
        return score;
    }

    public String getSex() {
        return sex;
    }

    public List<HMTagsModel> getSports() {
        return sports;
    }

    public List<HMTagsModel> getStayings() {
        return stayings;
    }

    public List<HMTagsModel> getTags() {
        return tags;
    }

    public List<HMTagsModel> getTravelings() {
        return travelings;
    }

    public UserLockBean getUserLock() {
        return userLock;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isCheckGift() {
        return checkGift;
    }

    public boolean isCheckLike() {
        return checkLike;
    }

    public boolean isCheckLiked() {
        return checkLiked;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowCardTag() {
        return showCardTag;
    }

    public boolean isShowChatBtn() {
        return showChatBtn;
    }

    public boolean isShowGiftBtn() {
        return showGiftBtn;
    }

    public boolean isVipStatus() {
        return vipStatus;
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

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarLock(int avatarLock) {
        this.avatarLock = avatarLock;
    }

    public void setAvatars(List<HMAvatarsModel> avatars) {
        this.avatars = avatars;
    }

    public HMUserBasicInfoModel getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(HMUserBasicInfoModel basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setCardGuideABCBean(HMCardGuideABCModel cardGuideABCBean) {
        this.cardGuideABCBean = cardGuideABCBean;
    }

    public void setCharacters(List<HMTagsModel> characters) {
        this.characters = characters;
    }

    public void setCheckGift(boolean checkGift) {
        this.checkGift = checkGift;
    }

    public void setCheckLike(boolean checkLike) {
        this.checkLike = checkLike;
    }

    public void setCheckLiked(boolean checkLiked) {
        this.checkLiked = checkLiked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setContactInfos(List<HMSingleContactDtoModel> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public void setCreativities(List<HMTagsModel> creativities) {
        this.creativities = creativities;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }


    public void setFoodDrinks(List<HMTagsModel> foodDrinks) {
        this.foodDrinks = foodDrinks;
    }

    public void setGoingOuts(List<HMTagsModel> goingOuts) {
        this.goingOuts = goingOuts;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setInterests(List<HMTagsModel> interests) {
        this.interests = interests;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMoreInfo(HMMoreInfoDtoModel moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOccupations(List<HMTagsModel> occupations) {
        this.occupations = occupations;
    }

    public void setQuickMessages(List<String> quickMessages) {
        this.quickMessages = quickMessages;
    }

    public void setRealPersonStatus(String realPersonStatus) {
        this.realPersonStatus = realPersonStatus;
    }

    public void setRecReason(HMRecReasonModel recReason) {
        this.recReason = recReason;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowCardTag(boolean showCardTag) {
        this.showCardTag = showCardTag;
    }

    public void setShowChatBtn(boolean showChatBtn) {
        this.showChatBtn = showChatBtn;
    }

    public void setShowGiftBtn(boolean showGiftBtn) {
        this.showGiftBtn = showGiftBtn;
    }

    public void setSports(List<HMTagsModel> sports) {
        this.sports = sports;
    }

    public void setStayings(List<HMTagsModel> stayings) {
        this.stayings = stayings;
    }

    public void setTags(List<HMTagsModel> tags) {
        this.tags = tags;
    }

    public void setTravelings(List<HMTagsModel> travelings) {
        this.travelings = travelings;
    }

    public void setUserLock(UserLockBean userLock) {
        this.userLock = userLock;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Static nested Serializable holder of two strings; both stay null when no activity data was
     * set.
     */
    public static class ActivityInfoBean implements Serializable {
        private String activitySkin;
        private String text;

        public String getActivitySkin() {
            return activitySkin;
        }

        public String getText() {
            return text;
        }

        public void setActivitySkin(String activitySkin) {
            this.activitySkin = activitySkin;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Static nested Serializable description of a lock prompt: title, subtitle, content, button,
     * image and target URL, a type string and a flag.
     */
    public static class UserLockBean implements Serializable{
        private String button;
        private String title;
        private String type;
        private String subTitle;
        private String content;
        private String imageUrl;
        private String gotoUrl;
        /**
         * Defaults to false when unset.
         */
        private boolean checkMove;

        public String getButton() {
            return button;
        }

        public String getContent() {
            return content;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        /**
         * TextUtils.isEmpty is true for both null and the empty string, so either one is returned
         * unchanged instead of calling replace on null.
         */
        public String getTitle() {
            if(!TextUtils.isEmpty(title)){
                // Replaces each two-character sequence of a backslash followed by n with a real
                // line break. For example, stored text Unlock, backslash, n, now comes back split
                // over two lines. The field itself is not modified, so each call repeats the
                // replacement.
                return title.replace("\\n","\n");
            }
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isCheckMove() {
            return checkMove;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setCheckMove(boolean checkMove) {
            this.checkMove = checkMove;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        /**
         * Stores the raw title, because escaped newlines are converted only on read in getTitle;
         * passing getTitle output back here stores real line breaks instead.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
