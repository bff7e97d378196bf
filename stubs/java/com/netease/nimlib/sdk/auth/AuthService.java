// Stand-in for the NetEase NIM SDK: login and logout, checked against the backend stand-in (POST im/login, im/logout).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();

    /** Other clients are already kicked by the server when this one logs in; this only completes. */
    InvocationFuture<Void> kickOtherClient(OnlineClient client);
}
