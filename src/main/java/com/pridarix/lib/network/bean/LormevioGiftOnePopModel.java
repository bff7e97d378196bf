/*
 * Holds the data for a popup centred on a single gift: texts, a countdown, a title list and one
 * nested GiftBean that describes the gift. Both classes are plain serializable beans with no
 * logic, so every value is stored and returned as given.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

public class LormevioGiftOnePopModel implements Serializable {
    private String avatarGif ;
    private String buttonName ;
    private String content ;
    /**
     * gift stays null until set, so callers check it before reading GiftBean fields. Serializing
     * this object also serializes the GiftBean, which needs GiftBean to implement Serializable as
     * well.
     */
    private GiftBean gift ;
    /**
     * This leftSeconds and the one inside GiftBean are separate fields, and nothing here keeps
     * them equal.
     */
    private int leftSeconds ;
    /**
     * The getter returns the stored list itself, so a caller's edits change this object. Java
     * serialization succeeds only if the list instance is serializable.
     */
    private List<String> title ;

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getContent() {
        return content;
    }

    public GiftBean getGift() {
        return gift;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }


    /**
     * Unlike LormevioGiftVoModel, id and coinAmount here are ints and checked and checkStrong are
     * booleans, so values can't be copied between the two types without conversion. Missing
     * numbers read as 0, not null.
     */
    public static class GiftBean implements Serializable{

        private int coinAmount;
        private int id;
        private String label;
        private int leftSeconds;
        private String name;
        private String normalUrl;
        /**
         * Nothing here compares originalCoinAmount with coinAmount, so a caller showing both must
         * handle 0 or a value below coinAmount.
         */
        private int originalCoinAmount;

        private boolean checkBag ;
        private boolean checked ;  //是否是选中状态
        private boolean checkStrong ;

        public int getCoinAmount() {
            return coinAmount;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getLeftSeconds() {
            return leftSeconds;
        }

        public String getName() {
            return name;
        }

        public String getNormalUrl() {
            return normalUrl;
        }

        public int getOriginalCoinAmount() {
            return originalCoinAmount;
        }

        public boolean isCheckBag() {
            return checkBag;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setCheckBag(boolean checkBag) {
            this.checkBag = checkBag;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }

        /**
         * getGift returns the stored bean, so changing the flag here is seen by everything that
         * holds this popup.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCoinAmount(int coinAmount) {
            this.coinAmount = coinAmount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLeftSeconds(int leftSeconds) {
            this.leftSeconds = leftSeconds;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNormalUrl(String normalUrl) {
            this.normalUrl = normalUrl;
        }

        public void setOriginalCoinAmount(int originalCoinAmount) {
            this.originalCoinAmount = originalCoinAmount;
        }
    }
}
