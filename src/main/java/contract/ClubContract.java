package contract;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pridarix.lib.network.bean.LormevioActivatePopModel;
import com.pridarix.lib.network.bean.LormevioSaveModel;

import java.util.HashMap;
import java.util.List;

/**
 * The club offer screen (ClubActivity) and its presenter (ClubImp).
 */
public interface ClubContract {

    interface Callback {
        void onCountChanged(int count);

        void onVisibilityChanged(boolean visible);

        void onPaymentDone();

        void setLoading(boolean isShow);

        void onSaveResult(LormevioSaveModel data);

        void closeActivity();

        /** A batch of chat messages for the ticker. */
        void onMessagesLoaded(List<IMMessage> messages);

        /** A message arrived; messages is the batch it came in. */
        void onReceiveMessage(IMMessage message, List<IMMessage> messages);

        /** Opens the in-app purchase of the offered product. */
        void showInAppPopup(HashMap<String, String> map, List<String> inAppFreeTrialIds);

        /** Shows the offer; a null offer closes the screen. */
        void showPopup(LormevioActivatePopModel modelItem);

        void onPageStateChanged(int position, boolean isOpenPassword);

        /** The offer is done with (bought); its follow-up link, if any, is opened. */
        void onPopClosed(LormevioActivatePopModel modelItem);
    }

    interface Presenter {
        /** Shows the offer passed to the screen and starts listening for messages. */
        void start();

        void startPay();

        void onClubPurchased();

        /** Whether the screen may be closed without buying. */
        boolean canClose();

        void release();
    }
}
