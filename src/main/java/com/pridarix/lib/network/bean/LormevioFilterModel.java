/*
 * Holds search-filter values as a serializable bean with one getter and one setter per field and
 * no logic between them, so each value is stored and returned exactly as given. Ints read 0,
 * Strings read null and checkVip reads false until they are set.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's structure.
 * Adding, removing or retyping a member changes that value, and copies written before the change
 * then fail to read back.
 */
public class LormevioFilterModel implements Serializable {

    /**
     * Like the other int fields, these accept any int. 0 is both the default and a value a caller
     * can set, so an unset field looks the same as one set to 0.
     */
    private int profilesFirst;
    private int photosFirst;
    private int postsFirst;
    private int onlineFirst;
    /**
     * 距离远近
     */
    private int maxDistance;
    /**
     * 年龄下限
     */
    private int minAge;
    /**
     * 年龄上限
     */
    private int maxAge;
    /**
     * 用户退出时间是否可见(活跃程度)
     **/
    private int hideLastSeen;
    /**
     * 交友年龄
     **/
    private int hideAge;
    /**
     * 交友距离
     **/
    private int hideLocation;
    /**
     * 关注VIP用户
     */
    private int vipOnly;
    /**
     * 真实认证状态
     */
    private String realAuthStatus ;
    /**
     * 是否要检查当前 用户是否是VIP用户
     */
    private boolean checkVip ;

    /**
     * These four Strings stay null until set, so code that reads them through the getters must
     * allow for null.
     */
    private String avatarGif ;

    private String sex ;

    private String nickName ;

    private String avatarStatus ;

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getAvatarStatus() {
        return avatarStatus;
    }

    public int getHideAge() {
        return hideAge;
    }

    public int getHideLastSeen() {
        return hideLastSeen;
    }

    public int getHideLocation() {
        return hideLocation;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public int getMinAge() {
        return minAge;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnlineFirst() {
        return onlineFirst;
    }

    public int getPhotosFirst() {
        return photosFirst;
    }

    public int getPostsFirst() {
        return postsFirst;
    }

    public int getProfilesFirst() {
        return profilesFirst;
    }

    public String getRealAuthStatus() {
        return realAuthStatus;
    }

    public String getSex() {
        return sex;
    }

    public int getVipOnly() {
        return vipOnly;
    }

    public boolean isCheckVip() {
        return checkVip;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setAvatarStatus(String avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public void setCheckVip(boolean checkVip) {
        this.checkVip = checkVip;
    }

    public void setHideAge(int hideAge) {
        this.hideAge = hideAge;
    }

    public void setHideLastSeen(int hideLastSeen) {
        this.hideLastSeen = hideLastSeen;
    }

    public void setHideLocation(int hideLocation) {
        this.hideLocation = hideLocation;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    /**
     * The value is stored as given. Nothing checks minAge against maxAge, so a pair set in the
     * wrong order is kept as it is.
     */
    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnlineFirst(int onlineFirst) {
        this.onlineFirst = onlineFirst;
    }

    public void setPhotosFirst(int photosFirst) {
        this.photosFirst = photosFirst;
    }

    public void setPostsFirst(int postsFirst) {
        this.postsFirst = postsFirst;
    }

    public void setProfilesFirst(int profilesFirst) {
        this.profilesFirst = profilesFirst;
    }

    public void setRealAuthStatus(String realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setVipOnly(int vipOnly) {
        this.vipOnly = vipOnly;
    }
}
