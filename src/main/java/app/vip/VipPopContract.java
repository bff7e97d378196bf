package app.vip;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;

import java.util.HashMap;

/**
 * VIP pop view and presenter pair. The presenter takes request parameters as a string map through
 * onPopParams.
 */
public class VipPopContract {

    public interface VipPopView extends UploadBaseCallback {
        /**
         * Show vip pop
         *
         * @param hmVipPopDtoModel HMVipPopDtoModel
         */
        void showVipPop(HMVipPopDtoModel hmVipPopDtoModel);
    }

    public interface VipPopCallback extends PopupPresenter {

        /**
         * Send parameters to presenter
         *
         * @param map collection of parameters
         */
        void onPopParams(HashMap<String, String> map);

    }
}
