/*
 * Holds four Strings of a notice with value-based equality. equals and hashCode both use exactly
 * these four fields, so two notices with the same texts compare equal and hash alike, which lets
 * hash-based collections find or de-duplicate them.
 */
package com.pridarix.lib.network.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LormevioGiftNoticeModel implements Serializable {

    private String accountId ;
    private String avatarGif ;
    private String content ;
    private String normalUrl ;

    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses. TextUtils.equals treats two nulls as equal, so a
        // field that is null on both sides does not block a match.
        if (this == obj) return true;
        if (!(obj instanceof LormevioGiftNoticeModel)) return false;
        LormevioGiftNoticeModel another = (LormevioGiftNoticeModel)obj;
        return TextUtils.equals(accountId, another.accountId)
                && TextUtils.equals(avatarGif, another.avatarGif)
                && TextUtils.equals(content, another.content)
                && TextUtils.equals(normalUrl, another.normalUrl);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getContent() {
        return content;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each step multiplies by 31 and adds the field's hash, with null counting as 0. With all
        // four fields null, the result runs 1, 31, 961, 29791, 923521.
        result = prime * result + ((accountId == null) ? 0 : accountId.hashCode());
        result = prime * result + ((avatarGif == null) ? 0 : avatarGif.hashCode());
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        result = prime * result + ((normalUrl == null) ? 0 : normalUrl.hashCode());
        return result;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }
}
