// Stand-in for Google Places' client (the served 6.x lacks findCurrentPlace): finds the current place from Android's
// own location service and Geocoder instead of Google's servers; each place carries only the fields asked for.
package com.google.android.libraries.places.api.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    private static final int MAX_RESULTS = 20;
    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("Location permission is not granted."));
        }
        Location location = lastKnownLocation();
        if (location == null) {
            return Tasks.forException(new IllegalStateException("The device has no known location."));
        }
        List<Address> addresses;
        try {
            // The geocoder lookup blocks the calling thread, and the returned task has already
            // finished, whereas the real client's task finishes later without blocking the caller.
            addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        if (addresses != null) {
            for (int i = 0; i < addresses.size(); i++) {
                Address a = addresses.get(i);
                LatLng latLng = a.hasLatitude() && a.hasLongitude()
                        ? new LatLng(a.getLatitude(), a.getLongitude())
                        : new LatLng(location.getLatitude(), location.getLongitude());
                String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                String name = a.getFeatureName() != null ? a.getFeatureName() : line;
                List<Place.Field> fields = request.getPlaceFields();
                // Each likelihood comes only from the geocoder's order: the first address gets
                // 1.0, the second 0.5 and the third about 0.33. Attributions are always an empty
                // list, while the real client fills both from its servers.
                likelihoods.add(new PlaceLikelihood(new Place(fields.contains(Place.Field.NAME) ? name : null,
                        fields.contains(Place.Field.ADDRESS) ? line : null,
                        fields.contains(Place.Field.LAT_LNG) ? latLng : null, Collections.emptyList()), 1.0 / (i + 1)));
            }
        }
        return Tasks.forResult(new FindCurrentPlaceResponse(likelihoods));
    }

    @SuppressWarnings("MissingPermission")
    private Location lastKnownLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }
}
