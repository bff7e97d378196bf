/*
 * Carries one reply with a title, content, a button name, a marketing image and goto URL, and a
 * leftSeconds count. All of it is read-only through getters once Gson has filled the fields.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioVipRetainModel implements Serializable {

    private String marketingGotoUrl;

    private String marketingImageUrl;

    private String title;

    private String content;

    private String btnName;

    /**
     * A long here, unlike the int in the discount model; 0 when the key is missing.
     */
    private long leftSeconds;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBtnName() {
        return btnName;
    }

    public long getLeftSeconds() {
        return leftSeconds;
    }

    public String getMarketingGotoUrl() {
        return marketingGotoUrl;
    }

    public String getMarketingImageUrl() {
        return marketingImageUrl;
    }
}
