/*
 * Pairs a View that shows a brief model, a service email or a load error with a Presenter that
 * requests the brief and the email.
 */
package app.contract3;

import com.pridarix.lib.network.bean.LormevioMineBriefModel;

public interface MineContract {
    interface View {
        void showLoadError(Throwable error);

        void showServiceEmail(String email);

        void showBrief(LormevioMineBriefModel brief);
    }

    interface Presenter {
        void showServiceEmail();

        void loadBrief();
    }
}
