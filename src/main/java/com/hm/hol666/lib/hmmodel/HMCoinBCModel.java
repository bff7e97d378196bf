/*
 * Describes one coin package in a recharge list, keeping every amount and label as text exactly as
 * delivered, plus a local checked flag that holds selection state.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

/**
 * 金币充值页面套餐列表
 */
public class HMCoinBCModel implements Serializable {

    /**
     * coinAmount : 1
     * currencyLabel : US $15
     * giveCoinAmount : 1
     * guideDesc : Most Popular
     * id : 1
     * realAmount : US $0.33
     */

    private String coinAmount;
    /**
     * Amounts and labels are strings such as "US $15", so any sum or comparison needs parsing
     * first; this class keeps no numeric copy.
     */
    private String currencyLabel;
    private String giveCoinAmount;
    private String guideDesc;
    private String id;
    private String realAmount;
    /**
     * Absent from the sample payload above, so it starts false and changes only through
     * setChecked.
     */
    private boolean checked;//UI 用的


    /**
     * Returns the raw text, or null if it was never set.
     */
    public String getCoinAmount() {
        return coinAmount;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public String getGiveCoinAmount() {
        return giveCoinAmount;
    }

    public String getGuideDesc() {
        return guideDesc;
    }

    public String getId() {
        return id;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setCurrencyLabel(String currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    public void setGiveCoinAmount(String giveCoinAmount) {
        this.giveCoinAmount = giveCoinAmount;
    }

    public void setGuideDesc(String guideDesc) {
        this.guideDesc = guideDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

}
