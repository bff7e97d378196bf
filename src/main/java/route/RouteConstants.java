/*
 * Scheme, intent action and the ACTION_NULL placeholder that RouteAction2 and Router use to mark
 * an unmatched route.
 */
package route;

/**
 * 路由相关常量
 */
public class RouteConstants {
    //路由的scheme前缀
    public static final String SCHEME_PREFIX = "sjapp://";
    //跳转动作的代码
    public static final String LORMEVIO_PAGE_ACTION = "android.intent.action.LORMEVIO_PAGE";
    public static final String ACTION_NULL = "action_null";
    public static final String SCHEME = "sjapp://";
}
