/*
 * Records contact ids with the year and day of year read from DateUtils at construction, so each
 * new instance carries the current date unless its setters overwrite it.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util2.DateUtils;

public class LormevioVideoChatTipModel implements Serializable {

    /**
     * Starts as an empty ArrayList, but setContactIdList can replace it with any list, null
     * included.
     */
    private List<String> contactIdList = new ArrayList<>();

    // 年份
    private int year = DateUtils.getYear();
    // 今年第几天
    private int dayOfYear = DateUtils.getDayOfYear();

    public List<String> getContactIdList() {
        return contactIdList;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public int getYear() {
        return year;
    }

    public void setContactIdList(List<String> contactIdList) {
        this.contactIdList = contactIdList;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
