/*
 * Plain mutable holder for banner text and addresses, two button labels, and a list of
 * ProductsBean entries, each with an identifier, a count, a price text and a checked flag. Every
 * member is a getter or setter that passes a field through unchanged, so nothing here validates,
 * defaults or copies values. Both the outer class and ProductsBean implement Serializable.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioAccostChatModel implements Serializable {

    private String bannerTitle;
    private String bannerUrl;
    private String btnName;
    private String bannerText;
    private String otherAvatarGif;
    private String vipBtnName;

    public String getBannerText() {
        return bannerText;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    /**
     * Returns the stored list itself, so a caller that adds, removes or flips an entry's checked
     * flag changes this model. It is null until setProducts is called.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getVipBtnName() {
        return vipBtnName;
    }

    public String getVipBtnSubName() {
        return vipBtnSubName;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setOtherAvatarGif(String otherAvatarGif) {
        this.otherAvatarGif = otherAvatarGif;
    }

    /**
     * Keeps the caller's list reference as given. Later changes the caller makes to that list show
     * through getProducts.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setVipBtnName(String vipBtnName) {
        this.vipBtnName = vipBtnName;
    }

    public void setVipBtnSubName(String vipBtnSubName) {
        this.vipBtnSubName = vipBtnSubName;
    }

    /**
     * These two fields sit below the accessors that use them. Field order in the source has no
     * effect on how Java initialises or accesses them.
     */
    private String vipBtnSubName;
    private List<ProductsBean> products;


    /**
     * Static nested, so it can be created without an outer instance. It must stay Serializable,
     * because serializing the outer model also writes each element of products.
     */
    public static class ProductsBean implements Serializable{

        private String productId;
        /**
         * Defaults to 0 when never set.
         */
        private int times;
        private String discountDesc;
        /**
         * The price is kept as text and is never parsed here. Any arithmetic on it has to convert
         * it first.
         */
        private String salePrice;
        /**
         * Defaults to false. It is plain per-item state, and this class does nothing to keep only
         * one entry checked.
         */
        private boolean checked;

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
