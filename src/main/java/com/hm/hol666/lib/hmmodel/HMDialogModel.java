/*
 * Holds the content of a dialog: title, subtitle, description, an image resource id, two
 * close-related flags and an ordered list of buttons, each with a name, an optional name color and
 * a link. DialogBuilder wraps a single instance, forwards each chained call to a setter and
 * appends buttons to the list it created, so list order is call order. build hands back that same
 * instance rather than a copy, so builder calls made after build still change it.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HMDialogModel implements Serializable {


    private List<ButtonsBean> buttons;
    private String desc;
    private String subTitle;
    private String title;
    private int imageRes;
    private boolean hasCloseButton;//是否显示关闭按钮
    private boolean canClose;

    /**
     * Leaves buttons null; only the builder path starts with an empty list, so code that adds to
     * getButtons on a directly constructed model must call setButtons first.
     */
    public HMDialogModel() {

    }


    public static class DialogBuilder {

        private HMDialogModel dialog;

        /**
         * Creating the empty list here is what lets addButton and addColoredButton call
         * getButtons().add without a null check.
         */
        public DialogBuilder() {
            dialog = new HMDialogModel();
            dialog.setButtons(new ArrayList<ButtonsBean>());
        }

        /**
         * Returns the builder's own instance, so calling build twice yields the same object.
         */
        public HMDialogModel build() {
            return dialog;
        }

        public DialogBuilder title(String title) {
            dialog.setTitle(title);
            return this;
        }

        public DialogBuilder imageRes(int imageRes) {
            dialog.setImageRes(imageRes);
            return this;
        }

        public DialogBuilder hasCloseButton(boolean hasCloseButton) {
            dialog.setHasCloseButton(hasCloseButton);
            return this;
        }

        public DialogBuilder subTitle(String subTitle) {
            dialog.setSubTitle(subTitle);
            return this;
        }

        public DialogBuilder desc(String desc) {
            dialog.setDesc(desc);
            return this;
        }

        public DialogBuilder canClose(boolean canClose) {
            dialog.setCanClose(canClose);
            return this;
        }

        /**
         * 添加按钮
         */
        public DialogBuilder addButton(String btnName, String gotoUrl) {

            // The button's btnNameColor stays null here; addColoredButton is the variant that sets
            // it, for example to "#FFF".
            ButtonsBean btn = new ButtonsBean();
            btn.setBtnName(btnName);
            btn.setGotoUrl(gotoUrl);

            // Appends, so buttons added as A then B appear in the list as [A, B]; nothing removes
            // duplicates.
            dialog.getButtons().add(btn);

            return this;
        }

        /**
         * 添加可改变颜色的按钮
         */
        public DialogBuilder addColoredButton(String btnName, String btnNameColor, String gotoUrl) {

            ButtonsBean btn = new ButtonsBean();
            btn.setBtnName(btnName);
            btn.setBtnNameColor(btnNameColor);
            btn.setGotoUrl(gotoUrl);

            dialog.getButtons().add(btn);

            return this;
        }


    }


    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public String getDesc() {
        return desc;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns 0 when imageRes was never set, since int fields default to zero.
     */
    public int getImageRes() {
        return imageRes;
    }

    public boolean isHasCloseButton() {
        return hasCloseButton;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }


    public void setHasCloseButton(boolean hasCloseButton) {
        this.hasCloseButton = hasCloseButton;
    }


    public static class ButtonsBean implements Serializable {
        /**
         * btnName : 关注
         * btnNameColor : #FFF
         * gotoUrl : client://followers
         */

        private String btnName;
        private String btnNameColor;
        private String gotoUrl;

        public String getBtnName() {
            return btnName;
        }

        public String getBtnNameColor() {
            return btnNameColor;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setBtnNameColor(String btnNameColor) {
            this.btnNameColor = btnNameColor;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }

}
