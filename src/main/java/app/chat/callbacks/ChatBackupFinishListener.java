/*
 * Ends the activity passed to the chat back-navigation callback by calling finish on it.
 */
package app.chat.callbacks;

import android.app.Activity;

import com.netease.nim.uikit.listener.ChatBackupListener;

public class ChatBackupFinishListener implements ChatBackupListener {
    @Override
    public void onFinishBack(Activity activity) {
        activity.finish();
    }
}
