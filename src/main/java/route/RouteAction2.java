/*
 * Builds and fires an implicit Intent for a route action string. Callers set options through the
 * with* methods, then call start to launch or buildIntent to only check. Both go through navigate,
 * which cleans the action and merges extras from createExtras with caller extras. It then passes
 * the Intent to launch, which sets the data URI to the route scheme plus the action's scheme.
 */
package route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import app.util2.Logger;

public abstract class RouteAction2 {
    private static String TAG = "ch.i";
    public String action;
    private int flags = 0;
    public Bundle extras;
    private String params;
    /**
     * Set by enableCheck and never cleared, so once buildIntent has run, start on this object only
     * resolves and launches nothing.
     */
    private boolean direct = false;
    /**
     * Nonzero makes launch use startActivityForResult when context is an Activity.
     */
    private int requestCode = 0;
    private String tag = "";
    private String url;
    private Context context;

    public RouteAction2(Context context, String action) {
        this.context = context;
        this.action = action;
    }

    private Intent launch(Intent intent, int requestCode) {
        int schemeEnd = action.indexOf("://");
        if (schemeEnd != -1) {
            action = action.substring(0, schemeEnd);
        }
        intent.setData(Uri.parse(RouteConstants.SCHEME + action));

        if (direct) {
            // Check mode returns the Intent, unstarted, only when at least one activity matches.
            if (0 == countResolvers(context, intent)) {
                return null;
            }
            return intent;
        }

        if (context instanceof Activity && requestCode != 0) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        } else {
            // Other contexts, or requestCode 0, go through the resolve check; the Intent is
            // returned even when nothing started.
            startIfResolvable(intent);
        }
        return intent;
    }

    /**
     * Sends the user to the login selector, carrying the original action in the ACTION extra;
     * returns false, starting nothing, only for a null context.
     */
    public static boolean startLoginSelect(Context context, String action, Intent intent) {
        if (context != null) {
            Bundle extras = new Bundle();
            Uri uri = Uri.parse(RouteConstants.SCHEME + "loginselectaction://");
            intent.setData(uri);
            extras.putString("ACTION", action);
            intent.putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    private Intent navigate() {
        if (action.equals(RouteConstants.ACTION_NULL)) {
            Logger.error(TAG, "没有找到该字典[" + action + "]");
            return null;
        }

        //匹配action
        Intent i = new Intent(RouteConstants.LORMEVIO_PAGE_ACTION);
        // shouldNavigate true, the default, skips the login redirect. When a subclass returns
        // false, the login selector starts and navigate returns null; only a null context falls
        // through to normal navigation.
        if (shouldNavigate() || !startLoginSelect(context, action, i)) {
            if (!TextUtils.isEmpty(action)) {
                if (action.contains("&preview=1") || action.contains("preview=1")) {
                    if (action.contains("&preview=1")) {
                        action = action.replace("&preview=1", "");
                    } else {
                        action = action.replace("preview=1", "");
                    }
                }
                if (action.contains("floor")) {//判断楼层参数
                    Map<String, String> params = UrlParser.parseParams(action);
                    String floor = params.get("floor");
                    url = TextUtils.isEmpty(url) ? "floor=" + floor : url + "#floor=" + floor;
                }
            }
            //构建Action的参数
            Bundle result = createExtras(url, params);
            if (result != null) {
                if (extras == null) {
                    extras = result;
                } else {
                    // Keys from createExtras overwrite same-named caller extras.
                    extras.putAll(result);
                }
            }
            //添加自定义参数
            if (extras == null) {
                extras = new Bundle();
            }

            i.putExtras(extras);
            i.addFlags(flags);
            return launch(i, requestCode);
        }
        return null;
    }

    //校验APP是否有该Action的Activity，有则启动
    private void startIfResolvable(Intent i) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (null != packageManager) {
                // Only DEFAULT-category activities match, as implicit startActivity needs; an
                // unmatched route is logged, not started.
                int flag = PackageManager.MATCH_DEFAULT_ONLY;
                if (packageManager.resolveActivity(i, flag) != null) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    return;
                }
            }

            Logger.error(TAG, " no " + action + " filter in androidManifest.xml ");
        }
    }

    public RouteAction2 withUrl(String url) {
        this.url = url;
        return this;
    }


    public RouteAction2 withExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public boolean shouldNavigate() {
        return true;
    }

    public RouteAction2 withParams(String params) {
        this.params = params;
        return this;
    }

    public int countResolvers(Context context, Intent intent) {
        // A null context, intent or PackageManager counts as zero, which check mode treats as
        // unresolvable.
        if (context == null || intent == null) {
            return 0;
        }

        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return 0;
        }

        int flag = PackageManager.MATCH_DEFAULT_ONLY;
        List<ResolveInfo> resolves = pm.queryIntentActivities(intent, flag);
        return resolves.size();
    }

    public Intent buildIntent() {
        enableCheck();
        return navigate();
    }

    /**
     * 开始跳转
     */
    public void start() {
        navigate();
    }

    @Deprecated
    public void startWithRequestCode(int requestCode) {
        this.requestCode = requestCode;
        navigate();
    }

    @Deprecated
    public void startWithOptions(int requestCode, Bundle extras) {
        this.requestCode = requestCode;
        this.extras = extras;
        navigate();
    }

    @Deprecated
    public void startWithExtras(Bundle extras) {
        this.extras = extras;
        navigate();
    }

    public abstract Bundle createExtras(String url, String params);

    public RouteAction2 withFlag(int flags) {
        this.flags = flags;
        return this;
    }

    public RouteAction2 withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void enableCheck() {
        this.direct = true;
    }

    public RouteAction2 withTag(String tag) {
        this.tag = tag;
        return this;
    }



}
