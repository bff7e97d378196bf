/*
 * Activity-launching variant of RouteAction2 whose own navigate replaces the Intent path: it never
 * builds or starts an Intent itself, but for an Activity context hands the work to the subclass's
 * onActivityLaunch. buildIntent and start both end in this navigate, so both yield null.
 */
package route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util2.Logger;

/**
 * 跳转Activity，由子类实现
 */
public abstract class ActivityRouteAction extends RouteAction2 {
    private Context context;

    private static String TAG = "ch.e";
    public String actionName;

    public ActivityRouteAction(Context context, String action) {
        super(context, action);
        this.context = context;
        this.actionName = action;
    }

    /**
     * 开始跳转
     */
    private Intent navigate() {
        if (actionName.equals(RouteConstants.ACTION_NULL)) {
            Logger.error(TAG, "没有找到该字典[" + actionName + "]");
            return null;
        }

        if (context instanceof Activity) {
            // The Bundle returned by onActivityLaunch is dropped; navigate returns null on every
            // path.
            onActivityLaunch();
        } else {
            Logger.error(TAG, "Context not at Activity");
        }
        return null;
    }

    public abstract Bundle onActivityLaunch();

    public String getPageName() {
        return null;
    }

    @Override
    public Intent buildIntent() {
        enableCheck();
        return navigate();
    }

    @Override
    public void start() {
        navigate();
    }

    @Override
    public Bundle createExtras(String url, String params) {
        return null;
    }
}
