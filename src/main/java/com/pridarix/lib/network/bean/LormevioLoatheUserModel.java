/*
 * Holds one account's id, nick name and avatar. Each is null until its setter runs, and the
 * accessors only store and return the strings.
 */
package com.pridarix.lib.network.bean;

/**
 * Serializable through LormevioLoatheTypeModel, so it fits lists typed by that base.
 */
public class LormevioLoatheUserModel extends LormevioLoatheTypeModel {
    /**
     * These three fields are the whole serialized state, since the shown base class declares no
     * fields.
     */
    private String accountId;
    private String nickName;
    private String avatarGif;


    public String getAccountId() {
        return accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }


}
