/*
 * Declares the presenter requests for a user lock check and for home data, and the callbacks
 * through which their results and errors come back. onLockedHome receives the same cardAccountId
 * and LormevioHomeModel that loadUserLock takes, so an implementation can pass them on. Each kind
 * of error has its own method: server and code errors carry an int code and a message, while
 * network and request failures carry a Throwable.
 */
package contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;
import com.hm.hol666.lib.hmmodel.HMSemModel;
import com.pridarix.lib.network.bean.LormevioHomeDataModel;
import com.pridarix.lib.network.bean.LormevioHomeModel;
import com.pridarix.lib.network.bean.LormevioNoticeModel;
import com.pridarix.lib.network.bean.LormevioUserLockModel;

import java.util.HashMap;
import java.util.List;

/**
 * Groups the home screen's presenter and callback interfaces.
 */
public interface HomeContract {

    interface HomePresenter extends PopupPresenter {
        void loadUserLock(String cardAccountId, LormevioHomeModel homeModel);

        void loadHomeData(HashMap<String, String> map);
    }

    interface HomeCallback extends UploadBaseCallback {
        void onServerError(int code, String message);

        void onCodeError(int code, String message);

        void onNetworkError(Throwable throwable);

        void onSemLoaded(HMSemModel semModel);

        void onRequestError(Throwable throwable);

        void onHomeDataLoaded(int code, String msg, LormevioHomeDataModel homeModel);

        void onLockedHome(LormevioUserLockModel lockModel, String cardAccountId, LormevioHomeModel homeModel);

        void onNoticesLoaded(List<LormevioNoticeModel> models);
    }

}
