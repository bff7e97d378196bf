/*
 * Adds a panel action that asks the hosting message fragment to start video authentication for a
 * logged-in user, and otherwise redirects to login in the same way SnapChatAction does.
 */
package com.pridarix.lormevio.nimkit.actions;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.fragment.NimMessageFragment;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.netease.nim.uikit.session.actions.BaseAction;

import app.util.ActivityStack;

public class VideoAuthAction extends BaseAction {

    /**
     * Supplied by the constructor; only a NimMessageFragment receives the start call.
     */
    private Fragment fragment;

    public VideoAuthAction(Fragment fragment) {
        super(R.mipmap.message_plus_video_normal, R.string.video_authen);
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // 未登录时跳到登陆页面
        if (MyApplication.isLoggedIn()) {
            // A fragment of any other type, or null, makes the click a no-op.
            if (fragment instanceof NimMessageFragment)
                ((NimMessageFragment) fragment).startVideoAuth();
        } else {
            Activity activity = ActivityStack.getInstance().currentActivity();
            // The redirect needs a resumed BaseCustomActivity in front, which is finished once
            // login starts.
            if (activity instanceof BaseCustomActivity && ((BaseCustomActivity) activity).isResumed()) {
                Intent intent = new Intent(activity, SplashLoginAct.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
