// Stand-in for Google Maps' BitmapDescriptor (the served maps needs Google Play services): a marker image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
