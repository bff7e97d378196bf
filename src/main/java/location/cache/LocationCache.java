/*
 * Keeps one shared, process-wide store of the last known location and its coordinates. getInstance
 * builds the instance lazily with double-checked locking; setLocation copies the coordinates out
 * of a Location, while the single setters change one value without touching the stored Location.
 * Coordinates start at a marker value and count as present only once both differ from it.
 */
package location.cache;

import android.location.Location;

import androidx.annotation.NonNull;

public class LocationCache {
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one, so 0.0 counts
     * as a real coordinate while only this exact tiny value means unset.
     */
    public static final double UNSET_COORDINATE = Double.MIN_VALUE;
    /**
     * volatile makes the instance written inside the lock visible to threads that read it outside
     * the lock.
     */
    private static volatile LocationCache locationCache;
    private double latitude = UNSET_COORDINATE;
    private Location location;
    private double longitude = UNSET_COORDINATE;

    public static @NonNull
    LocationCache getInstance() {
        if (locationCache == null) {
            synchronized (LocationCache.class) {
                if (locationCache == null) {
                    locationCache = new LocationCache();
                }
            }
        }
        return locationCache;
    }

    /**
     * Static form of the same test, for coordinates that are not held in this cache.
     */
    public static boolean hasValidCoordinates(double latitude, double longitude) {
        return latitude != UNSET_COORDINATE && longitude != UNSET_COORDINATE;
    }

    public double getLatitude() {
        return latitude;
    }

    public Location getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean hasCoordinates() {
        return longitude != UNSET_COORDINATE && latitude != UNSET_COORDINATE;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * location must be non-null; its coordinates replace any values set earlier through the single
     * setters.
     */
    public void setLocation(Location location) {
        this.location = location;
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
