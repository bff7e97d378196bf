// Stand-in for the image picker's ImageItem (part of the picker library the project does not hold): one picked image
// or video, with its crop result and the app's burn-after-reading flag.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public long id;
    public String path;
    public int width;
    public int height;
    public String mimeType;
    public long duration;
    public boolean isBurn;
    private String uriPath;
    private String cropUrl;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uriPath == null ? null : Uri.parse(uriPath);
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
