/*
 * Holds one recent-visitor row. It is filled either from a reply or by copying fields from a
 * LormevioPushContentModel through of().
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioRecentVisitorModel implements Serializable {

    private String accountId;

    private String ageDistance;

    private String avatarGif;

    private List<String> avatars;

    private boolean checkVisited;

    private String imageUrl;

    private String nickName;

    private String realPersonAuthStatus;

    private String text;

    private String timestamps;

    public String getAccountId() {
        return accountId;
    }

    public String getAgeDistance() {
        return ageDistance;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public boolean isCheckVisited() {
        return checkVisited;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public String getText() {
        return text;
    }

    public String getTimestamps() {
        return timestamps;
    }

    /** A recent-visitor row of a stored visit or like notice (NotificationHelper's "VISITED" filter). */
    public static LormevioRecentVisitorModel of(LormevioPushContentModel push) {
        // Only the fields set below are filled. imageUrl and avatars stay null in a row built this
        // way.
        LormevioRecentVisitorModel m = new LormevioRecentVisitorModel();
        // The push's fromAccountId becomes the visitor's accountId.
        m.accountId = push.getFromAccountId();
        m.nickName = push.getNickName();
        m.avatarGif = push.getAvatarGif();
        // parseBoolean returns true only for "true", ignoring case. Null or any other text gives
        // false.
        m.checkVisited = Boolean.parseBoolean(push.getCheckVisited());
        m.realPersonAuthStatus = push.getRealPersonAuthStatus();
        // The push's distance is stored in ageDistance.
        m.ageDistance = push.getDistance();
        m.text = push.getMessageBody();
        // The time is turned into text with String.valueOf. For example, a millisecond count of
        // 1500 is stored as "1500".
        m.timestamps = String.valueOf(push.getTimeMilliseconds());
        return m;
    }
}
