/*
 * Holds the coin figures for unlocking a chat as plain ints: coins needed, coins already given and
 * coins left. It also carries the other user's nickname and avatar and a list of gift products.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioUnLockChatModel implements Serializable {

    private String avatarGif;

    /**
     * No shortfall is derived here. With chatNeedCoins 30 and leftCoins 10, both values are simply
     * returned as read. Each int reads 0 when unset.
     */
    private int chatNeedCoins;

    private int hasGivenCoins;

    private int leftCoins;

    private String nickName;

    /**
     * Null when unset rather than an empty list.
     */
    private List<LormevioGiftVoModel> products;

    public String getAvatarGif() {
        return avatarGif;
    }

    public int getChatNeedCoins() {
        return chatNeedCoins;
    }

    public int getHasGivenCoins() {
        return hasGivenCoins;
    }

    public int getLeftCoins() {
        return leftCoins;
    }

    public String getNickName() {
        return nickName;
    }

    public List<LormevioGiftVoModel> getProducts() {
        return products;
    }
}
