package app.contract3;

import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.module.newmain.model.HomeContactModel;

import java.util.List;

/**
 * View receives display calls, and Presenter holds the loading, paging and tab actions the view
 * triggers.
 */
public interface HomeContract {
    interface View {
        void setLoading(boolean loading);

        void refresh(int type);

        void playSlideUp();

        void chatWith(LormevioHomeModel model);

        void showHomeItem(LormevioHomeModel item);

        void showTab(int tab);

        /**
         * Each contact entry wraps a LormevioHomeModel.
         */
        void showContacts(List<HomeContactModel<LormevioHomeModel>> list);

        void showToast(String msg);
    }
    interface Presenter {
        void loadFirstPage();

        void onSlideFinished();

        void selectTab(int tab);

        void onPageChanged(int position);

        void sayHi(int position);

        void refreshHome();

        void showNext();

        void request();

        void removeItem(int position);

        void setRefreshing(boolean isRefreshing);

        void release();
    }


}
