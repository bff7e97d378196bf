package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioUserLockModel implements Serializable {

    private boolean unLocked;

    private boolean userUnLocked;

    public boolean isUnLocked() {
        return unLocked;
    }

    public boolean isUserUnLocked() {
        return userUnLocked;
    }
}
