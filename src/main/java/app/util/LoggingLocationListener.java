/*
 * Base LocationListener whose callbacks each log their arguments at error level under the tag
 * "TAG". The class is abstract, so it is used through a subclass, which can override any callback.
 */
package app.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

public abstract class LoggingLocationListener implements LocationListener {

    /**
     * Called after a flush request finishes, with the request code that was given to that flush.
     */
    @Override
    public void onFlushComplete(int requestCode) {
        Log.e("TAG", "onFlushComplete: " + requestCode);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        Log.e("TAG", "onLocationChanged: " + location);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        Log.e("TAG", "onProviderDisabled: " + provider);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        Log.e("TAG", "onProviderEnabled: " + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.e("TAG", "onStatusChanged: " + status + "," + extras);
    }
}
