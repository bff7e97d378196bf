/*
 * Carries eight string properties as a plain Serializable value object with no logic. Each
 * property is read and written only through its own getter and setter, and nothing is validated or
 * defaulted, so any field a caller never sets stays null.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field makes previously serialized instances fail to deserialize.
 */
public class LormevioWarnDtoModel implements Serializable {
    private String anoColor;
    private String backGroundColor;
    private String btnColor;
    private String btnName;
    private String gotoUrl;
    private String leftIcon;
    private String msg;
    private String normalColor;

    public String getAnoColor() {
        return this.anoColor;
    }

    public String getBackGroundColor() {
        return this.backGroundColor;
    }

    public String getBtnColor() {
        return this.btnColor;
    }

    public String getBtnName() {
        return this.btnName;
    }

    public String getGotoUrl() {
        return this.gotoUrl;
    }

    public String getLeftIcon() {
        return this.leftIcon;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getNormalColor() {
        return this.normalColor;
    }

    public void setAnoColor(String anoColor) {
        this.anoColor = anoColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }
}
