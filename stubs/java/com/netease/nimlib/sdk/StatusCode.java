// Stand-in for the NetEase NIM SDK: the login state reported by NIMClient.getStatus and the online-status observer.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID("invalid"),
    UNLOGIN("not logged in"),
    NET_BROKEN("network broken"),
    CONNECTING("connecting"),
    LOGINING("logging in"),
    LOGINED("logged in"),
    KICKOUT("kicked out: the account logged in elsewhere"),
    KICK_BY_OTHER_CLIENT("kicked by another client of the account"),
    FORBIDDEN("account forbidden"),
    PWD_ERROR("wrong account or token");

    private final String desc;

    StatusCode(String desc) {
        this.desc = desc;
    }

    /** True for states the SDK will not leave by logging in again on its own. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN || this == PWD_ERROR;
    }

    public String getDesc() {
        return desc;
    }
}
