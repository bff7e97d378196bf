/*
 * Holds a header text and a list of FriendsBean rows, each with a name, a long time value, an
 * avatar, a status text and a flag; the accessors only store and return values.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioInviteFriendsModel implements Serializable {

    private String topText;
    /**
     * Stored by reference. Its elements are FriendsBean, which implements Serializable itself
     * because the outer class's interface does not carry over to nested types.
     */
    private List<FriendsBean> friends;

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    public static class FriendsBean implements Serializable{
        private String nickName;
        /**
         * A long that defaults to 0 when unset; no unit or conversion is applied here.
         */
        private long time;
        private String avatarGif;
        private String statusText;
        private boolean checkStatusStrong;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        /**
         * Read through isCheckStatusStrong, and false when unset.
         */
        public boolean isCheckStatusStrong() {
            return checkStatusStrong;
        }

        public void setCheckStatusStrong(boolean checkStatusStrong) {
            this.checkStatusStrong = checkStatusStrong;
        }
    }
}
