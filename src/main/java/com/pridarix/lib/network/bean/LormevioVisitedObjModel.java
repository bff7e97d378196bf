package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioVisitedObjModel implements Serializable {

    private LormevioVisitedMsgModel visitedMsgBean;

    public LormevioVisitedMsgModel getVisitedMsgBean() {
        return visitedMsgBean;
    }
}
