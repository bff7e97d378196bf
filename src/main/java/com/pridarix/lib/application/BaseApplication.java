/*
 * Android Application subclass whose onCreate only runs the platform implementation.
 */
package com.pridarix.lib.application;

import android.app.Application;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
