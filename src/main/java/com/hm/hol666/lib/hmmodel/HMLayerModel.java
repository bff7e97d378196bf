/*
 * Holds a titled block of text: a title, a subtitle and an ArrayList of content strings, with a
 * toString that prints all three for debugging.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.ArrayList;

public class HMLayerModel implements Serializable {

    /**
     * title : 谈话礼仪
     * subTitle : 3. 尊重 聊天有点是精髓，注意给别人的消息里吗，记得 手法示范，防止有是输入法错了
     * contents : []
     */

    private String title;
    private String subTitle;
    private ArrayList<String> contents;

    public ArrayList<String> getContents() {
        return contents;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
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

    /**
     * Labels the output LayerBean, not the class name; null fields print as null, and contents
     * uses ArrayList's own bracketed form, for example contents=[a, b].
     */
    @Override
    public String toString() {
        return "LayerBean{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", contents=" + contents +
                '}';
    }

}
