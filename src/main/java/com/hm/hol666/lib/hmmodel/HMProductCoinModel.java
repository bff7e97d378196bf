/*
 * Holds the recharge page reply: the remaining coin balance as a string, an agreement link, a from
 * marker and the list of HMCoinBCModel packages to show.
 */
package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 充值页面返回
 */
public class HMProductCoinModel implements Serializable {


    /**
     * leftCoins : 0
     * agreementUrl : ""
     * productCoins : [{"id":"1","coinAmount":9,"currencyLabel":"","giveCoinAmount":1,"realAmount":""},{"id":"1","coinAmount":9,"currencyLabel":"","giveCoinAmount":1,"realAmount":"","guideDesc":"1"},{"id":"1","coinAmount":9,"currencyLabel":"","giveCoinAmount":1,"realAmount":"","guideDesc":"1"}]
     */

    private String leftCoins;
    /**
     * The sample shows an empty string, so an empty link must be handled as well as null.
     */
    private String agreementUrl;
    private String from;
    /**
     * Stays null when the reply has no packages or setProductCoins is never called; callers should
     * check before iterating.
     */
    private List<HMCoinBCModel> productCoins;


    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getFrom() {
        return from;
    }

    public String getLeftCoins() {
        return leftCoins;
    }

    public List<HMCoinBCModel> getProductCoins() {
        return productCoins;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLeftCoins(String leftCoins) {
        this.leftCoins = leftCoins;
    }

    public void setProductCoins(List<HMCoinBCModel> productCoins) {
        this.productCoins = productCoins;
    }
}
