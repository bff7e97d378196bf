/*
 * Holds the data behind another pop-up: a source, a close flag, an avatar field, one BannerBean,
 * and lists of products and banners. It has no logic beyond accessors, and its nested beans are
 * its own static types, separate from the similar ones in HMVipPopDtoModel. A value received as
 * one model therefore has to be copied field by field to become the other.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMVisitPopModel implements Serializable {

    private String from;
    /**
     * A primitive boolean, so an unset value reads as false rather than null, unlike the Boolean
     * close in HMVipPopDtoModel.
     */
    private boolean close;
    private String avatarGif;
    /**
     * A single banner with only name and text, kept separately from the banners list, whose items
     * also carry a type.
     */
    private BannerBean banner;
    private List<ProductsBean> products;
    private List<BannersBean> banners;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public static class BannerBean implements Serializable {

        private String name;
        private String text;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * A smaller product shape than HMVipPopDtoModel.ProductsBean, with no salePrice, popularDesc
     * or showSinglePrice. Its prices and counts are Strings.
     */
    public static class ProductsBean implements Serializable {

        private String currencyLabel;
        private String amount;
        private String validNums;
        private String validUnit;
        private String showTotalPrice;
        private String singlePrice;
        private String singlePriceUnit;
        private String buttonName;
        private String buttonDesc;
        private String discountDesc;
        /**
         * Defaults to false; nothing here makes the checked flag exclusive across products.
         */
        private boolean checked;
        private String productId;

        public String getCurrencyLabel() {
            return currencyLabel;
        }

        public void setCurrencyLabel(String currencyLabel) {
            this.currencyLabel = currencyLabel;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getValidNums() {
            return validNums;
        }

        public void setValidNums(String validNums) {
            this.validNums = validNums;
        }

        public String getValidUnit() {
            return validUnit;
        }

        public void setValidUnit(String validUnit) {
            this.validUnit = validUnit;
        }

        public String getShowTotalPrice() {
            return showTotalPrice;
        }

        public void setShowTotalPrice(String showTotalPrice) {
            this.showTotalPrice = showTotalPrice;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getSinglePriceUnit() {
            return singlePriceUnit;
        }

        public void setSinglePriceUnit(String singlePriceUnit) {
            this.singlePriceUnit = singlePriceUnit;
        }

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getButtonDesc() {
            return buttonDesc;
        }

        public void setButtonDesc(String buttonDesc) {
            this.buttonDesc = buttonDesc;
        }

        public String getDiscountDesc() {
            return discountDesc;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    public static class BannersBean implements Serializable {

        private String type;
        private String name;
        private String text;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
