/*
 * Holds the data for a pop-up as a mutable bean: top-level text, a background image URL and a
 * close flag, plus two nested objects. ProductBean carries an amount and an id, and AfterPopBean
 * carries text, button and avatar fields. Each accessor reads or writes one field directly, with
 * no validation and no defaults beyond Java's, so callers must null-check the nested beans before
 * use. All three classes implement Serializable, so the whole tree can go through Java
 * serialization together.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMActivatePopModel implements Serializable {

    /**
     * Null until setProduct is called; afterPop works the same way, and close and the strings hold
     * Java's defaults on an unset instance.
     */
    private ProductBean product;
    private String content;
    /**
     * Kept as a String, so any number in it is neither parsed nor checked here.
     */
    private String contentNum;
    private boolean close;
    private String backgroundImgUrl;
    private AfterPopBean afterPop;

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
     * Static nested, so it can be created and serialized without an outer HMActivatePopModel
     * instance.
     */
    public static class ProductBean implements Serializable {

        private String amount;
        /**
         * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
         */
        private int productId;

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
     * Also static and Serializable; if it were not Serializable, serializing an outer model with a
     * non-null afterPop would throw NotSerializableException.
     */
    public static class AfterPopBean  implements Serializable{

        private String content;
        private String giftType;
        private String btnName;
        private String otherAvatar;
        private String btnUrl;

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
