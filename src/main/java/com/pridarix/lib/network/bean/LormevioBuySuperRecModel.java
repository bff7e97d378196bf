/*
 * Plain mutable holder for a title, content, banner address, a buy button label, a second button
 * with label, sub-label and address, and a list of ProductsBean entries. The outer class only
 * stores and returns references. Selection state lives in each entry's checked flag, and nothing
 * here checks or changes it. The products list is null until setProducts is called, so callers
 * must check it before iterating.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioBuySuperRecModel implements Serializable {

    private String bannerUrl;
    private String secondButtonGotoUrl;
    private String title;
    private String buyButtonName;
    private String secondButtonSubName;
    private String content;
    private String secondButtonName;
    /**
     * The list must be Serializable for the model to serialize, and so must every element in it.
     */
    private List<ProductsBean> products;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBuyButtonName() {
        return buyButtonName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the held list reference, not a copy, so changes through it reach this model.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getSecondButtonGotoUrl() {
        return secondButtonGotoUrl;
    }

    public String getSecondButtonName() {
        return secondButtonName;
    }

    public String getSecondButtonSubName() {
        return secondButtonSubName;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBuyButtonName(String buyButtonName) {
        this.buyButtonName = buyButtonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the given reference as is. A null argument clears the products.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setSecondButtonGotoUrl(String secondButtonGotoUrl) {
        this.secondButtonGotoUrl = secondButtonGotoUrl;
    }

    public void setSecondButtonName(String secondButtonName) {
        this.secondButtonName = secondButtonName;
    }

    public void setSecondButtonSubName(String secondButtonSubName) {
        this.secondButtonSubName = secondButtonSubName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same fields as LormevioAccostChatModel.ProductsBean but a separate type, so values must be
     * copied field by field. Must stay Serializable for the outer list to serialize.
     */
    public static class ProductsBean implements Serializable{

        private String productId;
        /**
         * Defaults to 0 when never set.
         */
        private int times;
        /**
         * The price is kept as text and is never parsed or checked.
         */
        private String salePrice;
        /**
         * Defaults to false. Nothing in this class stops several entries, or none, from being
         * checked at once.
         */
        private boolean checked;
        private String discountDesc;

        public String getDiscountDesc() {
            return discountDesc;
        }

        public String getProductId() {
            return productId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getTimes() {
            return times;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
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
