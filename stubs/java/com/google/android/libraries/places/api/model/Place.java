// Stand-in for Google Places' Place (the served 6.x lacks findCurrentPlace): the fields the app reads.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Place {
    /**
     * Only three values exist here; the real Place.Field enum has many more, such as ID and TYPES.
     */
    public enum Field { NAME, ADDRESS, LAT_LNG }

    private final String name;
    private final String address;
    private final LatLng latLng;
    private final List<String> attributions;

    public Place(String name, String address, LatLng latLng, List<String> attributions) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.attributions = attributions;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public List<String> getAttributions() {
        return attributions;
    }
}
