/*
 * Holds a chosen file's local path and pixel size from the constructor, plus a thumbnail path,
 * remote url, video flag and burn flag. Only path, thumbnailPath and burn have setters; url and
 * video have only getters.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioChooseFileInfoModel implements Serializable {

    private String path;

    /**
     * Width and height are stored by the constructor, but no getter exposes them.
     */
    private int width;

    private int height;

    private String thumbnailPath;

    private String url;

    private boolean video;

    private boolean burn;

    public LormevioChooseFileInfoModel(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isBurn() {
        return burn;
    }

    public void setBurn(boolean burn) {
        this.burn = burn;
    }
}
