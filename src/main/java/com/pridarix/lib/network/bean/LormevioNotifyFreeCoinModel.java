package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioNotifyFreeCoinModel implements Serializable {

    private String btnName;

    private String image;

    private String subTitle;

    private String text;

    private String title;

    public String getBtnName() {
        return btnName;
    }

    public String getImage() {
        return image;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
