/*
 * Wraps one media address and derives from it whether the entry counts as video and which address
 * to show. thumbPath, isBurn and auditStatus are stored as given.
 */
package com.pridarix.lib.network.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 音视图
 *
 */
public class LormevioImageAudioTypeModel implements Serializable {

    private String url;
    private String thumbPath;

    private boolean isBurn;
    private int auditStatus;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * ofAdd puts this marker in url; it contains no "?p=", so getShowUrl returns it unchanged.
     */
    public static final String TAG_ADD = "ImageAudioType_onlyAdd";

    public static LormevioImageAudioTypeModel ofAdd(){
        return new LormevioImageAudioTypeModel(TAG_ADD);
    }


    public LormevioImageAudioTypeModel(String url) {
        this.url = url;
    }


    public LormevioImageAudioTypeModel(String url, int auditStatus) {
        this.url = url;
        this.auditStatus = auditStatus;
    }

    /**
     * True when url contains "?p=" or thumbPath is non-empty, so a null url with a thumbPath still
     * counts as video.
     */
    public boolean isVideo() {
        return (url != null && url.contains("?p=")) || !TextUtils.isEmpty(thumbPath);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the part after the first "?p=": "a?p=b" splits to ["a","b"] and gives "b". For
     * "a?p=", split drops the trailing empty piece, the length is 1 and the full url comes back; a
     * null or empty url is returned unchanged.
     */
    public String getShowUrl() {
        if (!TextUtils.isEmpty(url) && url.contains("?p=")) {
            String[] split = url.split("\\?p=");
            if (split.length > 1) {
                return split[1];
            } else {
                return url;
            }
        } else {
            return url;
        }
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public boolean isBurn() {
        return isBurn;
    }

    public void setBurn(boolean burn) {
        isBurn = burn;
    }

}
