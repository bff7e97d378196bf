/*
 * Plain mutable holder for a pop-up's text, a background image address, a close flag, one
 * ProductBean and an AfterPopBean of follow-up content. The two nested types are separate
 * Serializable value classes reached through getProduct and getAfterPop. Those getters return null
 * until the matching setter is called, so readers must check for null before going down into them.
 * No method has logic beyond storing and returning a field.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioActivatePopModel implements Serializable {

    private ProductBean product;
    /**
     * The explicit false equals the boolean default, so isClose reports false unless
     * setClose(true) was called.
     */
    private boolean close=false;
    /**
     * Kept as a String even though its name suggests a number. Nothing here parses or checks it.
     */
    private String contentNum;
    private String backgroundImgUrl;
    /**
     * There is no setter for this field in this class, so afterPop stays null unless something
     * outside these accessors fills it.
     */
    private AfterPopBean afterPop;
    private String content;

    public AfterPopBean getAfterPop() {
        return afterPop;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getContentNum() {
        return contentNum;
    }

    public ProductBean getProduct() {
        return product;
    }

    public boolean isClose() {
        return close;
    }

    public void setAfterPop(AfterPopBean afterPop) {
        this.afterPop = afterPop;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Its productId is an int, while the ProductBean and ProductsBean types in the buy and accost
     * models use String. Values moving between these types need a conversion.
     */
    public static class ProductBean implements Serializable{

        private int productId;
        /**
         * The amount is text and is never parsed or checked here.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }

        public int getProductId() {
            return productId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
    }

    /**
     * Groups the follow-up content: text, one button label with its address, an avatar address and
     * a gift type. All five are Strings that stay null until set.
     */
    public static class AfterPopBean implements Serializable{

        private String content;
        private String btnName;
        private String otherAvatar;
        private String btnUrl;
        private String giftType;

        public String getBtnName() {
            return btnName;
        }

        public String getBtnUrl() {
            return btnUrl;
        }

        public String getContent() {
            return content;
        }

        public String getGiftType() {
            return giftType;
        }

        public String getOtherAvatar() {
            return otherAvatar;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setBtnUrl(String btnUrl) {
            this.btnUrl = btnUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public void setOtherAvatar(String otherAvatar) {
            this.otherAvatar = otherAvatar;
        }
    }
}
