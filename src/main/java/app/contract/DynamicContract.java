package app.contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

import com.pridarix.lib.network.bean.LormevioDynamicModel;

import java.util.List;

/**
 * The first list, appended pages and the empty case each have their own callback.
 */
public interface DynamicContract {
    interface DynamicListView extends UploadBaseCallback {

        void onDynamicsEmpty();

        void onDynamicsLoaded(List<LormevioDynamicModel> list);

        void onDynamicsAppended(List<LormevioDynamicModel> list);

    }

    interface DynamicActionView extends PopupPresenter {

        /**
         * dynamicId and actionType tell the view which item and which action a result belongs to.
         */
        void onDynamicActionError(String dynamicId, String actionType, String message);

        void onDynamicActionResult(String dynamicId, String actionType);
    }
}
