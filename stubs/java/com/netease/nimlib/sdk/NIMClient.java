// Stand-in for the NetEase NIM SDK: the static entry point; every service is answered by the process-wide StandInClient.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.StandInClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    /** When login info is given, logs in with it at once (the stand-in needs nothing from the context). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    public static void initSDK() {
        StandInClient.get(); // the stand-in needs no deferred set-up; this only creates the client
    }

    public static <T> T getService(Class<T> clazz) {
        return StandInClient.get().getService(clazz);
    }

    public static StatusCode getStatus() {
        return StandInClient.get().getStatus();
    }
}
