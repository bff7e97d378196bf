/*
 * Holds a gift-picker popup's data: two lists of LormevioGiftVoModel, a list of nested Title tabs,
 * a coin count, a button text and a close flag. All members are plain stored values, and nothing
 * here relates the titles to either gift list.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioGiftPopModel implements Serializable {
    private String chargeBtnName ;
    private boolean close ;
    /**
     * gifts and specialGifts are separate lists of the same type, and each is null until set. The
     * getters hand back the stored list itself rather than a copy, so a caller's edits change this
     * object.
     */
    private List<LormevioGiftVoModel> gifts ;
    /**
     * leftCoins is an int, so it reads 0 until set and cannot be null.
     */
    private int leftCoins ;
    private List<LormevioGiftVoModel> specialGifts ;
    private List<Title> titles ;

    public String getChargeBtnName() {
        return chargeBtnName;
    }

    public List<LormevioGiftVoModel> getGifts() {
        return gifts;
    }

    public int getLeftCoins() {
        return leftCoins;
    }

    public List<LormevioGiftVoModel> getSpecialGifts() {
        return specialGifts;
    }

    public List<Title> getTitles() {
        return titles;
    }

    public boolean isClose() {
        return close;
    }

    public void setChargeBtnName(String chargeBtnName) {
        this.chargeBtnName = chargeBtnName;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public void setGifts(List<LormevioGiftVoModel> gifts) {
        this.gifts = gifts;
    }

    public void setLeftCoins(int leftCoins) {
        this.leftCoins = leftCoins;
    }

    public void setSpecialGifts(List<LormevioGiftVoModel> specialGifts) {
        this.specialGifts = specialGifts;
    }

    public void setTitles(List<Title> titles) {
        this.titles = titles;
    }

    public static class Title implements Serializable {
        private boolean checked ;
        private String label ;
        private String name ;
        private String titleType ;

        /**
         * This getter is named getChecked rather than isChecked, unlike the other boolean getters
         * in these beans, so callers must look for this name.
         */
        public boolean getChecked() {
            return checked;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getTitleType() {
            return titleType;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }
    }
}
