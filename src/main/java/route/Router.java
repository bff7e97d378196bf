/*
 * Resolves an action string to a handler result by reflection. resolve normalises the string and
 * chains it through the interceptors. It then calls route, which scans the default handler for
 * RouteKey methods and the fallback table for ActivityRouteKey methods, invoking any whose key
 * prefixes the action. Whichever of init or getInstance runs first fixes the instance and both
 * handlers. resolve never returns null.
 */
package route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.izanl.route_utils.ActivityRouteKey;
import com.izanl.route_utils.RouteKey;

import app.util2.Logger;
import app.util2.StringUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Router {
    private static Router instance;
    private RouteProvider defaultHandler;
    private ActivityRouteTable fallbackHandler;
    private List<RouteInterceptor> interceptors;
    private static String TAG = "ch.g";

    private Router(ActivityRouteTable fallbackHandler, RouteProvider defaultHandler) {
        this.fallbackHandler = fallbackHandler;
        this.defaultHandler = defaultHandler;
        this.interceptors = new ArrayList<>();
    }

    /**
     * Creating the instance here leaves both handlers null, and any later init is then ignored, so
     * init must run first.
     */
    public synchronized static Router getInstance() {
        if (instance == null) {
            instance = new Router(null, null);
        }
        return instance;
    }

    /**
     * Takes effect only on the first call, and only if getInstance has not run.
     */
    public synchronized static void init(@Nullable ActivityRouteTable fallbackHandler, @NonNull RouteProvider defaultHandler) {
        if (instance == null) {
            instance = new Router(fallbackHandler, defaultHandler);
        }
    }

    /**
     * Both handlers are scanned and every matching method is invoked, so a later match, including
     * any from the fallback table, replaces result; getDeclaredMethods returns methods in no set
     * order.
     */
    public Object route(Context context, String action) {
        Object result = null;
        if (!TextUtils.isEmpty(action)) {
            if (defaultHandler != null) {
                if (URLUtil.isHttpUrl(action)) {
                    Logger.error(TAG, "请将字典前的url截取后跳转 " + defaultHandler.getClass().getSimpleName());
                    return null;
                }
                action.startsWith("sjapp://");
                Method[] ms = defaultHandler.getClass().getDeclaredMethods();
                String formAction = action;
                for (Method m : ms) {
                    Annotation ann = m.getAnnotation(RouteKey.class);
                    if (ann != null) {
                        RouteKey key = (RouteKey) ann;
                        if (URLUtil.isHttpUrl(action)) {
                            for (String s : key.key()) {
                                int index = action.indexOf(s);
                                if (index != -1) {
                                    formAction = action.substring(index);
                                    break;
                                }
                            }
                        }
                        for (String s : key.key()) {
                            if (formAction.startsWith(s)) {
                                m.setAccessible(true);
                                try {
                                    // Handler methods must take (Context, String); a mismatch or a
                                    // throwing method is printed and the next key is tried. break
                                    // leaves only the key loop, not the method loop.
                                    result = m.invoke(defaultHandler, context, action);
                                    break;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            if (fallbackHandler != null) {
                Method[] ms = fallbackHandler.getClass().getDeclaredMethods();
                for (Method m : ms) {
                    Annotation ann = m.getAnnotation(ActivityRouteKey.class);
                    if (ann != null) {
                        ActivityRouteKey key = (ActivityRouteKey) ann;
                        String formAction = action;
                        if (URLUtil.isHttpUrl(action)) {
                            for (String s : key.key()) {
                                int index = action.indexOf(s);
                                if (index != -1) {
                                    formAction = action.substring(index);
                                    break;
                                }
                            }
                        }
                        // Fallback methods run only for an Activity context; otherwise each
                        // annotated method logs once.
                        if (context instanceof Activity) {
                            for (String s : key.key()) {
                                if (formAction.startsWith(s)) {
                                    m.setAccessible(true);
                                    try {
                                        result = m.invoke(fallbackHandler, context, action);
                                        break;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            Logger.error(TAG, "context not is Activity");
                        }
                    }
                }
            }
        }
        if (result == null) {
            Logger.error(TAG, " no[" + action + "] Annotations in class " + (defaultHandler == null ? "null" : defaultHandler.getClass().getSimpleName()));
        }
        Logger.debug(TAG, "action = -------|" + StringUtils.nullToEmpty(action));
        return result;
    }

    public RouteAction2 resolve(Context context, String action) {
        if (!TextUtils.isEmpty(action)) {
            // Trims, removes newlines and turns full-width colons into ASCII, so a pasted action
            // with a full-width colon still matches.
            action = action.trim().replace("\n", "").replace("：", ":");
            if (null != interceptors) {
                for (RouteInterceptor interceptor : interceptors) {
                    // A null from the last interceptor makes route match nothing.
                    action = interceptor.intercept(context, action);
                }
            }
        }
        // A handler returning anything other than a RouteAction2 makes this cast throw
        // ClassCastException.
        RouteAction2 result = (RouteAction2) route(context, action);
        if (result == null) {
            // The ACTION_NULL placeholder makes navigate log and return null, so callers can call
            // start without a null check.
            result = new RouteAction2(context, "action_null") {

                @Override
                public Bundle createExtras(String url, String params) {
                    return null;
                }
            };
        }

        return result;
    }
}
