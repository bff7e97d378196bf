/*
 * Plain mutable holder for the text, image addresses, two button labels and a checkbox state, with
 * one getter and one setter per field and no other logic. It implements Serializable, so instances
 * can pass through Java serialization. No serialVersionUID is declared, so the serialization
 * identity comes from the class structure, and adding, removing or retyping a field changes it.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioAccostChatConfirmModel implements Serializable {

    private String bannerUrl;
    private String mainBtnName;
    private String otherAvatarGif;
    private String checkBoxText;
    private String minorBtnName;
    private String content;
    /**
     * The explicit false is the same as Java's default for a boolean, so isCheckBox reads false
     * until setCheckBox(true) is called.
     */
    private boolean checkBox=false;
    private String mainBtnSubName;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCheckBoxText() {
        return checkBoxText;
    }

    public String getContent() {
        return content;
    }

    public String getMainBtnName() {
        return mainBtnName;
    }

    public String getMainBtnSubName() {
        return mainBtnSubName;
    }

    public String getMinorBtnName() {
        return minorBtnName;
    }

    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    public boolean isCheckBox() {
        return checkBox;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * This is the only place the checkbox state changes after construction.
     */
    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }

    public void setCheckBoxText(String checkBoxText) {
        this.checkBoxText = checkBoxText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMainBtnName(String mainBtnName) {
        this.mainBtnName = mainBtnName;
    }

    public void setMainBtnSubName(String mainBtnSubName) {
        this.mainBtnSubName = mainBtnSubName;
    }

    public void setMinorBtnName(String minorBtnName) {
        this.minorBtnName = minorBtnName;
    }

    public void setOtherAvatarGif(String otherAvatarGif) {
        this.otherAvatarGif = otherAvatarGif;
    }
}
