package app.contract3;

import com.pridarix.lib.network.bean.LormevioMineBriefModel;

public interface MineContract {
    interface View {
        /**
         * The view gets the raw Throwable and decides how to present it.
         */
        void showLoadError(Throwable error);

        void showNickname(String nickname);

        void showBrief(LormevioMineBriefModel brief);
    }

    interface Presenter {
        void loadBrief();

        void logout();
    }
}
