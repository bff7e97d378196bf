/*
 * Holds the text, link, button and image strings for one pop-up block plus two flags, with plain
 * accessors and no logic. Both flags read false until set.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HMTopicPushPopModel implements Serializable {

    private String title;
    private String text;
    private String gotoUrl;
    /**
     * text and content are separate fields; nothing here fills one from the other.
     */
    private String content;
    private String buttonName;
    private String imgUrl;
    /**
     * Both booleans are primitives, so a value that was never set and an explicit false look the
     * same.
     */
    private boolean closeAble;//是否可关闭
    private boolean textEditAble;//是否能编辑


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public boolean isCloseAble() {
        return closeAble;
    }

    public void setCloseAble(boolean closeAble) {
        this.closeAble = closeAble;
    }

    public boolean isTextEditAble() {
        return textEditAble;
    }

    public void setTextEditAble(boolean textEditAble) {
        this.textEditAble = textEditAble;
    }
}
