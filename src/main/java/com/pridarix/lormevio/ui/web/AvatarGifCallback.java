/*
 * Shows an in-app top banner for an incoming message once the related avatar GIF download reports
 * back. AvatarLoadListener creates this callback after Glide finishes a preload and passes itself
 * in, so the banner is built from that listener's message and isNew flag. The banner goes on
 * whichever activity ActivityStack reports as on top, and only when that screen is a live
 * AppCompatActivity outside a fixed set of excluded screens.
 */
package com.pridarix.lormevio.ui.web;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ActivityStack;

import http.params.ListCallback;

import com.pridarix.lormevio.nimkit.activity.NimP2PMessageActivity;
import com.pridarix.lormevio.reconfiguration.act.TopicPostAct;
import com.pridarix.lormevio.reconfiguration.start.register.ImproveInformationAct;
import com.pridarix.lormevio.reconfiguration.start.splash.SplashAct;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;

import java.util.List;

import app.popup3.MessageViews;
import app.popup3.TopMessageDialog;

public class AvatarGifCallback implements ListCallback<String> {
    private final AvatarLoadListener listener;

    public AvatarGifCallback(AvatarLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded(List<String> list) {
        // The loaded list serves only as a completion signal; its contents do not affect the
        // banner.
        Activity topActivity = ActivityStack.getInstance().topFragmentActivity();
        if (topActivity != null && !topActivity.isDestroyed() && topActivity instanceof AppCompatActivity){
            View messageView = MessageViews.createMessageView(topActivity, listener.isNew, listener.message);
            // Destroyed state is checked again after the view is built, and SplashAct,
            // SplashLoginAct, ImproveInformationAct, NimP2PMessageActivity and TopicPostAct never
            // get the banner.
            if (messageView != null && !topActivity.isDestroyed() && !(topActivity instanceof SplashAct) &&
                    !(topActivity instanceof SplashLoginAct) &&
                    !(topActivity instanceof ImproveInformationAct) &&
                    !(topActivity instanceof NimP2PMessageActivity) &&
                    !(topActivity instanceof TopicPostAct)) {
                new TopMessageDialog(topActivity, messageView, 1500).show();
            }
        }
    }
}
