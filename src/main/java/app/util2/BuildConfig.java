package app.util2;

/**
 * Compile-time constants, so the compiler inlines them into callers.
 */
public final class BuildConfig {
    public static final String PACKAGE_NAME = "com.example.utils";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;


    public static final String HOST = "ipi.app.example";
}
