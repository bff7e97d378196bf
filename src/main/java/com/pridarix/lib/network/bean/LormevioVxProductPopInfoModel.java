/*
 * Carries one popup reply: an amount string, a banner URL, content text, a product id, and a use
 * button with its name and sub text. Each field is null when the reply leaves its key out.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioVxProductPopInfoModel implements Serializable {

    private String amount;

    private String bannerUrl;

    private String content;

    private String productId;

    private String useButtonName;

    private String useButtonSub;

    public String getAmount() {
        return amount;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getContent() {
        return content;
    }

    public String getProductId() {
        return productId;
    }

    public String getUseButtonName() {
        return useButtonName;
    }

    public String getUseButtonSub() {
        return useButtonSub;
    }
}
