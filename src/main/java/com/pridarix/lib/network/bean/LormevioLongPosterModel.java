/*
 * Holds one qrCodeUrl string, reachable both through its accessors and directly, since the field
 * is public.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioLongPosterModel implements Serializable {
    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String qrCodeUrl;
}
