/*
 * Keeps one process-wide lifecycle observer that registers a connectivity-change broadcast
 * receiver on the application context while its owner is resumed, and unregisters it on pause.
 * Calls to onResume and onPause must alternate, because onPause unregisters whichever receiver
 * onResume last created. The other lifecycle callbacks only delegate to the interface defaults.
 */
package com.pridarix.lib.network.domain.manager;

import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

public class NetworkStateManager implements DefaultLifecycleObserver {
    /**
     * Eagerly created singleton, so every owner it observes shares the one receiver field.
     */
    private static final NetworkStateManager instance = new NetworkStateManager();
    private NetworkStateReceive receiver;

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return instance;
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Android rejects unregistering a receiver that is not currently registered, so this needs
        // a matching earlier onResume.
        Utils.getApp().getApplicationContext().unregisterReceiver(receiver);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        receiver = new NetworkStateReceive();
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        Utils.getApp().getApplicationContext().registerReceiver(receiver, filter);

    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);

    }


}
