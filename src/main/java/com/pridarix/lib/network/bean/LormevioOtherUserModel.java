/*
 * Holds one other user's profile as a plain serializable data holder. It has scalar fields for
 * identity, activity, looks, place, VIP, like and lock state, and nested lists of avatars (each
 * with an optional lock prompt), received gifts, topics, display tags and free-text labels. Every
 * member is a field with a getter and a setter, and no method computes, checks or copies anything,
 * so callers read back exactly what was stored: null for any string or list never set, 0 or false
 * for primitives. The nested classes are static and Serializable themselves, so the whole object
 * graph can go through Java serialization together. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding or removing fields changes it for previously
 * serialized data.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：描述:陌生人页面
 */

public class LormevioOtherUserModel implements Serializable {

    /**
     * accountId : 3145
     * age : 39
     * checkLike : false
     * personalSignature : 真诚寻找真爱之人
     * cityName : 九州
     * homeCityName :
     * education :
     * height :
     * weight : 60
     * profession : 0
     * vipLevel : 1
     * personalLabels : ["找真爱"]
     * likeType : 0
     * likeNum : 4
     * showVmsgBtn : false
     * distance : null
     * incomeName :
     * tags : []
     * userTopics : []
     * avatars : []
     * gifts : []
     * constellation : 处女座
     */

    private int avatarProductCoins;
    private String accountId;
    private String activeTime;
    private int activeType;
    private String nickName;
    private String realPersonStatus;
    /**
     * Age, height, profession and vipLevel are Strings even where the sample above shows numbers.
     * Callers must parse them and must handle null or empty text, such as the blank height in the
     * sample.
     */
    private String age;
    /**
     * Unset reads as false. For example, an object never given a like state reports isCheckLike()
     * == false.
     */
    private boolean checkLike;
    private String personalSignature;
    private String cityName;
    private String homeCityName;
    private String education;
    private String height;
    /**
     * Unlike height, weight is an int, so an absent value reads as 0 rather than null, and a real
     * 0 cannot be told apart from an unset one.
     */
    private int weight;
    private String profession;
    private String vipLevel;
    /**
     * Kept beside vipLevel with no code tying the two together. Each one is set and read on its
     * own.
     */
    private int vipStatusNew;
    private int likeType;
    private int likeNum;
    /**
     * 0 is also the int default, so an object built without this value reads as the "cannot send"
     * case. Only an explicit -1 yields the unlimited case.
     */
    private int vmsgLeftNum;//（用户还可发几条匿名消息） -1=免费无限制 0=不可发 大于0可发 用于控制按钮文字
    private String goddessStatus;//女神（RED、PINK）
    private String incomeName;
    private String avatarGif;
    /**
     * Two independent distance strings. Nothing here converts between them, so setting distance
     * leaves distanceMile as it was (null by default), and the reverse also holds.
     */
    private String distance;
    private String distanceMile;//英里
    private String constellation;
    /**
     * Sex is kept as free text, and no value set is checked here.
     */
    private String sex;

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

    /**
     * The field these accessors use is declared just below them. Field position inside a class
     * does not limit access from its methods.
     */
    public String getAvatarProductId() {
        return avatarProductId;
    }

    public void setAvatarProductId(String avatarProductId) {
        this.avatarProductId = avatarProductId;
    }
    private String  avatarProductId;//头像商品id

    /**
     * The avatarLock field is declared further down. An unset value reads as 0, which the field's
     * own comment maps to the not-enabled state.
     */
    public int getAvatarLock() {
        return avatarLock;
    }

    public void setAvatarLock(int avatarLock) {
        this.avatarLock = avatarLock;
    }

    /**
     *  资料完整度
     */
    private int  integrity;
    /**
     * Returns the stored int as is. It is 0 until set, and no range check is applied.
     */
    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }


    /**
     * 头像锁 0：未开通，1：开通
     * 如果未开通，就锁远
     *
     */
    private int  avatarLock;


    /**
     * The boolean accessor pair follows the is/set bean naming, so bean-based tools see a property
     * called showVmsgBtn.
     */
    public boolean isShowVmsgBtn() {
        return showVmsgBtn;
    }

    public void setShowVmsgBtn(boolean showVmsgBtn) {
        this.showVmsgBtn = showVmsgBtn;
    }

    public int getVipStatusNew() {
        return vipStatusNew;
    }

    public void setVipStatusNew(int vipStatusNew) {
        this.vipStatusNew = vipStatusNew;
    }

    private boolean  showVmsgBtn;

    /**
     * personLock shares the 0-by-default rule with avatarLock. An object where it was never set
     * reads as not enabled.
     */
    public int getPersonLock() {
        return personLock;
    }

    public void setPersonLock(int personLock) {
        this.personLock = personLock;
    }

    /**
     *   查看资料锁【1=开通 0=未开通】
     * 如果未开通，就锁远
     *
     *
     */
    private int  personLock;

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    /**
     * Plain int price-like value. It is 0 when unset, and nothing ties it to avatarProductId.
     */
    public int getAvatarProductCoins() {
        return avatarProductCoins;
    }

    public void setAvatarProductCoins(int avatarProductCoins) {
        this.avatarProductCoins = avatarProductCoins;
    }

    /**
     * realPersonStatus is a String, so any status check must compare text, and it is null when
     * unset.
     */
    public String getRealPersonStatus() {
        return realPersonStatus;
    }

    public void setRealPersonStatus(String realPersonStatus) {
        this.realPersonStatus = realPersonStatus;
    }

    public String getGoddessStatus() {
        return goddessStatus;
    }

    public void setGoddessStatus(String goddessStatus) {
        this.goddessStatus = goddessStatus;
    }

    public int getVmsgLeftNum() {
        return vmsgLeftNum;
    }

    public void setVmsgLeftNum(int vmsgLeftNum) {
        this.vmsgLeftNum = vmsgLeftNum;
    }

    /**
     * The list reference is stored and returned as given. The getter hands out the same instance,
     * so edits made through it change this object, and it is null until set.
     */
    private List<AvatarDto> avatars;

    public List<AvatarDto> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<AvatarDto> avatars) {
        this.avatars = avatars;
    }

    /**
     * One avatar entry: an image address, a selection flag and a lock prompt. The prompt stays
     * null unless setLock is called or a parser fills it.
     */
    public static class AvatarDto implements Serializable {
        private String imageUrl;//默认头像地址
        /**
         * The field is named isSelected while its accessors are isSelected/setSelected. JavaBeans
         * introspection therefore names the property "selected", not "isSelected".
         */
        private boolean isSelected;//当前选中
        private LockBean lock;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Writes the isSelected field. The parameter name differs from the field, so no
         * this-qualifier is needed.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public LockBean getLock() {
            return lock;
        }

        public void setLock(LockBean lock) {
            this.lock = lock;
        }

        /**
         * Holds the prompt text, button label and navigation target of an avatar's lock. The
         * sample gotoUrl shows a custom-scheme link rather than a web address.
         */
        public static class LockBean implements Serializable {
            /**
             * btnName : 解锁
             * gotoUrl : znl:rechargecoins
             * text : ssssssssssss
             * ssssssss
             */

            private String btnName;
            private String gotoUrl;
            private String text;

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

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    /**
     * The gifts list is shared by reference like avatars, and it is null until set.
     */
    private List<GiftDto> gifts;

    public List<GiftDto> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftDto> gifts) {
        this.gifts = gifts;
    }

    public static class GiftDto implements Serializable {
        private int id;
        /**
         * receivedCount is text, so the "0 hides it" rule must be checked by comparing or parsing
         * the string. An unset value is null, not "0".
         */
        private String receivedCount;//收到的数量 0不显示
        private String name;
        private String normalUrl;//图片
        /**
         * Two image addresses per gift. No code here chooses between the coloured and the
         * black-and-white one.
         */
        private String blackUrl;//黑白图片

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReceivedCount() {
            return receivedCount;
        }

        public void setReceivedCount(String receivedCount) {
            this.receivedCount = receivedCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNormalUrl() {
            return normalUrl;
        }

        public void setNormalUrl(String normalUrl) {
            this.normalUrl = normalUrl;
        }

        public String getBlackUrl() {
            return blackUrl;
        }

        public void setBlackUrl(String blackUrl) {
            this.blackUrl = blackUrl;
        }
    }

    private List<UserTopicDto> userTopics;

    public List<UserTopicDto> getUserTopics() {
        return userTopics;
    }

    public void setUserTopics(List<UserTopicDto> userTopics) {
        this.userTopics = userTopics;
    }

    /**
     * One topic entry with an image address and a label. Both are null until set.
     */
    public static class UserTopicDto implements Serializable {
        private String imageUrl;
        private String label;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

    }

    /**
     * A public static nested class, reachable from outside as
     * LormevioOtherUserModel.LormevioTagsModel. It pairs an icon name with tag text, and
     * checkStrong defaults to false.
     */
    public static class LormevioTagsModel implements Serializable {
        /**
         * iconName : j_icon_man
         * tagName : 76.9cm
         */
        private String iconName;
        private String tagName;
        private boolean checkStrong;

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }
    }

    /**
     * Tags hold structured entries, while personalLabels holds bare strings, as in the sample's
     * single-label array. Both lists are stored and returned by reference.
     */
    private List<LormevioTagsModel> tags;
    private List<String> personalLabels;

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public boolean isCheckLike() {
        return checkLike;
    }

    public void setCheckLike(boolean checkLike) {
        this.checkLike = checkLike;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHomeCityName() {
        return homeCityName;
    }

    public void setHomeCityName(String homeCityName) {
        this.homeCityName = homeCityName;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getLikeType() {
        return likeType;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public List<LormevioTagsModel> getTags() {
        return tags;
    }

    public void setTags(List<LormevioTagsModel> tags) {
        this.tags = tags;
    }

    public List<String> getPersonalLabels() {
        return personalLabels;
    }

    public void setPersonalLabels(List<String> personalLabels) {
        this.personalLabels = personalLabels;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
