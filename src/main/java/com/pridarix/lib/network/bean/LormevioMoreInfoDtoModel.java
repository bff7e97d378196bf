/*
 * Holds five optional profile-detail strings and reports through isEmpty() whether all of them are
 * blank.
 */
package com.pridarix.lib.network.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LormevioMoreInfoDtoModel implements Serializable {

    private String lookingfor;
    private String smoking;
    private String drinking;
    private String pets;
    private String kids;

    public String getLookingfor() {
        return lookingfor;
    }

    public void setLookingfor(String lookingfor) {
        this.lookingfor = lookingfor;
    }

    public String getSmoking() {
        return smoking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public String getDrinking() {
        return drinking;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public String getPets() {
        return pets;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public String getKids() {
        return kids;
    }

    public void setKids(String kids) {
        this.kids = kids;
    }

    /**
     * Uses Android's TextUtils.isEmpty, which is true for null or a zero-length string. The &&
     * chain returns true only when all five fields are null or empty, and it stops at the first
     * field that has text. A single space is not empty, so smoking = " " makes isEmpty() return
     * false.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(lookingfor)
                && TextUtils.isEmpty(smoking)
                && TextUtils.isEmpty(drinking)
                && TextUtils.isEmpty(pets)
                && TextUtils.isEmpty(kids);
    }
}
