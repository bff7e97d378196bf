/*
 * Declares the user callbacks and view hooks. UserCallback extends a shared load callback and adds
 * results for status changes, follow results, avatar updates, dynamics lists, the user's own info
 * and another user's profile; the status and follow results each pass a message plus an int
 * status. UserView extends PopupPresenter with one message hook per outcome (cancel, delete, mute,
 * report, block), and onReported also carries a reason.
 */
package contract;

import app.popup2.PopupPresenter;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;
import com.pridarix.lib.network.bean.LormevioUserInfoModel;

import feed.CallbackContract;

import java.util.List;

public interface UserContract {

    interface UserCallback extends CallbackContract.LoadCallback {
        void onStatusChanged(String message, int status);

        void onLoadError(Throwable throwable);

        void onAvatarUpdated(String avatarUrl);

        void onDynamicsLoaded(int blockCount, String error, List<LormevioDynamicModel> dynamics);

        void onUserInfoReady(LormevioUserInfoModel infoModel);

        void onFollowResult(String message, int status);

        void onOtherUserLoaded(LormevioOtherUserModel otherUserModel);
    }

    interface UserView extends PopupPresenter {
        void onUserInfoLoaded(LormevioUserInfoModel infoModel);

        void onCancelled(String message);
        
        void onDeleted(String message);

        void onMuted(String message);

        void onReported(String message, String reason);

        void onBlocked(String message);

        void onStarted();
    }
}
