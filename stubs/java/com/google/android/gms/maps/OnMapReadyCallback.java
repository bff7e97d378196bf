// Stand-in for Google Maps' OnMapReadyCallback (the served maps needs Google Play services).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
