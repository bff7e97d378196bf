// Stand-in for the image picker's BaseSelectConfig (part of the picker library the project does not hold): what a pick
// lists and allows.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class BaseSelectConfig implements Serializable {
    private int maxCount = 9;
    private int columnCount = 4;
    private Set<MimeType> mimeTypes = new HashSet<>();
    private boolean showCamera;
    private boolean preview = true;
    private boolean original;
    private boolean videoSinglePick;
    private long maxVideoDuration = Long.MAX_VALUE;
    private long minVideoDuration;
    private int cropRatioX;
    private int cropRatioY;
    private ImageItem firstImageItem;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes == null ? new HashSet<>() : mimeTypes;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public boolean isVideoSinglePick() {
        return videoSinglePick;
    }

    public void setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
    }

    public long getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public void setMaxVideoDuration(long maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
    }

    public long getMinVideoDuration() {
        return minVideoDuration;
    }

    public void setMinVideoDuration(long minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
    }

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    public ImageItem getFirstImageItem() {
        return firstImageItem;
    }

    public void setFirstImageItem(ImageItem firstImageItem) {
        this.firstImageItem = firstImageItem;
    }
}
