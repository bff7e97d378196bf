package com.pridarix.lormevio.library.base.config;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App-wide configuration set up by BaseApplication: the application and the thread pool that
 * loads resources in the background (shut down when the application terminates).
 */
public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    private Application application;

    private ExecutorService executor;

    private AppConfig() {
    }

    public void initConfig(Application application) {
        this.application = application;
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void closeExecutor() {
        if (executor != null) {
            executor.shutdown();
        }
    }
}
