/*
 * Contract for a paged list of dynamics. The presenter loads a first page or more pages, and the
 * view learns whether the result was empty, a fresh list or items to append.
 */
package app.contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

import com.pridarix.lib.network.bean.LormevioDynamicModel;

import java.util.List;

public interface DynamicContract {
    interface DynamicListView extends UploadBaseCallback {

        void onDynamicsEmpty();

        void onDynamicsLoaded(List<LormevioDynamicModel> list);

        void onDynamicsAppended(List<LormevioDynamicModel> list);

    }

    interface Presenter extends PopupPresenter {

        void loadDynamics(String medalId, String viewAccountId, String lastId);

        void loadMoreDynamics(String medalId, String viewAccountId);
    }
}
