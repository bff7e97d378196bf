/*
 * The view receives each load's error code, message and gift list, or an HttpException when
 * loading fails. The presenter's loadGifts takes the request parameters as a string map.
 * GiftView.Callback extends the view interface.
 */
package contract;

import com.pridarix.lib.network.bean.LormevioGiftReceivedModel;
import com.pridarix.lib.network.http.HttpException;

import java.util.HashMap;
import java.util.List;

/**
 * The received-gifts page (UserGiftActivity) and its presenter (DisposableHolderPresenter).
 */
public class DisposableHolderContract {

    public interface DisposableHolderView {
        void onGiftsLoaded(int errorCode, String msg, List<LormevioGiftReceivedModel> gifts);

        void onGiftsError(HttpException ex);
    }

    public interface DisposableHolderPresenterContract {
        void subscribe();

        /** Releases the pending request. */
        void onDestroy();

        void loadGifts(HashMap<String, String> data);
    }
}
