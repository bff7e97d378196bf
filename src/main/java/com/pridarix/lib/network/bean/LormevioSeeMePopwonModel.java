package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioSeeMePopwonModel implements Serializable {

    private String buttonName;

    private String subTitle;

    private String title;

    private int times;

    public String getButtonName() {
        return buttonName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTimes() {
        return times;
    }
}
