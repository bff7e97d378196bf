// Stand-in for the NetEase NIM SDK: the result codes the stand-in reports.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Wrong account or token, or not logged in. */
    public static final int RES_EUNAUTHORIZED = 302;
    /** The other account does not exist. */
    public static final int RES_ENONEXIST = 404;
    /** No server configured or the server could not be reached. */
    public static final int RES_ENETBROKEN = 415;
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
