/*
 * Holds fixed build constants: debug off, release build type and a package name.
 */
package app.buildconfig;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.contrarywind.view";
}
