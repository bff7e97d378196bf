// Stand-in for the NetEase NIM SDK: observes login state changes (LOGINED after login, KICKOUT when the account logs in elsewhere).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
