package com.hm.hol666.lib.hmmodel;

import java.io.Serializable;

/**
 * The position the server answers for the user, read by the cards and explore pages.
 */
public class HMLocationModel implements Serializable {

    private double latitude;

    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
