/*
 * Holds a visitor reply in two parts. The details list has one entry per visit, with avatar,
 * nickname, text, flags, a time and a msgId. The visitorMsg block has a title, a button and a
 * gotoUrl, plus a list of msgUsers. MsgUsersBean is the only type here with setters, so its
 * checked, checkVisited and gotoUrl values can change after parsing; the other beans are
 * read-only.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioVisitorModel implements Serializable {

    private List<DetailsBean> details;

    private VisitorMsgBean visitorMsg;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public VisitorMsgBean getVisitorMsg() {
        return visitorMsg;
    }

    public static class DetailsBean implements Serializable {

        private String avatarGif;

        /**
         * checkVisited appears at three levels: each detail, the visitorMsg block and each
         * msgUser. Each is parsed separately from its own JSON key, and nothing links them.
         */
        private boolean checkVisited;

        private String gotoUrl;

        private String nickName;

        private String realAuthStatus;

        private boolean superExposure;

        private String text;

        /**
         * Read as a long so values beyond int range parse; 0 when the key is absent.
         */
        private long time;

        private long msgId;

        public String getAvatarGif() {
            return avatarGif;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRealAuthStatus() {
            return realAuthStatus;
        }

        public boolean isSuperExposure() {
            return superExposure;
        }

        public String getText() {
            return text;
        }

        public long getTime() {
            return time;
        }

        public long getMsgId() {
            return msgId;
        }
    }

    public static class VisitorMsgBean implements Serializable {

        private String btnName;

        private String gotoUrl;

        private String title;

        private boolean checkVisited;

        private List<MsgUsersBean> msgUsers;

        public String getBtnName() {
            return btnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public List<MsgUsersBean> getMsgUsers() {
            return msgUsers;
        }

        public static class MsgUsersBean implements Serializable {

            private String accountId;

            private String avatarGif;

            private boolean checkVisited;

            /**
             * Has a setter, and objects are shared by reference. A change made through setChecked
             * is therefore seen by every holder of this bean until the reply is parsed again.
             */
            private boolean checked;

            private String gotoUrl;

            public String getAccountId() {
                return accountId;
            }

            public String getAvatarGif() {
                return avatarGif;
            }

            public boolean isCheckVisited() {
                return checkVisited;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getGotoUrl() {
                return gotoUrl;
            }

            /**
             * Overwrites the value parsed from the reply; nothing here keeps it in step with the
             * other checkVisited flags.
             */
            public void setCheckVisited(boolean checkVisited) {
                this.checkVisited = checkVisited;
            }

            public void setGotoUrl(String gotoUrl) {
                this.gotoUrl = gotoUrl;
            }
        }
    }
}
