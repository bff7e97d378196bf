/*
 * Holds a list of nearby-user entries. Each entry carries identity, activity, profile text,
 * distance, VIP and verification fields, topic images, and an optional marketing module. The
 * marketing module holds a titled user list and a guide banner with a link. Every field is
 * read-only through getters, and no setters exist anywhere in the tree.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioNearByDateModel implements Serializable {

    /**
     * Null when unset rather than empty. The same holds for every list in this file.
     */
    private List<NearbyListBean> list;

    public List<NearbyListBean> getList() {
        return list;
    }

    public static class NearbyListBean implements Serializable {

        private String accountId;

        /**
         * activeTime and activeTimeType are separate strings. Nothing here relates or parses them.
         */
        private String activeTime;

        private String activeTimeType;

        /**
         * A primitive, so an absent age reads 0.
         */
        private int age;

        private String areaName;

        private String avatarGif;

        private String desc;

        private String deviceType;

        /**
         * Distance is kept as a string, so any unit or format in the reply passes through
         * unchanged.
         */
        private String distance;

        private boolean goddessFlag;

        private boolean hasVx;

        /**
         * Height and income are strings, not numbers, so they pass through as received text.
         */
        private String height;

        private String income;

        /**
         * May be null. Inside it, userMarketing and guideMarketing are independent, and either may
         * be null by itself.
         */
        private MarketingModuleBean marketingModule;

        private String nickName;

        private String profession;

        private String realPersonAuth;

        /**
         * A list of plain strings. It is null when unset.
         */
        private List<String> recReasons;

        private String sex;

        private List<TopicsBean> topics;

        private String type;

        /**
         * vipLevel is a string and vipStatus is a separate boolean. Nothing in this class ties the
         * two values together.
         */
        private String vipLevel;

        private boolean vipStatus;

        public String getAccountId() {
            return accountId;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public String getActiveTimeType() {
            return activeTimeType;
        }

        public int getAge() {
            return age;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public String getDesc() {
            return desc;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDistance() {
            return distance;
        }

        public boolean isGoddessFlag() {
            return goddessFlag;
        }

        public boolean isHasVx() {
            return hasVx;
        }

        public String getHeight() {
            return height;
        }

        public String getIncome() {
            return income;
        }

        public MarketingModuleBean getMarketingModule() {
            return marketingModule;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProfession() {
            return profession;
        }

        public String getRealPersonAuth() {
            return realPersonAuth;
        }

        public List<String> getRecReasons() {
            return recReasons;
        }

        public String getSex() {
            return sex;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public String getType() {
            return type;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public boolean isVipStatus() {
            return vipStatus;
        }

        /**
         * Each topic carries only one image url.
         */
        public static class TopicsBean implements Serializable {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        /**
         * Groups two independent marketing parts: a titled list of users and a single guide
         * banner.
         */
        public static class MarketingModuleBean implements Serializable {

            private UserMarketingBean userMarketing;

            private GuideMarketingBean guideMarketing;

            public UserMarketingBean getUserMarketing() {
                return userMarketing;
            }

            public GuideMarketingBean getGuideMarketing() {
                return guideMarketing;
            }

            /**
             * Holds a title plus a list of user entries, each with its own target url.
             */
            public static class UserMarketingBean implements Serializable {

                private String title;

                private List<ListBean> list;

                public String getTitle() {
                    return title;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * One marketed user. It holds its own gotoUrl, so each row can point somewhere
                 * different. Its onlineStatus, realPersonAuth and vipLevel are kept as strings.
                 */
                public static class ListBean implements Serializable {

                    private String avatarGif;

                    private String gotoUrl;

                    private String nickName;

                    private String onlineStatus;

                    private String realPersonAuth;

                    private String sex;

                    private String showReason;

                    private String vipLevel;

                    private boolean vipStatus;

                    public String getAvatarGif() {
                        return avatarGif;
                    }

                    public String getGotoUrl() {
                        return gotoUrl;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public String getOnlineStatus() {
                        return onlineStatus;
                    }

                    public String getRealPersonAuth() {
                        return realPersonAuth;
                    }

                    public String getSex() {
                        return sex;
                    }

                    public String getShowReason() {
                        return showReason;
                    }

                    public String getVipLevel() {
                        return vipLevel;
                    }

                    public boolean isVipStatus() {
                        return vipStatus;
                    }
                }
            }

            /**
             * A banner made of one image url and the url it leads to.
             */
            public static class GuideMarketingBean implements Serializable {

                private String imgUrl;

                private String gotoUrl;

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getGotoUrl() {
                    return gotoUrl;
                }
            }
        }
    }
}
