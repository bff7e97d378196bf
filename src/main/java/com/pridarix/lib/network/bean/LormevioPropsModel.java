/*
 * Describes the prop shop as a two-level list. There are categories, each with a code, display
 * name, tips and its own list of props, and each prop has display text, checkbox settings, a
 * navigation link and a button label. Every class is a Serializable holder with field accessors
 * only. Lists and strings stay null until set, ints default to 0, and nothing checks that a prop's
 * type matches its category code.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Des：商城(道具）
 *
 */
public class LormevioPropsModel implements Serializable {

    /**
     * The getter returns the same list instance that was set, so changes made through it are
     * visible here, and it is null before any set.
     */
    private List<PropsCategoryListBean> propsCategoryList;

    public List<PropsCategoryListBean> getPropsCategoryList() {
        return propsCategoryList;
    }

    public void setPropsCategoryList(List<PropsCategoryListBean> propsCategoryList) {
        this.propsCategoryList = propsCategoryList;
    }

    /**
     * The sample shows the category code equal to its props' type value, but that match is only a
     * data convention: no code enforces or uses it.
     */
    public static class PropsCategoryListBean implements Serializable {
        /**
         * category : yMoneyTicket
         * name : Y币优惠券
         * tips : 线上和线下充值Y币时都可以使用！
         */

        private String category;
        private String name;
        private String tips;
        /**
         * Each category owns its own prop list. An empty category can arrive either as null or as
         * an empty list, and callers need to handle both.
         */
        private List<PropsListBean> propsList;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<PropsListBean> getPropsList() {
            return propsList;
        }

        public void setPropsList(List<PropsListBean> propsList) {
            this.propsList = propsList;
        }

        /**
         * A single shop item. Its strings are shown as received, and the sample's content and tips
         * carry embedded line breaks, so display code must keep or strip them itself.
         */
        public static class PropsListBean implements Serializable {
            /**
             * type : yMoneyTicket
             * name : 无门槛减免券
             * userConfigType : yMoneyTicket
             * content : 下单时可用一
             * 次；不与任
             * 何优惠券同
             * 享；
             * tips : 线上和线下
             * 充值Y币时
             * 使用
             * checkBoxShow : 0
             * checkBoxStatus : 1
             * checkBoxText :
             * gotoUrl :
             * buttonName : 联系客服
             */

            private String img;
            private String type;
            private String name;
            /**
             * Stored separately from type even though the sample gives both the same value.
             * Changing one does not change the other.
             */
            private String userConfigType;
            private String content;
            private String tips;
            /**
             * The checkbox show and status flags are ints whose meanings are not decided here. An
             * unset value reads 0, the same as the sample's explicit 0, so absence and 0 look
             * alike.
             */
            private int checkBoxShow;
            private int checkBoxStatus;
            private String checkBoxText;
            /**
             * gotoUrl and checkBoxText may be empty strings, as in the sample, or null when never
             * set. A caller testing for "no link" should cover both.
             */
            private String gotoUrl;
            private String buttonName;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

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

            public String getUserConfigType() {
                return userConfigType;
            }

            public void setUserConfigType(String userConfigType) {
                this.userConfigType = userConfigType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public int getCheckBoxShow() {
                return checkBoxShow;
            }

            public void setCheckBoxShow(int checkBoxShow) {
                this.checkBoxShow = checkBoxShow;
            }

            public int getCheckBoxStatus() {
                return checkBoxStatus;
            }

            public void setCheckBoxStatus(int checkBoxStatus) {
                this.checkBoxStatus = checkBoxStatus;
            }

            public String getCheckBoxText() {
                return checkBoxText;
            }

            public void setCheckBoxText(String checkBoxText) {
                this.checkBoxText = checkBoxText;
            }

            public String getGotoUrl() {
                return gotoUrl;
            }

            public void setGotoUrl(String gotoUrl) {
                this.gotoUrl = gotoUrl;
            }

            public String getButtonName() {
                return buttonName;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }
        }
    }
}
