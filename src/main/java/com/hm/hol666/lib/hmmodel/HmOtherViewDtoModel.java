/*
 * Serializable holder for three values, from, leftNum and type, all kept as Strings, so a numeric
 * leftNum must be parsed by the caller.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

public class HmOtherViewDtoModel implements Serializable {

    private String from;
    private String leftNum;
    private String type;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(String leftNum) {
        this.leftNum = leftNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
