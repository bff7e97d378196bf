/*
 * Holds three lists: gift notices, VIP notices and image strings. Each VIP notice carries an
 * action, an avatar, a nickname and a time. All fields are read-only.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioSaveModel implements Serializable {

    private List<LormevioGiftNoticeModel> giftNotices;

    private List<VipNoticesBean> vipNotices;

    /**
     * A list of plain strings. Like every list here, it is null when unset.
     */
    private List<String> images;

    public List<LormevioGiftNoticeModel> getGiftNotices() {
        return giftNotices;
    }

    public List<VipNoticesBean> getVipNotices() {
        return vipNotices;
    }

    public List<String> getImages() {
        return images;
    }

    public static class VipNoticesBean implements Serializable {

        private String action;

        private String avatarGif;

        private String nickName;

        /**
         * Time is kept as a string exactly as received, with no parsing into a number.
         */
        private String time;

        public String getAction() {
            return action;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTime() {
            return time;
        }
    }
}
