package contract;

import android.app.Activity;

import com.hm.hol666.lib.hmmodel.HMSeeMeChatsModel;
import com.pridarix.lib.network.bean.LormevioSeeMeSurplusModel;

/**
 * The "who liked me" list (SeeMeChatsFragment) and its presenter (presenters.SeeMeChatsPresenter).
 */
public interface SeeMeChatsContract {

    interface View {
        void onDataLoaded(HMSeeMeChatsModel model);

        void onMoreDataLoaded(HMSeeMeChatsModel model);

        void onLoadFailed(int errCode, String errMsg);

        void onNetworkError();

        void onRemoveItem(String accountId);

        void onVisitUnlocked(String accountId, LormevioSeeMeSurplusModel model, android.view.View rootView);
    }

    interface Presenter {
        /** The first page. */
        void loadData(Activity activity);

        /** The page after the row whose msgId is lastId. */
        void loadMore(String lastId, Activity activity);

        /** Spends a free trial to unlock the row of accountId; rootView is handed back to the view. */
        void unlockVisit(String accountId, android.view.View rootView);
    }
}
