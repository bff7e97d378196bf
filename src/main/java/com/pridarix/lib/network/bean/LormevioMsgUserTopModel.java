/*
 * Carries text values, link strings, counters, flags and string lists, together with ten nested
 * bean types. It is a plain mutable holder with no logic of its own. Every accessor reads or
 * writes exactly one field without checks or copies, so callers fill an instance through setters
 * and read it back through getters in any order. Fields that are never set keep Java defaults:
 * null for references, 0 for ints and false for booleans. Every nested bean implements
 * Serializable, so Java serialization of the outer object tries to write each non-null bean and
 * list it reaches, down to ChatMarketing's lists of ChatMarketingInfo and BannerDto.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java serialization derives one
 * from the class structure. Adding, removing or retyping a field changes that value, and bytes
 * written before the change then fail to read back. The implicit public no-argument constructor
 * leaves every field at its default.
 */
public class LormevioMsgUserTopModel implements Serializable {


    private String marketingGotoUrl;
    private String marketingImageUrl;
    private String popGotoUrl;
    /**
     * Nested beans are reached only through fields like this one. A getter returns null for a
     * section that was never set and never creates an empty bean, so readers must null-check
     * before calling into the result.
     */
    private PopGiftBean popGift;
    private VipGuideBean vipGuide;
    private DatingOpeningBean datingOpening;
    /**
     * msgWarnText and msgWarnIcon are set and read separately, and nothing ties one to the other,
     * so either may be null while the other holds a value.
     */
    private String msgWarnText;
    private String msgWarnIcon;
    private String bottomGotoUrl;
    private String bottomImageUrl;
    /**
     * The three string lists are held by reference. A later add or remove on the list passed to a
     * setter, or on the list a getter returned, changes what this model reports. An unset list
     * reads as null, not as an empty list.
     */
    private List<String> quickActions;
    private List<String> quickMessages;
    private List<String> gifNames;
    private VideoMsgBean videoMsg;
    private OtherInfoBean otherInfo;
    private BurnedAfterReadBean burnedAfterRead;
    private InnerMsglockBean innerMsglock;
    /**
     * msgLimitTime and contactMsgStatus are primitives, so an unset value and an explicit 0 look
     * the same through the getters. Callers cannot tell the two apart from this model alone.
     */
    private int msgLimitTime;
    private int contactMsgStatus;
    /**
     * type and from are free strings with no allowed set of values, so any string is stored as
     * given, including null or empty.
     */
    private String type;
    private String from;
    /**
     * This flag is separate from OtherInfoBean.checkVip. Setting one never changes the other, so
     * code must read the one it means.
     */
    private boolean checkVip;
    /**
     * Defaults to false when never set, like checkVip above.
     */
    private boolean checkGetGiftQuickInfo;
    /**
     * A null chatMarketing and a ChatMarketing whose lists are null are distinct states, and
     * callers may need to handle each.
     */
    private ChatMarketing chatMarketing;

    public String getMarketingGotoUrl() {
        return marketingGotoUrl;
    }

    public void setMarketingGotoUrl(String marketingGotoUrl) {
        this.marketingGotoUrl = marketingGotoUrl;
    }

    public String getMarketingImageUrl() {
        return marketingImageUrl;
    }

    public void setMarketingImageUrl(String marketingImageUrl) {
        this.marketingImageUrl = marketingImageUrl;
    }

    public String getPopGotoUrl() {
        return popGotoUrl;
    }

    public void setPopGotoUrl(String popGotoUrl) {
        this.popGotoUrl = popGotoUrl;
    }

    public PopGiftBean getPopGift() {
        return popGift;
    }

    public void setPopGift(PopGiftBean popGift) {
        this.popGift = popGift;
    }

    public VipGuideBean getVipGuide() {
        return vipGuide;
    }

    public void setVipGuide(VipGuideBean vipGuide) {
        this.vipGuide = vipGuide;
    }

    public DatingOpeningBean getDatingOpening() {
        return datingOpening;
    }

    public void setDatingOpening(DatingOpeningBean datingOpening) {
        this.datingOpening = datingOpening;
    }

    public String getMsgWarnText() {
        return msgWarnText;
    }

    public void setMsgWarnText(String msgWarnText) {
        this.msgWarnText = msgWarnText;
    }

    public String getMsgWarnIcon() {
        return msgWarnIcon;
    }

    public void setMsgWarnIcon(String msgWarnIcon) {
        this.msgWarnIcon = msgWarnIcon;
    }

    public String getBottomGotoUrl() {
        return bottomGotoUrl;
    }

    public void setBottomGotoUrl(String bottomGotoUrl) {
        this.bottomGotoUrl = bottomGotoUrl;
    }

    public String getBottomImageUrl() {
        return bottomImageUrl;
    }

    public void setBottomImageUrl(String bottomImageUrl) {
        this.bottomImageUrl = bottomImageUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * seen by this model and by anything else holding that list.
     */
    public List<String> getQuickActions() {
        return quickActions;
    }

    /**
     * Accepts null and any List implementation. Java serialization of this model succeeds only if
     * the runtime list class passed here is itself Serializable.
     */
    public void setQuickActions(List<String> quickActions) {
        this.quickActions = quickActions;
    }

    public List<String> getQuickMessages() {
        return quickMessages;
    }

    public void setQuickMessages(List<String> quickMessages) {
        this.quickMessages = quickMessages;
    }

    public List<String> getGifNames() {
        return gifNames;
    }

    public void setGifNames(List<String> gifNames) {
        this.gifNames = gifNames;
    }

    public VideoMsgBean getVideoMsg() {
        return videoMsg;
    }

    public void setVideoMsg(VideoMsgBean videoMsg) {
        this.videoMsg = videoMsg;
    }

    public OtherInfoBean getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfoBean otherInfo) {
        this.otherInfo = otherInfo;
    }

    public BurnedAfterReadBean getBurnedAfterRead() {
        return burnedAfterRead;
    }

    public void setBurnedAfterRead(BurnedAfterReadBean burnedAfterRead) {
        this.burnedAfterRead = burnedAfterRead;
    }

    public InnerMsglockBean getInnerMsglock() {
        return innerMsglock;
    }

    public void setInnerMsglock(InnerMsglockBean innerMsglock) {
        this.innerMsglock = innerMsglock;
    }

    public int getMsgLimitTime() {
        return msgLimitTime;
    }

    public void setMsgLimitTime(int msgLimitTime) {
        this.msgLimitTime = msgLimitTime;
    }

    public int getContactMsgStatus() {
        return contactMsgStatus;
    }

    public void setContactMsgStatus(int contactMsgStatus) {
        this.contactMsgStatus = contactMsgStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * JavaBeans introspection pairs isCheckVip with setCheckVip as one boolean property named
     * checkVip. Renaming either method breaks that pairing.
     */
    public boolean isCheckVip() {
        return checkVip;
    }

    public void setCheckVip(boolean checkVip) {
        this.checkVip = checkVip;
    }

    public boolean isCheckGetGiftQuickInfo() {
        return checkGetGiftQuickInfo;
    }

    public void setCheckGetGiftQuickInfo(boolean checkGetGiftQuickInfo) {
        this.checkGetGiftQuickInfo = checkGetGiftQuickInfo;
    }

    public ChatMarketing getChatMarketing() {
        return chatMarketing;
    }

    public void setChatMarketing(ChatMarketing chatMarketing) {
        this.chatMarketing = chatMarketing;
    }

    /**
     * This class is static nested, so instances hold no reference to an outer model and can be
     * created, reused or serialized on their own. The same holds for every nested class in this
     * file.
     */
    public static class InnerMsglockBean implements Serializable {

        private String text;
        private String gotoUrl;
        /**
         * Reads 0 when unset. No meaning for particular values is defined here, so any check on
         * lockStatus belongs to callers.
         */
        private int lockStatus;
        private String photoText;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public String getPhotoText() {
            return photoText;
        }

        public void setPhotoText(String photoText) {
            this.photoText = photoText;
        }
    }

    /**
     * Three independent strings. Nothing links btnName to btnGotoUrl, so either may be null while
     * the other is set.
     */
    public static class BurnedAfterReadBean implements Serializable {

        private String content;
        private String btnGotoUrl;
        private String btnName;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBtnGotoUrl() {
            return btnGotoUrl;
        }

        public void setBtnGotoUrl(String btnGotoUrl) {
            this.btnGotoUrl = btnGotoUrl;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }
    }

    public static class OtherInfoBean implements Serializable {

        private String nickName;
        private String sex;
        private String topHeaderText;
        private String baseInfoText;
        /**
         * vipLevel and realPersonAuthStatus are strings, not numbers. Comparisons against them
         * must be string comparisons, and an unset value is null rather than 0.
         */
        private String vipLevel;
        private String realPersonAuthStatus;
        private boolean checkVip;
        /**
         * An int that defaults to 0. No meaning for its values is defined in this class.
         */
        private int activeType;
        private boolean goddessFlag;
        private String personalSignature;
        /**
         * images is the only list in this bean, and it is stored by reference like the outer
         * lists.
         */
        private List<String> images;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTopHeaderText() {
            return topHeaderText;
        }

        public void setTopHeaderText(String topHeaderText) {
            this.topHeaderText = topHeaderText;
        }

        public String getBaseInfoText() {
            return baseInfoText;
        }

        public void setBaseInfoText(String baseInfoText) {
            this.baseInfoText = baseInfoText;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getRealPersonAuthStatus() {
            return realPersonAuthStatus;
        }

        public void setRealPersonAuthStatus(String realPersonAuthStatus) {
            this.realPersonAuthStatus = realPersonAuthStatus;
        }

        public boolean isCheckVip() {
            return checkVip;
        }

        public void setCheckVip(boolean checkVip) {
            this.checkVip = checkVip;
        }

        public int getActiveType() {
            return activeType;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public boolean isGoddessFlag() {
            return goddessFlag;
        }

        public void setGoddessFlag(boolean goddessFlag) {
            this.goddessFlag = goddessFlag;
        }

        public String getPersonalSignature() {
            return personalSignature;
        }

        public void setPersonalSignature(String personalSignature) {
            this.personalSignature = personalSignature;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }

    /**
     * Both fields are plain strings with no format check. Nothing here verifies that either holds
     * a usable address.
     */
    public static class VideoMsgBean implements Serializable {

        private String converUrl;
        private String gotoUrl;

        public String getConverUrl() {
            return converUrl;
        }

        public void setConverUrl(String converUrl) {
            this.converUrl = converUrl;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }

    /**
     * Five unrelated strings. Setting buttonName does not require buttonGotoUrl, or the reverse.
     */
    public static class VipGuideBean implements Serializable {

        private String buttonName;
        private String buttonGotoUrl;
        private String title;
        private String content;
        private String imgUrl;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getButtonGotoUrl() {
            return buttonGotoUrl;
        }

        public void setButtonGotoUrl(String buttonGotoUrl) {
            this.buttonGotoUrl = buttonGotoUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }

    /**
     * Of the nested beans this has the most fields. Its three booleans default to false and its
     * two ints to 0 until set.
     */
    public static class PopGiftBean implements Serializable {

        /**
         * A never-set bean reports an id of 0, so this field alone cannot tell a bean with id 0
         * from an empty one.
         */
        private int id;
        private String title;
        private String name;
        private String label;
        private String nameExplane;
        private String buttonName;
        private String subTitle;
        private String giftType;
        /**
         * Held as an int, so the range is -2147483648 to 2147483647. Arithmetic on the getter's
         * value wraps past that range: for example, 2147483647 + 1 gives -2147483648.
         */
        private int coinAmount;
        private String normalUrl;
        /**
         * Separate from DatingOpeningBean.otherAvatarGif, so the two beans can carry different
         * values.
         */
        private String otherAvatarGif;
        /**
         * checked, checkStrong and checkBag are independent flags. Setting one never clears or
         * sets the others.
         */
        private boolean checked;
        private boolean checkStrong;
        private boolean checkBag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getNameExplane() {
            return nameExplane;
        }

        public void setNameExplane(String nameExplane) {
            this.nameExplane = nameExplane;
        }

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getGiftType() {
            return giftType;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public int getCoinAmount() {
            return coinAmount;
        }

        public void setCoinAmount(int coinAmount) {
            this.coinAmount = coinAmount;
        }

        public String getNormalUrl() {
            return normalUrl;
        }

        public void setNormalUrl(String normalUrl) {
            this.normalUrl = normalUrl;
        }

        public String getOtherAvatarGif() {
            return otherAvatarGif;
        }

        public void setOtherAvatarGif(String otherAvatarGif) {
            this.otherAvatarGif = otherAvatarGif;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }

        public boolean isCheckBag() {
            return checkBag;
        }

        public void setCheckBag(boolean checkBag) {
            this.checkBag = checkBag;
        }
    }

    /**
     * Setters are declared before getters here, but each method still touches a single field, so
     * the declaration order has no effect on behavior.
     */
    public static class DatingOpeningBean implements Serializable {

        private String datingType;
        /**
         * contents is stored by reference, and its element order is whatever the supplied list
         * holds.
         */
        private List<String> contents;
        private String avatarGif;
        private String otherAvatarGif;

        public void setDatingType(String datingType) {
            this.datingType = datingType;
        }

        public void setContents(List<String> contents) {
            this.contents = contents;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public void setOtherAvatarGif(String otherAvatarGif) {
            this.otherAvatarGif = otherAvatarGif;
        }

        public String getDatingType() {
            return datingType;
        }

        public List<String> getContents() {
            return contents;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public String getOtherAvatarGif() {
            return otherAvatarGif;
        }
    }

    public static class ChatMarketing implements Serializable {
        /**
         * Declared as List, so whether this field can be serialized depends on the runtime class
         * passed to the setter.
         */
        private List<ChatMarketingInfo> chatMarketingList;
        /**
         * Declared as ArrayList, a Serializable class, and BannerDto is Serializable too, so this
         * field does not block serialization. Callers must pass an ArrayList rather than another
         * List type.
         */
        private ArrayList<BannerDto> giftBanner;

        public List<ChatMarketingInfo> getChatMarketingList() {
            return chatMarketingList;
        }

        public void setChatMarketingList(List<ChatMarketingInfo> chatMarketingList) {
            this.chatMarketingList = chatMarketingList;
        }

        public ArrayList<BannerDto> getGiftBanner() {
            return giftBanner;
        }

        public void setGiftBanner(ArrayList<BannerDto> giftBanner) {
            this.giftBanner = giftBanner;
        }
    }

    /**
     * Used as the element type of ChatMarketing.giftBanner. All four fields are strings that
     * default to null.
     */
    public static class BannerDto implements Serializable {

        private String imgUrl;
        private String title;
        private String subTitle;
        private String gotoUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }

    /**
     * Used as the element type of ChatMarketing.chatMarketingList. Apart from gift and
     * popShowTime, every field is a string.
     */
    public static class ChatMarketingInfo implements Serializable {

        private String type;
        private String gotoUrl;
        private String imgUrl;
        /**
         * A non-null gift makes serialization depend on LormevioGiftVoModel being Serializable. A
         * null gift writes without that requirement.
         */
        private LormevioGiftVoModel gift;
        private String showType;
        private String text;
        /**
         * An int that defaults to 0. No unit or range is enforced here, so negative values are
         * stored as given.
         */
        private int popShowTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public LormevioGiftVoModel getGift() {
            return gift;
        }

        public void setGift(LormevioGiftVoModel gift) {
            this.gift = gift;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getPopShowTime() {
            return popShowTime;
        }

        public void setPopShowTime(int popShowTime) {
            this.popShowTime = popShowTime;
        }

    }
}
