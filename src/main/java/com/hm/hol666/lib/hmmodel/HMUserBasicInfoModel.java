/*
 * Holds height, weight and constellation as Strings and a list of HMTagsModel tags, with plain
 * accessors and no checks.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

public class HMUserBasicInfoModel implements Serializable {

    private String height;
    /**
     * weight is a String here, while SuperRecMsgsBean in HMSemModel keeps weight as an int, so
     * values moving between the two need conversion.
     */
    private String weight;
    private String constellation;

    /**
     * The setter keeps the caller's list itself. HMTagsModel is serializable, so the list
     * serializes as long as the list instance itself is.
     */
    private List<HMTagsModel> otherTags;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public List<HMTagsModel> getOtherTags() {
        return otherTags;
    }

    public void setOtherTags(List<HMTagsModel> otherTags) {
        this.otherTags = otherTags;
    }
}
