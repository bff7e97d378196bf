/*
 * Holds strings, ints, a list of contact models and one nested PopTipsBean as a mutable
 * Serializable value with plain accessors and no logic. Unset references read as null and ints as
 * 0. The contact list is kept by reference, so changes to it are visible through the model. No
 * serialVersionUID is declared, so structural changes break reading previously serialized bytes.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioMyCardModel implements Serializable {

    private String img;
    private String from;
    /**
     * showStatus and photoNum are ints, so an unset value reads the same as 0.
     */
    private int showStatus;
    /**
     * Stored and returned by reference. Writing this model with a non-null list requires the list
     * class and every LormevioContactInfosModel element to be Serializable.
     */
    private List<LormevioContactInfosModel> contactInfos;
    /**
     * fromAccountId and toAccountId are independent strings. Nothing here checks that either is
     * set or that they differ.
     */
    private String fromAccountId;
    private String toAccountId;
    private String type;
    private PopTipsBean popTips;
    private int photoNum;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public List<LormevioContactInfosModel> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(List<LormevioContactInfosModel> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }


    public String getToAccountId() {
        return toAccountId;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PopTipsBean getPopTips() {
        return popTips;
    }

    public void setPopTips(PopTipsBean popTips) {
        this.popTips = popTips;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    /**
     * This class is static nested and Serializable, so it can be built on its own, and it is
     * written along with the outer model when popTips is non-null. Its four strings default to
     * null.
     */
    public static class PopTipsBean implements Serializable {

        private String title;
        private String content;
        private String btnName;
        private String subBtnName;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
    }
}
