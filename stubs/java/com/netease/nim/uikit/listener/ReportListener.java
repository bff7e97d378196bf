// Stand-in for the NetEase NIM UI kit: called when the user reports the account of a chat.
package com.netease.nim.uikit.listener;

import android.app.Activity;

public interface ReportListener {
    void onReportUserInfo(Activity activity, String accountId);
}
