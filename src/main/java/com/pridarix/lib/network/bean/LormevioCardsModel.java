/*
 * Holds one profile card's data as a plain Serializable bean: identity, appearance, location text,
 * activity, several tag lists, contact and recommendation objects, and a nested lock-prompt model.
 * Every member is a private field with a getter that returns the stored value and a setter that
 * overwrites it, except LormevioUserLockModel.getTitle, which rewrites escaped line breaks when
 * read. No method checks or copies its input. List getters therefore hand back the same list
 * instance the setter received, and a field never set keeps the Java default: null, 0 or false. No
 * call order is required.
 */
package com.pridarix.lib.network.bean;

import android.text.TextUtils;

import com.hm.hol666.lib.hmmodel.HMRecReasonModel;
import com.hm.hol666.lib.hmmodel.HMSingleContactDtoModel;
import com.hm.hol666.lib.hmmodel.HMUserBasicInfoModel;
import com.pridarix.lib.network.bean.LormevioOtherUserModel.LormevioTagsModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the card can be written through Java serialization; that only succeeds if every
 * non-null field value, including list elements and the nested model objects, is serializable too.
 */
public class LormevioCardsModel implements Serializable {

    /**
     * Starts false; no other member of the class reads or changes it, so only setShow alters it.
     */
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    //添加首页卡片引导ABC测试实验的bean
    private LormevioCardGuideABCModel cardGuideABCBean = null;

    public LormevioCardGuideABCModel getCardGuideABCBean() {
        return cardGuideABCBean;
    }

    public void setCardGuideABCBean(LormevioCardGuideABCModel cardGuideABCBean) {
        this.cardGuideABCBean = cardGuideABCBean;
    }

    /**
     * Stays null until setAvatars is called; the getter returns this same list, so edits made
     * through it show up in the card.
     */
    private List<LormevioAvatarsModel> avatars;
    /**
     * Kept as text, so this class does no distance conversion or formatting and callers show the
     * value as received.
     */
    private String distanceMile;
    private boolean checkGift;
    private String nickName;
    private String sex;
    private boolean showGiftBtn;

    /**
     * A plain int that nothing here interprets; when unset it reads 0.
     */
    private int avatarLock;
    private String accountId;
    private String activeTime;
    /**
     * activeType and activeTime are set separately, and nothing checks that they agree.
     */
    private int activeType;
    /**
     * These tag lists share one element type but are independent fields; a list that was never set
     * is null rather than empty, so code that loops over them must check for null first.
     */
    private List<LormevioTagsModel> characters;
    private String constellation;
    private List<LormevioTagsModel> creativities;
    /**
     * Height, weight and age are held as strings, so any numeric comparison needs parsing by the
     * caller.
     */
    private String height;
    private List<LormevioTagsModel> interests;
    private String score;
    private String weight;
    private List<LormevioTagsModel> tags;
    private List<LormevioTagsModel> occupations;

    private List<LormevioTagsModel> foodDrinks;
    private List<LormevioTagsModel> travelings;
    private List<LormevioTagsModel> sports;
    private List<LormevioTagsModel> stayings;
    private List<LormevioTagsModel> goingOuts;

    /**
     * These objects come from another package and are only stored here; the card does not look
     * inside them.
     */
    private List<HMSingleContactDtoModel> contactInfos;
    private HMRecReasonModel recReason;
    private LormevioMoreInfoDtoModel moreInfo;
    private HMUserBasicInfoModel basicInfo;
    private String city;
    private String age;
    private LormevioUserLockModel userLock;
    private String introduction;
    /**
     * checkLiked and checkLike are two separate flags, and setting one leaves the other unchanged.
     */
    private boolean checkLiked;
    private boolean checkLike;

    /**
     * A static nested class, so it can be created and serialized without an enclosing card; all
     * its members are plain accessors apart from getTitle.
     */
    public static class LormevioUserLockModel implements Serializable {
        private String title;
        private String subTitle;
        private String button;
        private String content;
        private boolean checkMove;
        private String imageUrl;
        /**
         * Stored and returned as given; this class assigns no meaning to particular type values.
         */
        private String type;
        private String gotoUrl;

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public boolean isCheckMove() {
            return checkMove;
        }

        public void setCheckMove(boolean checkMove) {
            this.checkMove = checkMove;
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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        // 把转义的 "\n" 换成真正的换行
        public String getTitle() {
            // TextUtils.isEmpty covers both null and "", so those values are returned as they are
            // and replace is never called on null.
            if (!TextUtils.isEmpty(title)){
                // String.replace with string arguments is a literal match, not a regex, and
                // replaces every occurrence; for a stored title made of A, backslash, n, B, the
                // result is A, a newline, B. The field keeps the escaped form and each call builds
                // a new string, so getTitle can differ from what setTitle received.
                return title.replace("\\n", "\n");
            }
            return title;
        }

        /**
         * Stores the raw text; unescaping happens only on read, in getTitle.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getAvatarLock() {
        return avatarLock;
    }

    public void setAvatarLock(int avatarLock) {
        this.avatarLock = avatarLock;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public List<LormevioTagsModel> getCharacters() {
        return characters;
    }

    public void setCharacters(List<LormevioTagsModel> characters) {
        this.characters = characters;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public List<LormevioTagsModel> getCreativities() {
        return creativities;
    }

    public void setCreativities(List<LormevioTagsModel> creativities) {
        this.creativities = creativities;
    }

    public boolean isCheckGift() {
        return checkGift;
    }

    public void setCheckGift(boolean checkGift) {
        this.checkGift = checkGift;
    }

    public boolean isCheckLiked() {
        return checkLiked;
    }

    public void setCheckLiked(boolean checkLiked) {
        this.checkLiked = checkLiked;
    }

    public boolean isCheckLike() {
        return checkLike;
    }

    public void setCheckLike(boolean checkLike) {
        this.checkLike = checkLike;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public List<LormevioTagsModel> getFoodDrinks() {
        return foodDrinks;
    }

    public void setFoodDrinks(List<LormevioTagsModel> foodDrinks) {
        this.foodDrinks = foodDrinks;
    }

    public List<LormevioTagsModel> getGoingOuts() {
        return goingOuts;
    }

    public void setGoingOuts(List<LormevioTagsModel> goingOuts) {
        this.goingOuts = goingOuts;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<LormevioTagsModel> getInterests() {
        return interests;
    }

    public void setInterests(List<LormevioTagsModel> interests) {
        this.interests = interests;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isShowGiftBtn() {
        return showGiftBtn;
    }

    public void setShowGiftBtn(boolean showGiftBtn) {
        this.showGiftBtn = showGiftBtn;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<LormevioTagsModel> getOccupations() {
        return occupations;
    }

    public void setOccupations(List<LormevioTagsModel> occupations) {
        this.occupations = occupations;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<LormevioTagsModel> getSports() {
        return sports;
    }

    public void setSports(List<LormevioTagsModel> sports) {
        this.sports = sports;
    }

    public List<LormevioTagsModel> getStayings() {
        return stayings;
    }

    public void setStayings(List<LormevioTagsModel> stayings) {
        this.stayings = stayings;
    }

    public List<LormevioTagsModel> getTags() {
        return tags;
    }

    public void setTags(List<LormevioTagsModel> tags) {
        this.tags = tags;
    }

    public List<LormevioTagsModel> getTravelings() {
        return travelings;
    }

    public void setTravelings(List<LormevioTagsModel> travelings) {
        this.travelings = travelings;
    }

    public LormevioUserLockModel getUserLock() {
        return userLock;
    }

    public void setUserLock(LormevioUserLockModel userLock) {
        this.userLock = userLock;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public List<HMSingleContactDtoModel> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(List<HMSingleContactDtoModel> contactInfos) {
        this.contactInfos = contactInfos;
    }

    //是否开通vip
    private boolean vipStatus;

    /**
     * Boolean here, and only this pair of methods touches it.
     */
    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public HMRecReasonModel getRecReason() {
        return recReason;
    }

    public void setRecReason(HMRecReasonModel recReason) {
        this.recReason = recReason;
    }

    public LormevioMoreInfoDtoModel getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(LormevioMoreInfoDtoModel moreInfo) {
        this.moreInfo = moreInfo;
    }

    public HMUserBasicInfoModel getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(HMUserBasicInfoModel basicInfo) {
        this.basicInfo = basicInfo;
    }

    /**
     * Returns the stored reference, which may be null if the server data had no avatars.
     */
    public List<LormevioAvatarsModel> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<LormevioAvatarsModel> avatars) {
        this.avatars = avatars;
    }
}
