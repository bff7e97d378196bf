package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioSeeMeSurplusModel implements Serializable {

    private int actionType;

    private String msg;

    public int getActionType() {
        return actionType;
    }

    public String getMsg() {
        return msg;
    }
}
