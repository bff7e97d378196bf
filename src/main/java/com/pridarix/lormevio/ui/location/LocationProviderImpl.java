/*
 * Routes the chat UI's location requests to this app's screens. openMap shows a fixed point
 * through ShowLocationActivity. requestLocation opens LocationActivity with the caller's callback
 * only once the location permissions are held, and asks for them first when they are not.
 */
package com.pridarix.lormevio.ui.location;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pridarix.lormevio.R;
import com.netease.nim.uikit.listener.LocationProvider;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.constants.AppConstants;
import app.popup.LocationRequestPopup;
import app.account2.PermissionUtils;

public class LocationProviderImpl implements LocationProvider {

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        ShowLocationActivity.start(context, longitude, latitude, address);
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestLocation(Context context, Callback callback) {
        // The permission check and the runtime request use the same array, so a grant from the
        // request matches what hasPermissions tests next time.
        String[] perms = AppConstants.LOCATION_PERMISSIONS_BACKUP;
        if (PermissionUtils.hasPermissions(context, perms)) {
            LocationActivity.start(context, callback);
        } else {
            // The RxPermissions request needs a FragmentActivity; for any other Context nothing is
            // started or shown and the callback is not handed on.
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
                rxPermissions
                        .request(perms)
                        .subscribe(
                                granted -> {
                                    // With several permissions requested together, granted is true
                                    // only when every one of them was granted; otherwise a popup
                                    // shows the open_location_and_external_permission text instead
                                    // of opening the picker.
                                    if (granted) {
                                        LocationActivity.start(context, callback);
                                    } else {
                                        LocationRequestPopup popup = new LocationRequestPopup(context);
                                        popup.setContent(fragmentActivity.getString(R.string.open_location_and_external_permission));
                                        popup.showPopupWindow();
                                    }
                                });
            }
        }
    }
}
