/*
 * Fixed build metadata for the title bar module: package name, build type, flavor, debug flag and
 * version values.
 */
package ui.titlebar;

/**
 * Build configuration constants for this library module.
 */
public final class BarBuildConfig {

  public static final String LIBRARY_PACKAGE = "com.hjq.bar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "6.0";
}
