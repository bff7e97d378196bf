package app.config;

/**
 * Desc: 配置信息
 */
public final class BuildConfig {
    /**
     * Compile-time constants, so code guarded by DEBUG is compiled out while it stays false.
     */
    public static final boolean DEBUG = false;
    public static final String SERVER_HOST = "api.host.example";
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.example.app.lib";
}
