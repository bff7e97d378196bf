/*
 * Base bean for guide items: a title and a type string read from data, plus an int guideTypeInt
 * that Gson skips when it honours @Expose.
 */
package com.pridarix.lib.network.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LormevioGuideBaseModel implements Serializable {

    private String title ;
    private String type ;

    /**
     * With both flags false, this field is 0 after Gson parsing until setGuideTypeInt runs.
     */
    @Expose(serialize = false, deserialize = false)
    private int guideTypeInt ;

    public int getGuideTypeInt() {
        return guideTypeInt;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setGuideTypeInt(int guideTypeInt) {
        this.guideTypeInt = guideTypeInt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
