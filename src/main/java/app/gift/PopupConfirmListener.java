/*
 * Finishes a chat launch that the server held back with code 212, once the user confirms unlock in
 * ChatLeftTimesOutPopup. It repeats ChatStartSubscriber's success path, using the kept reply's
 * data and the subscriber's launcher and request code.
 */
package app.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pridarix.lormevio.ui.vip.popup.ChatLeftTimesOutPopup;
import com.pridarix.lib.network.http.ResultResponse;

import java.io.Serializable;

import app.constants.AppConstants;

public class PopupConfirmListener implements ChatLeftTimesOutPopup.OnUnlockListener {
    final ChatStartSubscriber subscriber;
    /**
     * Raw type; its data is cast to Serializable when it is put into the intent.
     */
    final ResultResponse response;

    public PopupConfirmListener(ChatStartSubscriber subscriber, ResultResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public void onUnlock() {
        // A launcher without an intent cannot open anything, so the flag is only cleared.
        if (ChatLauncher.getIntent(subscriber.launcher) == null) {
            AppConstants.selfLoginFlag = false;
            return;
        }
        ChatLauncher.getIntent(subscriber.launcher).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ChatLauncher.getIntent(subscriber.launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ChatLauncher.getIntent(subscriber.launcher).putExtra("msgUserTopInfo", (Serializable) response.data);
        Context context = ChatLauncher.getContext(subscriber.launcher);
        if (context != null) {
            // As in the subscriber, a result is requested only from an Activity context; any other
            // context falls back to a plain start.
            if (subscriber.requestCode >= 0 && ChatLauncher.getContext(subscriber.launcher) instanceof Activity) {
                ((Activity) context).startActivityForResult(ChatLauncher.getIntent(subscriber.launcher), subscriber.requestCode);
            } else {
                context.startActivity(ChatLauncher.getIntent(subscriber.launcher));
            }
            return;
        }
        Fragment fragment = ChatLauncher.getFragment(subscriber.launcher);
        if (fragment != null) {
            if (subscriber.requestCode >= 0) {
                fragment.startActivityForResult(ChatLauncher.getIntent(subscriber.launcher), subscriber.requestCode);
            } else {
                fragment.startActivity(ChatLauncher.getIntent(subscriber.launcher));
            }
            return;
        }
        // Neither a context nor a fragment exists, so the launch is abandoned and the flag is
        // cleared.
        AppConstants.selfLoginFlag = false;
    }
}
