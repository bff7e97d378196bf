/*
 * Groups an int type, several Strings (subType, title, content, a few URL fields, nameTag) and two
 * flags with two lists, of ImagesListBean and ButtonsBean entries, into one Serializable bean.
 * Both nested classes are static and Serializable themselves. An instance therefore goes through
 * Java serialization with its lists as long as the List implementations used are serializable too.
 * Every accessor reads or writes its field with no checks, so Strings and lists start null, type
 * starts at 0 and the booleans start false.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioCustomAlertModel implements Serializable {

    /**
     * An int, unlike the String subType, so a value that was never set reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int type;
    private String subType;
    private String title;
    private String content;
    /**
     * canClose and hasCloseButton are separate fields with separate setters. Nothing here keeps
     * the two consistent, so a caller changing one must decide about the other itself.
     */
    private boolean canClose;
    private String backgroundImageUrl;
    private String pagUrl;
    private String imageGotoUrl;
    /**
     * Both lists are kept by reference: getImagesList and getButtons return the very List given to
     * the setter, so edits through one reference are visible through the other.
     */
    private List<ImagesListBean> imagesList;
    private List<ButtonsBean> buttons;
    private String imageUrl;
    /**
     * Read and written only through isHasDelButton and setHasDelButton, whose names differ from
     * the field. Bean-style introspection therefore sees a property named hasDelButton, while
     * anything that maps by field name sees hasCloseButton. Renaming either side changes which key
     * each approach uses.
     */
    private boolean hasCloseButton;
    private String nameTag;

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public String getContent() {
        return content;
    }

    public String getImageGotoUrl() {
        return imageGotoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ImagesListBean> getImagesList() {
        return imagesList;
    }

    public String getNameTag() {
        return nameTag;
    }

    public String getPagUrl() {
        return pagUrl;
    }

    public String getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public boolean isHasDelButton() {
        return hasCloseButton;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasDelButton(boolean hasDelButton) {
        this.hasCloseButton = hasDelButton;
    }

    public void setImageGotoUrl(String imageGotoUrl) {
        this.imageGotoUrl = imageGotoUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagesList(List<ImagesListBean> imagesList) {
        this.imagesList = imagesList;
    }

    public void setNameTag(String nameTag) {
        this.nameTag = nameTag;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ImagesListBean implements Serializable{

        private String imageUrl;
        private String imageTitle;

        public String getImageTitle() {
            return imageTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageTitle(String imageTitle) {
            this.imageTitle = imageTitle;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    public static class ButtonsBean implements Serializable{

        private String name;
        private String actionName;
        private String actionType;
        /**
         * The three ColorStr fields are plain Strings with no parsing or checks here, so a
         * malformed value only fails in the code that later interprets it.
         */
        private String bgColorStr;
        private String titleColorStr;
        private String borderColorStr;
        private String gotoUrl;

        public String getActionName() {
            return actionName;
        }

        public String getActionType() {
            return actionType;
        }

        public String getBgColorStr() {
            return bgColorStr;
        }

        public String getBorderColorStr() {
            return borderColorStr;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getName() {
            return name;
        }

        public String getTitleColorStr() {
            return titleColorStr;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setBgColorStr(String bgColorStr) {
            this.bgColorStr = bgColorStr;
        }

        public void setBorderColorStr(String borderColorStr) {
            this.borderColorStr = borderColorStr;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitleColorStr(String titleColorStr) {
            this.titleColorStr = titleColorStr;
        }
    }
}
