/*
 * Holds a title, a subtitle and an ArrayList of content strings, and renders all three in
 * toString.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LormevioLayerModel implements Serializable {
    private String title;
    private String subTitle;
    /**
     * Typed as ArrayList, which is Serializable, so the list object itself never blocks
     * serialization of this class.
     */
    private ArrayList<String> contents;

    public ArrayList<String> getContents() {
        return contents;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setContents(ArrayList<String> contents) {
        this.contents = contents;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Labels the output LayerBean and prints null fields as text: title "A", no subTitle and
        // contents [x] give LayerBean{title='A', subTitle='null', contents=[x]}.
        return "LayerBean{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", contents=" + contents +
                '}';
    }
}
