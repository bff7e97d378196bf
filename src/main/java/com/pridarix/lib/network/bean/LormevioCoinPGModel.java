/*
 * Holds one selectable coin option: an id, an amount, a checked state, two image URLs and a button
 * label. Every field is a String with a plain get/set pair and no parsing.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioCoinPGModel implements Serializable {

    private String id;
    /**
     * Text, so using it as a number means parsing it in the caller.
     */
    private String coinAmount;
    /**
     * A String rather than a boolean; this class does not interpret it, so callers must compare
     * its text themselves.
     */
    private String checked;
    /**
     * checkUrl and normalUrl are two separate URLs, and nothing here picks between them.
     */
    private String checkUrl;
    private String normalUrl;
    private String buttonName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getCheckUrl() {
        return checkUrl;
    }

    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }
}
