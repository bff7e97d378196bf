package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioSuccessPop3Model implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
