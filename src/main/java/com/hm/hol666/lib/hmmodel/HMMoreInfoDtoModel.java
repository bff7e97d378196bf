/*
 * Holds five optional profile answers as raw strings, such as serious_relationship or non_smoker
 * in the sample, and reports through isEmpty whether any of them is filled.
 */
package com.hm.hol666.lib.hmmodel;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 更多信息
 */


public class HMMoreInfoDtoModel implements Serializable {

    /**
     * lookingfor : serious_relationship
     * smoking : non_smoker
     * drinking : no
     * pets : many
     * kids : n
     */

    private String lookingfor;
    private String smoking;
    private String drinking;
    private String pets;
    private String kids;

    public String getDrinking() {
        return drinking;
    }

    public String getKids() {
        return kids;
    }

    public String getLookingfor() {
        return lookingfor;
    }

    public String getPets() {
        return pets;
    }

    public String getSmoking() {
        return smoking;
    }

    /**
     * True only when all five fields are null or zero-length per TextUtils.isEmpty; for example
     * smoking="no" with the rest null gives false. A string of spaces counts as filled.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(lookingfor)
                && TextUtils.isEmpty(smoking)
                && TextUtils.isEmpty(drinking)
                && TextUtils.isEmpty(pets)
                && TextUtils.isEmpty(kids);
    }


    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public void setKids(String kids) {
        this.kids = kids;
    }

    public void setLookingfor(String lookingfor) {
        this.lookingfor = lookingfor;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }
}
