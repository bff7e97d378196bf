/*
 * Holds a ranking list. Each entry carries an avatar, nickname, invite text, position and share
 * code, all as read-only strings.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioRankDateModel implements Serializable {

    private List<RanksBean> ranks;

    public List<RanksBean> getRanks() {
        return ranks;
    }

    public static class RanksBean implements Serializable {

        private String avatarGif;

        private String inviteText;

        private String nickName;

        /**
         * Position is a string, not a number, so ordering by it numerically would first need
         * parsing. The list keeps the order it was read in.
         */
        private String position;

        private String shareCode;

        public String getAvatarGif() {
            return avatarGif;
        }

        public String getInviteText() {
            return inviteText;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPosition() {
            return position;
        }

        public String getShareCode() {
            return shareCode;
        }
    }
}
