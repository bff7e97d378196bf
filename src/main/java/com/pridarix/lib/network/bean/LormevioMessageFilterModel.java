/*
 * Carries a set of message filter criteria as a mutable, serializable bean: numeric left/right
 * bounds for age, height and income, plus distance, flags and text fields. Each setter stores its
 * argument unchanged and each getter returns it, so nothing checks ranges or consistency between
 * the fields.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioMessageFilterModel implements Serializable {

    /**
     * Left and right values form pairs, but no check enforces left <= right; setAgeLeft(40)
     * followed by setAgeRight(18) is stored as given.
     */
    private int ageLeft;
    private int ageRight;
    private int distance;
    private int heightLeft;
    private int heightRight;
    /**
     * The String income sits beside the int incomeLeft and incomeRight bounds, and the class never
     * keeps them in step; each setter writes only its own field.
     */
    private String income;
    private int incomeLeft;
    private int incomeRight;
    private String msg;
    private int real;
    private String type;
    private int verified;
    /**
     * The boolean isReal and the int real are separate fields that share the name real in their
     * accessors. setReal(true) writes isReal, which isReal() reads, while setReal(1) writes real,
     * which getReal() reads. The argument type alone decides which overload runs.
     */
    private boolean isReal;
    private boolean isVip;
    private String rsType;
    private int sendPrivatePhoto;

    public String getRsType() {
        return rsType;
    }

    public void setRsType(String rsType) {
        this.rsType = rsType;
    }

    public int getSendPrivatePhoto() {
        return sendPrivatePhoto;
    }

    public void setSendPrivatePhoto(int sendPrivatePhoto) {
        this.sendPrivatePhoto = sendPrivatePhoto;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isReal() {
        return isReal;
    }

    public void setReal(boolean real) {
        isReal = real;
    }

    public int getAgeLeft() {
        return ageLeft;
    }

    public void setAgeLeft(int ageLeft) {
        this.ageLeft = ageLeft;
    }

    public int getAgeRight() {
        return ageRight;
    }

    public void setAgeRight(int ageRight) {
        this.ageRight = ageRight;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getHeightLeft() {
        return heightLeft;
    }

    public void setHeightLeft(int heightLeft) {
        this.heightLeft = heightLeft;
    }

    public int getHeightRight() {
        return heightRight;
    }

    public void setHeightRight(int heightRight) {
        this.heightRight = heightRight;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getIncomeLeft() {
        return incomeLeft;
    }

    public void setIncomeLeft(int incomeLeft) {
        this.incomeLeft = incomeLeft;
    }

    public int getIncomeRight() {
        return incomeRight;
    }

    public void setIncomeRight(int incomeRight) {
        this.incomeRight = incomeRight;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }


}
