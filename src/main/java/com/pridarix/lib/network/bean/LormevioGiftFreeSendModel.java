package com.pridarix.lib.network.bean;

public class LormevioGiftFreeSendModel extends LormevioGiftVoModel {

    /**
     * This field hides LormevioGiftVoModel's own giftType. The overrides below use this copy, but the
     * inherited getType() and setType() still use the parent's, so the two can differ.
     */
    private String giftType ;

    private String buttonName;

    private String subTitle ;

    private String title ;

    private String nameExplane;

    public String getButtonName() {
        return buttonName;
    }

    @Override
    public String getGiftType() {
        return giftType;
    }

    public String getNameExplane() {
        return nameExplane;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    @Override
    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setNameExplane(String nameExplane) {
        this.nameExplane = nameExplane;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
