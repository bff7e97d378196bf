/*
 * Declares nearby loading, where loadNearby and loadMoreNearby each take a string map of
 * parameters. Results come back through onListLoaded or onMoreLoaded with a code, a message and a
 * date model, and failures come back as a Throwable through onError.
 */
package contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;
import com.pridarix.lib.network.bean.LormevioNearByDateModel;

import java.util.HashMap;

/**
 * Groups the nearby screen's callback and presenter interfaces.
 */
public interface NearbyContract {

    interface NearbyCallback extends UploadBaseCallback {
        void onError(Throwable throwable);

        void onListLoaded(int code, String msg, LormevioNearByDateModel nearByDateModel);

        void onMoreLoaded(int code, String msg, LormevioNearByDateModel nearByDateModel);
    }

    interface NearbyPresenter extends PopupPresenter {
        void loadNearby(HashMap<String, String> map);

        void loadMoreNearby(HashMap<String, String> map);
    }

}
