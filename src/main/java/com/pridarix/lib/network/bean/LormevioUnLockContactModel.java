package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioUnLockContactModel implements Serializable {

    private String number;

    private String from;

    private String type;

    public String getNumber() {
        return number;
    }

    public String getFrom() {
        return from;
    }

    public String getType() {
        return type;
    }
}
