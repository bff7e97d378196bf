/*
 * Holds extra profile fields for a chat entry as strings, plus a nested Geo location object. The
 * methods are plain get/set pairs, and both classes override toString to build a readable dump of
 * their fields. The outer toString appends geo directly, so it calls Geo.toString when a location
 * is set.
 */
package com.pridarix.lib.network.bean;

import java.io.Serializable;

public class LormevioChatsExtensionModel implements Serializable {

    private String profession;
    private String realPersonAuthStatus;
    private String incomeName;
    private String currentCityName;
    private String wexinStatus;
    /**
     * When null, the outer toString prints geo=null without quotes.
     */
    private Geo geo;
    /**
     * A String here, while LormevioCardsModel uses a boolean vipStatus.
     */
    private String vipStatus;

    public String getCurrentCityName() {
        return currentCityName;
    }

    public void setCurrentCityName(String currentCityName) {
        this.currentCityName = currentCityName;
    }

    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getWexinStatus() {
        return wexinStatus;
    }

    public void setWexinStatus(String wexinStatus) {
        this.wexinStatus = wexinStatus;
    }

    /**
     * A non-static inner class, so creating one needs an outer instance (outer.new Geo()), and
     * serializing a Geo also writes the hidden reference to its enclosing object.
     */
    public class Geo implements Serializable {
        /**
         * Doubles default to 0.0, so an unset location reads as lat 0, lon 0, which looks the same
         * as a real point at those coordinates.
         */
        private double lat;
        private double lon;
        private String geohash;
        private String fragment;

        public String getFragment() {
            return fragment;
        }

        public void setFragment(String fragment) {
            this.fragment = fragment;
        }

        public String getGeohash() {
            return geohash;
        }

        public void setGeohash(String geohash) {
            this.geohash = geohash;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        @Override
        public String toString() {
            // For an unset Geo the result is Geo{lat=0.0, lon=0.0, geohash='null',
            // fragment='null'}; a null string is printed in quotes just like a value.
            final StringBuilder sb = new StringBuilder("Geo{");
            sb.append("lat=").append(lat);
            sb.append(", lon=").append(lon);
            sb.append(", geohash='").append(geohash).append('\'');
            sb.append(", fragment='").append(fragment).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order with string values single-quoted, so null
        // strings show as 'null'.
        final StringBuilder sb = new StringBuilder("ChatsExtension{");
        sb.append("profession='").append(profession).append('\'');
        sb.append(", realPersonAuthStatus='").append(realPersonAuthStatus).append('\'');
        sb.append(", incomeName='").append(incomeName).append('\'');
        sb.append(", currentCityName='").append(currentCityName).append('\'');
        sb.append(", wexinStatus='").append(wexinStatus).append('\'');
        sb.append(", geo=").append(geo);
        sb.append(", vipStatus='").append(vipStatus).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
