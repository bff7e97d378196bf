/*
 * Holds the data behind one pop-up: its source, sex and avatar fields, a list of products, a list
 * of text banners, a close flag, and an AfterVipPopBean with follow-up titles, buttons and URLs.
 * Each nested type is a static, serializable bean with only accessors. No derived values are
 * computed, and prices, counts and units are kept as Strings, so any arithmetic or formatting is
 * up to the caller. Lists are returned as the same references that were set, so changes made
 * through a getter's result also change this model.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMVipPopDtoModel implements Serializable {

    private String from;
    private String sex;
    private String avatarGif;
    private List<ProductsBean> products;
    private List<BannersBean> banners;
    /**
     * A boxed Boolean, unlike the primitive close in HMVisitPopModel, so it is null when never
     * set, and unboxing that null into a boolean throws NullPointerException.
     */
    private Boolean close;
    private AfterVipPopBean afterVipPop;

    public AfterVipPopBean getAfterVipPop() {
        return afterVipPop;
    }

    public void setAfterVipPop(AfterVipPopBean afterVipPop) {
        this.afterVipPop = afterVipPop;
    }

    public Boolean getClose() {
        return close;
    }

    public void setClose(Boolean close) {
        this.close = close;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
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

    /**
     * One product entry, with all amounts, prices, counts and units held as Strings exactly as
     * received.
     */
    public static class ProductsBean implements Serializable {

        private String amount;
        private String productId;
        private String singlePrice;
        private String singlePriceUnit;
        private String buttonName;
        private String discountDesc;
        private String currencyLabel;
        private String buttonDesc;
        private String salePrice;
        private String popularDesc;
        private String validNums;
        private String validUnit;
        private String showTotalPrice;
        private String showSinglePrice;
        /**
         * A per-item selection flag that defaults to false; nothing here keeps only one product
         * checked across the list.
         */
        private boolean checked;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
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

        public String getDiscountDesc() {
            return discountDesc;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public String getCurrencyLabel() {
            return currencyLabel;
        }

        public void setCurrencyLabel(String currencyLabel) {
            this.currencyLabel = currencyLabel;
        }

        public String getButtonDesc() {
            return buttonDesc;
        }

        public void setButtonDesc(String buttonDesc) {
            this.buttonDesc = buttonDesc;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getPopularDesc() {
            return popularDesc;
        }

        public void setPopularDesc(String popularDesc) {
            this.popularDesc = popularDesc;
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

        public String getShowSinglePrice() {
            return showSinglePrice;
        }

        public void setShowSinglePrice(String showSinglePrice) {
            this.showSinglePrice = showSinglePrice;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Has the same fields as HMVisitPopModel.BannersBean, but it is a separate type, so instances
     * of the two are not interchangeable and converting between them means copying the fields.
     */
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


    /**
     * Holds a title, two button names and two URLs. Nothing ties btnName to gotoUrl or subBtnName
     * to subGotoUrl except the field names.
     */
    public static class AfterVipPopBean implements Serializable {

        private String title;
        private String btnName;
        private String subBtnName;
        private String gotoUrl;
        private String subGotoUrl;
        /**
         * Stored and returned by reference, and null until set.
         */
        private List<String> authorities;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getSubBtnName() {
            return subBtnName;
        }

        public void setSubBtnName(String subBtnName) {
            this.subBtnName = subBtnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getSubGotoUrl() {
            return subGotoUrl;
        }

        public void setSubGotoUrl(String subGotoUrl) {
            this.subGotoUrl = subGotoUrl;
        }

        public List<String> getAuthorities() {
            return authorities;
        }

        public void setAuthorities(List<String> authorities) {
            this.authorities = authorities;
        }
    }

}
