/*
 * Holds the reply for one page: profile strings, a goddessFlag, a vipStatusNew int, and two entry
 * lists, authorities and tmpAuthorities. Each entry in either list carries a name, logo,
 * explanation text, switchName and gotoUrl. AuthoritiesBean also has color and leftNumStr. Keys
 * missing from the JSON leave objects and lists null, numbers 0 and booleans false, so callers
 * must null-check the lists before iterating.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioVipPageInfoModel implements Serializable {

    private List<AuthoritiesBean> authorities;

    private String avatarGif;

    private String btnName;

    private String deadlineText;

    /**
     * Reads false both when the server sends false and when it omits the key, so the two cases
     * cannot be told apart here.
     */
    private boolean goddessFlag;

    private String nickLevelName;

    private String sex;

    private String text;

    private List<TmpAuthoritiesBean> tmpAuthorities;

    private String tmpTitle;

    /**
     * Raw int from the reply; 0 also results when the key is absent.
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

    public boolean isGoddessFlag() {
        return goddessFlag;
    }

    public String getNickLevelName() {
        return nickLevelName;
    }

    public String getSex() {
        return sex;
    }

    public String getText() {
        return text;
    }

    public List<TmpAuthoritiesBean> getTmpAuthorities() {
        return tmpAuthorities;
    }

    public String getTmpTitle() {
        return tmpTitle;
    }

    public int getVipStatusNew() {
        return vipStatusNew;
    }

    /**
     * Implements Serializable like its outer class. Without that, Java serialization of a page
     * model holding these entries would throw NotSerializableException.
     */
    public static class AuthoritiesBean implements Serializable {

        private String color;

        private String explainText;

        private String gotoUrl;

        /**
         * Kept as a string exactly as sent, not parsed as a number.
         */
        private String leftNumStr;

        private String logo;

        private String name;

        private String switchName;

        public String getColor() {
            return color;
        }

        public String getExplainText() {
            return explainText;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getLeftNumStr() {
            return leftNumStr;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSwitchName() {
            return switchName;
        }
    }

    public static class TmpAuthoritiesBean implements Serializable {

        private String explainText;

        private String gotoUrl;

        private String logo;

        private String name;

        private String switchName;

        public String getExplainText() {
            return explainText;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSwitchName() {
            return switchName;
        }
    }
}
