package app.service;

/**
 * Fixed build constants. DEBUG is a compile-time constant false, so branches guarded by it never
 * run.
 */
public final class BuildConfig {

    public static final String PACKAGE_NAME = "com.pridarix.lib.common";
    public final static boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
