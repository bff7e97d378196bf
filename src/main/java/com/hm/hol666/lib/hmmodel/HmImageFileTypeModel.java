/*
 * Wraps one media entry's URL, preview thumbnail path, audit status and burn flag. It also derives
 * a display URL and a video check from how the URL and thumbnail are filled.
 */
package com.hm.hol666.lib.hmmodel;

import android.text.TextUtils;

import java.io.Serializable;

public class HmImageFileTypeModel implements Serializable {
    private String url;
    private String thumbPath;//预览视频缩列图
    private int auditStatus;
    private boolean isBurn;  //是否是阅后即焚
    //临时标签 如果是添加布局
    public static final String TAG_ADD = "ImageAudioType_onlyAdd";



    /**
     * Builds a placeholder whose url is TAG_ADD, so code can tell it apart by comparing url with
     * TAG_ADD. Its isVideo is false unless a thumbPath is set later.
     */
    public static HmImageFileTypeModel ofAdd() {
        return new HmImageFileTypeModel(TAG_ADD);
    }

    public HmImageFileTypeModel(String url) {
        this.url = url;
    }

    public HmImageFileTypeModel(String url, int auditStatus) {
        this.url = url;
        this.auditStatus = auditStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * If url has "?p=", this returns the part after the first marker. For "a?p=b" it gives "b",
     * and for "a?p=b?p=c" split yields [a, b, c] and it still gives "b". For "a?p=", split drops
     * the trailing empty piece, so length is 1 and the whole url is returned.
     */
    public String getShowUrl() {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains("?p=")) {
            String[] split = url.split("\\?p=");
            if (split.length > 1) {
                return split[1];
            }
        }
        return url;
    }

    public boolean isVideo() {
        // True when url contains "?p=" or thumbPath is non-empty; a null url is skipped rather
        // than dereferenced.
        if((url != null && url.contains("?p=")) || !TextUtils.isEmpty(thumbPath))return true;
        return false;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isBurn() {
        return isBurn;
    }

    public void setBurn(boolean burn) {
        isBurn = burn;
    }
}
