// Stand-in for the NetEase NIM UI kit: called when the user backs out of a chat screen.
package com.netease.nim.uikit.listener;

import android.app.Activity;

public interface ChatBackupListener {
    void onFinishBack(Activity activity);
}
