/*
 * Plain mutable holder for four String identifiers and an extend value, each read and written
 * through a plain getter and setter. It implements Serializable, and nothing here validates values
 * or ties the fields together.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioAddOrderModel  implements Serializable {


    public String getExtend() {
        return extend;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalProductId() {
        return originalProductId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }


    /**
     * Fields are declared after their getters. Java resolves them the same way regardless of
     * source order.
     */
    private String orderId;

    private String payOrderId;

    private String extend;

    /**
     * Stays null unless setOriginalProductId is called.
     */
    private String originalProductId;

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalProductId(String originalProductId) {
        this.originalProductId = originalProductId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

}
