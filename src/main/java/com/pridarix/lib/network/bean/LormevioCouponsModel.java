/*
 * Holds four Strings and one boolean in a Serializable bean whose accessors store and return
 * values unchanged. The Strings stay null and checkStrong false until set.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioCouponsModel implements Serializable {

    /**
     * A String, not a number, so any sum or comparison needs parsing first, and that parsing
     * throws on null or non-numeric text.
     */
    private String amount;
    private String couponId;
    private String expText;
    private String text;
    private boolean checkStrong;

    public String getAmount() {
        return amount;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getExpText() {
        return expText;
    }

    public String getText() {
        return text;
    }

    public boolean isCheckStrong() {
        return checkStrong;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheckStrong(boolean checkStrong) {
        this.checkStrong = checkStrong;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setExpText(String expText) {
        this.expText = expText;
    }

    public void setText(String text) {
        this.text = text;
    }

}
