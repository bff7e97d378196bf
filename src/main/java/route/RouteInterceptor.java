/*
 * Rewrites an action; Router.resolve feeds each interceptor the previous one's output.
 */
package route;

import android.content.Context;

public interface RouteInterceptor {

	String intercept(Context context, String action);
}
