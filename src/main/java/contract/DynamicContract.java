package contract;

import com.pridarix.lib.network.bean.LormevioDynamicModel;

import java.util.List;

import gg.MomentContract;

/**
 * The module's moments list (com.pridarix.module.dynamic.DynamicActivity) and its presenter
 * (presenter.DynamicPresenter), which the adapter also hands to the items as their listener.
 */
public interface DynamicContract {

    interface View {
        void refresh(int position);

        void showToast(String msg);

        void setLoading(boolean isDoing);

        void onDataLoaded(List<LormevioDynamicModel> dataList);

        void onItemClick(LormevioDynamicModel model);
    }

    interface Presenter extends MomentContract.Listener {
        void request();
    }
}
