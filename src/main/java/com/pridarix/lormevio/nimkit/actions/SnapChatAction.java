/*
 * Adds a chat input-panel action that lets a logged-in user pick an image and sends it as a custom
 * message whose server history, roaming and self-sync are all switched off. Logged-out users are
 * redirected to the login screen instead. The picking flow is inherited from PickImageAction:
 * onClick starts it, and onPicked receives the chosen file.
 */
package com.pridarix.lormevio.nimkit.actions;

import android.app.Activity;
import android.content.Intent;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.nimkit.extension.SnapChatAttachment;
import com.pridarix.lormevio.reconfiguration.start.splashlogin.SplashLoginAct;
import com.netease.nim.uikit.session.actions.PickImageAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

import app.util.ActivityStack;

public class SnapChatAction extends PickImageAction {

    public SnapChatAction() {
        // Supplies the icon and label resources shown for this entry in the input panel.
        super(R.drawable.message_plus_snapchat_selector, R.string.input_panel_snapchat, false);
    }

    @Override
    public void onClick() {
        // 未登录时跳到登陆页面
        if (MyApplication.isLoggedIn()) {
            // The inherited image-picking flow starts only for a logged-in user.
            super.onClick();
        } else {
            // When logged out, the redirect happens only if the foreground activity is a resumed
            // BaseCustomActivity; otherwise the click does nothing.
            Activity activity = ActivityStack.getInstance().currentActivity();
            if (activity instanceof BaseCustomActivity && ((BaseCustomActivity) activity).isResumed()) {
                Intent intent = new Intent(activity, SplashLoginAct.class);
                activity.startActivity(intent);
                // The chat activity is finished after login starts, so Back does not return to it.
                activity.finish();
            }
        }

    }

    @Override
    public void onPicked(File file, boolean isOri) {
        FileAttachment attachment = new SnapChatAttachment();
        // The path and byte length describe the local image file to the SDK.
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        CustomMessageConfig config = new CustomMessageConfig();
        // With all three flags false, the message is kept out of cloud history, roaming and sync
        // to the sender's other devices.
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableSelfSync = false;
        // The panel label string also serves as the message's text content.
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), getActivity().getString(R.string.input_panel_snapchat), attachment, config);
        sendMessage(message);
    }
}
