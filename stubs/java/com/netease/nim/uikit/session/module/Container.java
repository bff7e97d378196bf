// Stand-in for the NetEase NIM UI kit: what a chat screen's parts share (activity, the other account, how to send).
package com.netease.nim.uikit.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class Container {
    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    /** The chat screen's sending path (it shows the message and hands it to MsgService). */
    public interface ModuleProxy {
        boolean sendMessage(IMMessage message);
    }
}
