/*
 * Holds a tag's name with an optional title, an optional int image value and two flags. Four
 * constructors choose which of title and img are filled in. Anything not passed keeps its default
 * (title null, img -1), and the setters can change any field afterwards.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMTagsModel implements Serializable {

    private String title;
    private String tagName;
    /**
     * The initializer runs before every constructor body, so the constructors that take no int
     * leave img at -1. That value is how a reader can tell no img was given.
     */
    private int img = -1;
    private boolean checkSame;
    private boolean checkStrong;

    public HMTagsModel(int img, String tagName) {
        this.img = img;
        this.tagName = tagName;
    }

    /**
     * Leaves img at -1 because this constructor never assigns it.
     */
    public HMTagsModel(String title, String tagName) {
        this.title = title;
        this.tagName = tagName;
    }

    public HMTagsModel(int img, String title, String tagName) {
        this.img = img;
        this.title = title;
        this.tagName = tagName;
    }

    /**
     * Sets only tagName: title stays null and img stays -1.
     */
    public HMTagsModel(String tagName) {
        this.tagName = tagName;
    }

    public String getTitle() {
        return title;
    }

    public String getTagName() {
        return tagName;
    }

    public int getImg() {
        return img;
    }

    public boolean isCheckSame() {
        return checkSame;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setCheckSame(boolean checkSame) {
        this.checkSame = checkSame;
    }

    public boolean isCheckStrong() {
        return checkStrong;
    }

    public void setCheckStrong(boolean checkStrong) {
        this.checkStrong = checkStrong;
    }
}
