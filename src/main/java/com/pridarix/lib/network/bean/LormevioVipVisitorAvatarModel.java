/*
 * Wraps a single popVipVisitedAvatars object, which carries avatar strings, title, content, a
 * button name, a gotoUrl and a showType int. When the reply lacks that key the getter returns
 * null, so callers must check it before reading the inner fields.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioVipVisitorAvatarModel implements Serializable {

    private PopVipVisitedAvatarsBean popVipVisitedAvatars;

    public PopVipVisitedAvatarsBean getPopVipVisitedAvatars() {
        return popVipVisitedAvatars;
    }

    public static class PopVipVisitedAvatarsBean implements Serializable {

        private List<String> avatars;

        private String btnName;

        private String content;

        private String gotoUrl;

        /**
         * Raw int from the reply; 0 when the key is absent.
         */
        private int showType;

        private String title;

        public List<String> getAvatars() {
            return avatars;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getContent() {
            return content;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public int getShowType() {
            return showType;
        }

        public String getTitle() {
            return title;
        }
    }
}
