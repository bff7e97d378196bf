package contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;
import com.pridarix.lib.network.bean.LormevioNearByDateModel;

import java.util.HashMap;

/**
 * Groups the nearby screen's callback and view interfaces.
 */
public interface NearbyContract {

    interface NearbyCallback extends UploadBaseCallback {
        void onError(Throwable throwable);

        /**
         * onListLoaded and onMoreLoaded take identical arguments; only the method name separates
         * them.
         */
        void onListLoaded(int blockCount, String error, LormevioNearByDateModel nearByDateModel);

        void onMoreLoaded(int blockCount, String error, LormevioNearByDateModel nearByDateModel);
    }

    interface NearbyView extends PopupPresenter {
        void onSaved(HashMap<String, String> map);

        void onUpdated(HashMap<String, String> map);
    }

}
