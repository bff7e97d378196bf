/*
 * Logs whether the device is connected on each connectivity-change broadcast. Other actions are
 * ignored, and nothing is stored or forwarded.
 */
package com.pridarix.lib.network.domain.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Registered by NetworkStateManager while a page is resumed; notes connectivity changes.
 */
public class NetworkStateReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            // Asks NetworkUtils at the moment of receipt instead of reading the intent's extras.
            Log.i("NetworkState", "connected: " + NetworkUtils.isConnected());
        }
    }
}
