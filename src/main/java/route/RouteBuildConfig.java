package route;

/**
 * 框架编译配置文件
 */

final public class RouteBuildConfig {
    /**
     * 应用的build类型
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 此library的包名
     */
    public static final String LIBRARY_PACKAGE = "com.izanl.route_utils";
    /**
     * 标识当前是否Debug模式
     */
    public static final boolean DEBUG = false;

}
