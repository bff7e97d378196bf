/*
 * Reports whether the location setting is on, and returns false when there is no context or no
 * location service.
 */
package helper;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * Whether the device's location setting is on.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // On older API levels the compat call falls back to checking the location providers.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    public static boolean isEnabled(Context context) {
        return isLocationEnabled(context);
    }
}
