/*
 * Holds one medal's tag type, image address, int maskLock and list of tag strings; maskLock reads
 * 0 and the others null until set.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioMedalModel implements Serializable {

    private String tagType;
    private String imageUrl;
    private int maskLock;
    /**
     * Stored by reference, so the caller's list and this model share any later changes.
     */
    private List<String> tags;

    public String getTagType() {
        return tagType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaskLock() {
        return maskLock;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaskLock(int maskLock) {
        this.maskLock = maskLock;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
