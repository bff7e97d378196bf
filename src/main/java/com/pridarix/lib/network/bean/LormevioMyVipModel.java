/*
 * Models a two-tab reply. vipTab carries the member's status texts and authority entries, and
 * visitedTab carries visitor avatars, a visit count and a product list. All fields are read
 * through getters. The one exception is ProductsNewBean.checked, which also has a setter so a
 * product's selected state can change after the reply is read.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioMyVipModel implements Serializable {

    private VipTabBean vipTab;

    private VisitedTabBean visitedTab;

    public VipTabBean getVipTab() {
        return vipTab;
    }

    public VisitedTabBean getVisitedTab() {
        return visitedTab;
    }

    public static class VipTabBean implements Serializable {

        /**
         * The items use the nested AuthoritiesBean type, which adds nothing to
         * LormevioVipPageInfoModel.AuthoritiesBean. Code written against the parent type can
         * therefore handle either page's entries.
         */
        private List<AuthoritiesBean> authorities;

        private String avatarGif;

        private String btnName;

        private String deadlineText;

        private String nickName;

        private String tabName;

        private String text;

        /**
         * This is a primitive, so it reads 0 rather than null when no value is set.
         */
        private int vipStatusNew;

        public List<AuthoritiesBean> getAuthorities() {
            return authorities;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getDeadlineText() {
            return deadlineText;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTabName() {
            return tabName;
        }

        public String getText() {
            return text;
        }

        public int getVipStatusNew() {
            return vipStatusNew;
        }

        /** The same authority entry as the VIP page's (LormevioVipPageInfoModel). */
        public static class AuthoritiesBean extends LormevioVipPageInfoModel.AuthoritiesBean {
        }
    }

    public static class VisitedTabBean implements Serializable {

        /**
         * Avatars are image strings. Like every list field in this model, this one is null when
         * unset, not empty.
         */
        private List<String> avatars;

        /**
         * A primitive boolean, so it defaults to false when not set.
         */
        private boolean checkVisited;

        private String content;

        private List<ProductsNewBean> productsNew;

        private String tabName;

        private String title;

        /**
         * An int count that reads 0 when unset, which is indistinguishable from zero real visits.
         */
        private int visitedNum;

        public List<String> getAvatars() {
            return avatars;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public String getContent() {
            return content;
        }

        public List<ProductsNewBean> getProductsNew() {
            return productsNew;
        }

        public String getTabName() {
            return tabName;
        }

        public String getTitle() {
            return title;
        }

        public int getVisitedNum() {
            return visitedNum;
        }

        /**
         * One offered product. Its price, count and unit fields are all kept as strings exactly as
         * received, with no parsing here.
         */
        public static class ProductsNewBean implements Serializable {

            private String buttonDesc;

            private String buttonName;

            /**
             * This is the only mutable field in the model. It starts from the reply's value, and
             * setChecked can then mark or unmark the product.
             */
            private boolean checked;

            private String currencyLabel;

            private String id;

            private String popularDesc;

            private String salePrice;

            private String showSinglePrice;

            private String showTotalPrice;

            /**
             * validNums and validUnit form a pair, such as a number string and its unit string.
             * Nothing here combines or checks them.
             */
            private String validNums;

            private String validUnit;

            public String getButtonDesc() {
                return buttonDesc;
            }

            public String getButtonName() {
                return buttonName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getCurrencyLabel() {
                return currencyLabel;
            }

            public String getId() {
                return id;
            }

            public String getPopularDesc() {
                return popularDesc;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getShowSinglePrice() {
                return showSinglePrice;
            }

            public String getShowTotalPrice() {
                return showTotalPrice;
            }

            public String getValidNums() {
                return validNums;
            }

            public String getValidUnit() {
                return validUnit;
            }
        }
    }
}
