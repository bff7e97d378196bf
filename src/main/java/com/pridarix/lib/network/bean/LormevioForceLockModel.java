/*
 * Holds one purchasable option's texts and amounts, all as Strings that are stored and returned
 * without parsing. Price, eachPrice and forceCount are never checked as numbers here.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioForceLockModel implements Serializable {

    /**
     * 折扣文案
     */
    private String discountDesc;
    /**
     * 均价
     */
    private String eachPrice;
    /**
     * 可使用具体次数
     */
    private String forceCount;

    private String id ;


    /**
     *   支付金额
     */
    private String price;

    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getEachPrice() {
        return eachPrice;
    }

    /**
     * forceCount is a String, not an int, so a caller that needs the count must parse it and
     * handle null or non-numeric text itself.
     */
    public String getForceCount() {
        return forceCount;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setEachPrice(String eachPrice) {
        this.eachPrice = eachPrice;
    }

    public void setForceCount(String forceCount) {
        this.forceCount = forceCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
