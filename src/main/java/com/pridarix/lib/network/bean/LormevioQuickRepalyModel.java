/*
 * Holds a quick-reply option's name and int type, along with a gift id, a coin amount and a
 * remaining coin balance, all kept as strings.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioQuickRepalyModel implements Serializable {

    private String coinAmount;

    private String giftId;

    private String leftCoins;

    private String name;

    /**
     * Defaults to 0 when unset. Name and type are the only fields with setters, so only these two
     * can change after creation.
     */
    private int type;

    public String getCoinAmount() {
        return coinAmount;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getLeftCoins() {
        return leftCoins;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
