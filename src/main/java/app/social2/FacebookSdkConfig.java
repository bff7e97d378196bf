/*
 * Fixed Facebook SDK settings: release build type, its package name, debug off.
 */
package app.social2;

public final class FacebookSdkConfig {

    public final static String buildType = "release";

    public static final String sdkPackageName = "com.facebook";

    public final static boolean debugMode = false;
}
