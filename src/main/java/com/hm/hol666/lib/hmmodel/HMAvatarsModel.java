/*
 * Wraps one avatar entry whose imageUrl string can carry two media references. When it contains
 * the marker ?p=, the part before the marker is read as a video URL and the part after it as the
 * image to show, and a ?f=1 substring sets the burn flag. isVideo, getShowImageUrl and getVideoUrl
 * all test the same marker, so they agree on which entries take the split path. The other fields
 * are plain flags and an optional LockBean of display text.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMAvatarsModel implements Serializable{

    private LockBean lock;
    private String imageUrl;
    private boolean checkBurned;
    private boolean preloading;

    public String getImageUrl() {
        return imageUrl;
    }

    public LockBean getLock() {
        return lock;
    }

    public String getShowImageUrl() {
        if (imageUrl != null && imageUrl.contains("?p=")) {
            // split takes a regex, so the ? is escaped; for example v.mp4?p=c.jpg gives the two
            // parts v.mp4 and c.jpg.
            String[] s = imageUrl.split("\\?p=");
            // split drops trailing empty strings, so v.mp4?p= yields a single element and the
            // method falls back to returning the full imageUrl.
            if (s.length > 1) {
                return s[1];
            }
        }
        return imageUrl;
    }

    public String getVideoUrl() {
        if (imageUrl != null && imageUrl.contains("?p=")) {
            String[] s = imageUrl.split("\\?p=");
            // Text before the first marker; if imageUrl starts with ?p= this is the empty string.
            return s[0];
        }
        // Returns an empty string rather than null when there is no video part, including when
        // imageUrl is null.
        return "";
    }

    public boolean isBurn() {
        return imageUrl != null && imageUrl.contains("?f=1");
    }
    public boolean isCheckBurned() {
        return checkBurned;
    }
    public boolean isPreloading() {
        return preloading;
    }

    public boolean isVideo() {
        return imageUrl != null && imageUrl.contains("?p=");
    }
    public void setCheckBurned(boolean checkBurned) {
        this.checkBurned = checkBurned;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLock(LockBean lock) {
        this.lock = lock;
    }

    public void setPreloading(boolean preloading) {
        this.preloading = preloading;
    }

    public static class LockBean implements Serializable{

        private String btnName;
        private String gotoUrl;
        private String text;
        private String title;

        public String getBtnName() {
            return btnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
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

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
