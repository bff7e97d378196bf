// Stand-in for the NetEase NIM SDK: another online client of the same account (the stand-in lists none).
package com.netease.nimlib.sdk.auth;

public interface OnlineClient {
}
