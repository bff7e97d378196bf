// Stand-in for the NetEase NIM UI kit: the app's map screens, used to pick and to show a location message.
package com.netease.nim.uikit.listener;

import android.content.Context;

public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    void requestLocation(Context context, Callback callback);

    void openMap(Context context, double longitude, double latitude, String address);
}
