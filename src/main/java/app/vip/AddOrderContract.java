package app.vip;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

import com.pridarix.lib.network.bean.LormevioAddOrderModel;

import java.util.HashMap;

/**
 * Order view and presenter pair. showOrderResult takes a ctnTypeStr next to the model, as
 * submitOrder does. showLoading, showOrderResult and showOrderError cover the request states.
 */
public class AddOrderContract {

    public interface AddOrderView extends UploadBaseCallback {


        /**
         * Loading
         */
        void showLoading();

        /**
         * Add order results
         */
        void showOrderResult(LormevioAddOrderModel lormevioAddOrderModel, String ctnTypeStr);

        /**
         * Add order failed
         *
         * @param result result
         */
        void showOrderError(String result);
    }

    public interface AddOrderPresenter extends PopupPresenter {

        /**
         * Submit add order
         *
         * @param params   Params
         * @param ctnTypeStr type string
         */
        void submitOrder(HashMap<String, String> params, String ctnTypeStr);
    }
}
