/*
 * Holds one image address plus an optional LockBean and a checkBurned flag, and reads extra
 * meaning out of the address by looking for fixed markers. isVideo and isBurn test for the
 * presence of a marker. getShowImageUrl and getVideoUrl split the address on the "?p=" marker and
 * return the part after it or before it. Each derived method first checks imageUrl for null, so a
 * model with no address reports false and returns null or an empty string instead of throwing.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;



public class LormevioAvatarsModel implements Serializable {

    private String imageUrl;

    /**
     * Null unless setLock is called. Readers must check it before calling its getters.
     */
    private LockBean lock;

    /**
     * Stored as given and independent of isBurn, which reads only the address.
     */
    private boolean checkBurned;

    public boolean isCheckBurned() {
        return checkBurned;
    }

    public void setCheckBurned(boolean checkBurned) {
        this.checkBurned = checkBurned;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public LockBean getLock() {
        return lock;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLock(LockBean lock) {
        this.lock = lock;
    }

    /**
     * Returns true only when imageUrl is non-null and contains "?p=" anywhere.
     * "clip.mp4?p=cover.jpg" gives true, and null gives false.
     */
    public boolean isVideo() {
        if (imageUrl != null && imageUrl.contains("?p=")) {
            return true;
        }
        return false;
    }

    /**
     * Uses a plain substring test, so "?f=1" also matches inside "?f=10". A null address gives
     * false.
     */
    public boolean isBurn() {
        if (imageUrl != null && imageUrl.contains("?f=1")) {
            return true;
        }
        return false;
    }


    /**
     * Serializable because the outer model holds a reference to it. Its three Strings are null
     * until set.
     */
    public static class LockBean implements Serializable {

        private String btnName;
        private String gotoUrl;
        private String text;

        public String getBtnName() {
            return btnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getText() {
            return text;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * "\\?p=" escapes the question mark, because split takes a regular expression. For
     * "clip.mp4?p=cover.jpg" the parts are ["clip.mp4", "cover.jpg"] and "cover.jpg" is returned.
     * For "clip.mp4?p=" the trailing empty part is dropped, the length is 1, and the whole address
     * is returned.
     */
    public String getShowImageUrl() {
        if (imageUrl != null && imageUrl.contains("?p=")) {
            // With more than one marker, only the text between the first and second marker is
            // returned, because only index 1 is read.
            String[] temp = imageUrl.split("\\?p=");
            if (temp.length > 1) {
                return temp[1];
            }
        }
        // Reached for null addresses and addresses without the marker. A null imageUrl is
        // therefore returned as null.
        return imageUrl;
    }

    /**
     * Returns the text before the first "?p=", so "clip.mp4?p=cover.jpg" gives "clip.mp4". An
     * address starting with the marker gives "". Null or marker-less addresses also give "", never
     * null.
     */
    public String getVideoUrl() {
        if (imageUrl != null && imageUrl.contains("?p=")) {
            String[] temp = imageUrl.split("\\?p=");

            return temp[0];
        }
        return "";
    }


}
