package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioVipRetainModel implements Serializable {

    private String marketingGotoUrl;

    private String marketingImageUrl;

    public String getMarketingGotoUrl() {
        return marketingGotoUrl;
    }

    public String getMarketingImageUrl() {
        return marketingImageUrl;
    }
}
