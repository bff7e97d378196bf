/*
 * Plain mutable holder for a title, content, banner address, a main button label, a secondary
 * button with label, sub-label and address, and one nested ProductBean. Every member is a plain
 * getter or setter with no validation. getProduct returns null until setProduct is called, so
 * readers must check before using it. Both classes implement Serializable.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioBuyBoomModel implements Serializable {

    /**
     * The three subButton fields are independent. Nothing here requires the label to be set when
     * the address is, or the reverse.
     */
    private String subButtonGotoUrl;
    private String subButtonName;
    private String subButtonSubName;
    private String buttonName;
    private String content;
    private String bannerUrl;
    /**
     * Refers to this class's own nested ProductBean, not the same-named class in
     * LormevioActivatePopModel.
     */
    private ProductBean product;
    private String title;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getContent() {
        return content;
    }

    public ProductBean getProduct() {
        return product;
    }

    public String getSubButtonGotoUrl() {
        return subButtonGotoUrl;
    }

    public String getSubButtonName() {
        return subButtonName;
    }

    public String getSubButtonSubName() {
        return subButtonSubName;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setSubButtonGotoUrl(String subButtonGotoUrl) {
        this.subButtonGotoUrl = subButtonGotoUrl;
    }

    public void setSubButtonName(String subButtonName) {
        this.subButtonName = subButtonName;
    }

    public void setSubButtonSubName(String subButtonSubName) {
        this.subButtonSubName = subButtonSubName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Its productId is a String, unlike the int productId in LormevioActivatePopModel.ProductBean.
     * The two types cannot be assigned to each other.
     */
    public static class ProductBean implements Serializable{

        private String productId;
        /**
         * Defaults to 0 when never set.
         */
        private int times;
        /**
         * Kept as text and never parsed here.
         */
        private String salePrice;

        public String getProductId() {
            return productId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getTimes() {
            return times;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }
}
