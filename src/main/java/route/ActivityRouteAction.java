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
    private Context context2;

    private static String TAG2 = "ch.e";
    public String actionName;

    public ActivityRouteAction(Context context, String action) {
        super(context, action);
        this.context2 = context;
        this.actionName = action;
    }

    /**
     * 开始跳转
     */
    private Intent navigate() {
        if (actionName.equals(RouteConstants.ACTION_NULL)) {
            Logger.error(TAG2, "没有找到该字典[" + actionName + "]");
            return null;
        }

        if (context2 instanceof Activity) {
            onActivityLaunch();
        } else {
            Logger.error(TAG2, "Context not at Activity");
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
    public Bundle createExtras(String action, String tip) {
        return null;
    }
}
