/*
 * Carries one discount reply read from JSON: banner strings, the leftSeconds count, a product id
 * and two prices kept as strings exactly as sent. The fields are exposed only through getters, so
 * nothing here changes them after parsing.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioVipDiscountModel implements Serializable {

    private List<String> banners;

    private int leftSeconds;

    private String originalPrice;

    private String productId;

    private String salePrice;

    public List<String> getBanners() {
        return banners;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getSalePrice() {
        return salePrice;
    }
}
