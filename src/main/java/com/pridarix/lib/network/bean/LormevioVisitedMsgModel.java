/*
 * Holds one reply of strings about the user and another account: avatars, the other account id, a
 * reason, a num string and two action types. It also holds a list of cards, and each card repeats
 * avatarGif, otherAccountId and reason for one more entry. Every field is a string or a list, so
 * keys the reply leaves out come back as null.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioVisitedMsgModel implements Serializable {

    private String actionType;

    private String avatarGif;

    private String btnName;

    private List<LormevioCardsModel> cards;

    private String closeActionType;

    private String content;

    private String from;

    private String myAvatarGif;

    /**
     * A string, not a number, so readers that need a number must parse it, and it may be null.
     */
    private String num;

    private String otherAccountId;

    private String otherAvatarGif;

    private String reason;

    public String getActionType() {
        return actionType;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getBtnName() {
        return btnName;
    }

    public List<LormevioCardsModel> getCards() {
        return cards;
    }

    public String getCloseActionType() {
        return closeActionType;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public String getMyAvatarGif() {
        return myAvatarGif;
    }

    public String getNum() {
        return num;
    }

    public String getOtherAccountId() {
        return otherAccountId;
    }

    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Serializable too, so the outer model, card list included, can be written with Java
     * serialization.
     */
    public static class LormevioCardsModel implements Serializable {

        private String avatarGif;

        private String otherAccountId;

        private String reason;

        public String getAvatarGif() {
            return avatarGif;
        }

        public String getOtherAccountId() {
            return otherAccountId;
        }

        public String getReason() {
            return reason;
        }
    }
}
