/*
 * Holds one topic: its id, like count, like flag, text content, a type string, the poster's
 * details and a list of images. Only ImagesBean has logic. It splits its single imageUrl on the
 * "?p=" marker to present one stored string as a video part and a display-image part, and it
 * checks for "?f=1" to report a separate flag. The other types are plain holders whose ints
 * default to 0 and booleans to false.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMTopicModel implements Serializable {

    private int topicId;
    private int totalLikes;
    /**
     * userLiked and totalLikes are independent; changing one does not update the other.
     */
    private boolean userLiked;
    private String content;
    private String type;
    private TopicUserDtoBean topicUserDto;
    private List<ImagesBean> images;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public boolean isUserLiked() {
        return userLiked;
    }

    public void setUserLiked(boolean userLiked) {
        this.userLiked = userLiked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TopicUserDtoBean getTopicUserDto() {
        return topicUserDto;
    }

    public void setTopicUserDto(TopicUserDtoBean topicUserDto) {
        this.topicUserDto = topicUserDto;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * The poster's details. age and activeType are ints defaulting to 0, while the other fields
     * are Strings that may be null.
     */
    public static class TopicUserDtoBean implements Serializable {

        private String accountId;
        private String nickName;
        private String avatarGif;
        private String sex;
        private int age;
        private String realPersonAuthStatus;
        private String distanceMile;
        private int activeType;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getRealPersonAuthStatus() {
            return realPersonAuthStatus;
        }

        public void setRealPersonAuthStatus(String realPersonAuthStatus) {
            this.realPersonAuthStatus = realPersonAuthStatus;
        }

        public String getDistanceMile() {
            return distanceMile;
        }

        public void setDistanceMile(String distanceMile) {
            this.distanceMile = distanceMile;
        }

        public int getActiveType() {
            return activeType;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }
    }

    /**
     * Everything except lock is derived from imageUrl on each call, so changing imageUrl through
     * setImageUrl changes what isBurn, isVideo, getShowImageUrl and getVideoUrl report.
     */
    public static class ImagesBean implements Serializable {

        private String imageUrl;
        private LockBean lock;

        public boolean isBurn() {
            // A plain substring test anywhere in the URL, returning false for null. It is
            // independent of isVideo, so one URL can report both.
            return imageUrl != null && imageUrl.contains("?f=1");
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getShowImageUrl() {
            // split takes a regex, hence the escaped question mark. For "a.mp4?p=b.jpg" the parts
            // are "a.mp4" and "b.jpg", and "b.jpg" is returned. For "a.mp4?p=" split drops the
            // trailing empty part, leaving one element, so the whole imageUrl is returned. With
            // more than one marker, only the text between the first two is returned.
            if (imageUrl != null && imageUrl.contains("?p=")) {
                String[] split = imageUrl.split("\\?p=");
                if (split.length > 1) {
                    return split[1];
                }
            }
            // Reached for null, for URLs without the marker and for the trailing-marker case; it
            // returns imageUrl unchanged, which may be null.
            return imageUrl;
        }

        public String getVideoUrl() {
            if (imageUrl != null && imageUrl.contains("?p=")) {
                // Returns the text before the first marker: "a.mp4" for "a.mp4?p=b.jpg", or ""
                // when imageUrl starts with the marker.
                return imageUrl.split("\\?p=")[0];
            }
            // Returns an empty string rather than null when imageUrl is null or has no marker, so
            // callers can test isEmpty without a null check.
            return "";
        }

        public boolean isVideo() {
            // Uses the same test as getShowImageUrl and getVideoUrl. A true result means
            // getVideoUrl returns the text before the marker, which may still be empty.
            return imageUrl != null && imageUrl.contains("?p=");
        }


        public LockBean getLock() {
            return lock;
        }

        public void setLock(LockBean lock) {
            this.lock = lock;
        }

        /**
         * Plain text and link values attached to one image; all fields are Strings and may be
         * null.
         */
        public static class LockBean implements Serializable {

            private String text;
            private String gotoUrl;
            private String title;
            private String btnName;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getGotoUrl() {
                return gotoUrl;
            }

            public void setGotoUrl(String gotoUrl) {
                this.gotoUrl = gotoUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBtnName() {
                return btnName;
            }

            public void setBtnName(String btnName) {
                this.btnName = btnName;
            }
        }
    }
}
