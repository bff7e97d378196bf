/*
 * The view receives toasts, a loading flag and the chosen media type as a
 * LocalMediaContactModel.Type. The presenter exposes init and publish.
 */
package contract;

import com.pridarix.module.dynamic.model.LocalMediaContactModel;

/**
 * The module's issue screen (com.pridarix.module.dynamic.DynamicIssueActivity) and its presenter
 * (presenter.DynamicIssuePresenter).
 */
public interface DynamicIssueContract {

    interface View {
        void showToast(String msg);

        void setLoading(boolean isDoing);

        void onMediaTypeSelected(LocalMediaContactModel.Type type);
    }

    interface Presenter {
        void init();

        void publish();
    }
}
