/*
 * Holds the content and close behaviour of a tips dialog: a title, subtitle, description, an image
 * resource id, an ordered list of buttons that each pair a label with a target string, and two
 * close flags. Builder fills a single instance through chained setters and starts it with an empty
 * mutable button list so buttons can be appended. The model and its nested buttons implement
 * Serializable, so the whole object can travel in a Bundle to TipsDialog.
 */
package com.ypx.imagepicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HMDialogModel implements Serializable {
    /**
     * Stays null when the plain setters are used without setButtons, so readers check for null
     * before indexing.
     */
    private List<ButtonsBean> buttons;
    private String desc;
    /**
     * Zero means no image, and TipsDialog shows its icon only for a nonzero id.
     */
    private int imageRes;
    private String subTitle;
    private String title;
    private boolean hasCloseButton;
    /**
     * When false, TipsDialog turns off both back-press and outside-touch cancelling.
     */
    private boolean canClose;

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public String getDesc() {
        return desc;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public boolean isHasCloseButton() {
        return hasCloseButton;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHasCloseButton(boolean hasCloseButton) {
        this.hasCloseButton = hasCloseButton;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    // 嵌套的ButtonsBean类
    public static class ButtonsBean implements Serializable {

        /**
         * Label that TipsDialog shows on a button and passes to its click listener.
         */
        private String btnName;
        private String gotoUrl;

        public String getBtnName() {
            return btnName;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }

    public static class Builder {

        private HMDialogModel model;

        /**
         * Seeding an empty ArrayList lets addButton append without a null check.
         */
        public Builder() {
            model = new HMDialogModel();
            model.setButtons(new ArrayList<>());
        }

        public Builder setTitle(String title) {
            model.setTitle(title);
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            model.setSubTitle(subTitle);
            return this;
        }

        public Builder setDesc(String desc) {
            model.setDesc(desc);
            return this;
        }

        public Builder setImageRes(int imageRes) {
            model.setImageRes(imageRes);
            return this;
        }

        public Builder setCanClose(boolean canClose) {
            model.setCanClose(canClose);
            return this;
        }

        public Builder setHasCloseButton(boolean hasCloseButton) {
            model.setHasCloseButton(hasCloseButton);
            return this;
        }


        /**
         * Appends in call order, so the first call becomes index 0; TipsDialog shows at most two,
         * e.g. three calls show only the first two labels.
         */
        public Builder addButton(String btnName, String gotoUrl) {
            ButtonsBean bean = new ButtonsBean();
            bean.setBtnName(btnName);
            bean.setGotoUrl(gotoUrl);
            model.getButtons().add(bean);
            return this;
        }

        /**
         * Returns the instance the builder holds, not a copy, so builder calls made after build
         * still change the returned model.
         */
        public HMDialogModel build() {
            return model;
        }


    }

}
