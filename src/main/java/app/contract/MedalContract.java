package app.contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

import com.pridarix.lib.network.bean.LormevioMedalModel;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Medal list views get empty results through onMedalsEmpty, which is separate from onMedalsLoaded.
 */
public interface MedalContract {

    interface MedalListView extends UploadBaseCallback {

        void onMedalError(String message);

        void onMedalsLoaded(List<LormevioMedalModel> medals);

        void onMedalsEmpty();

        void onMedalSaved(String medalUrl);
    }

    interface MedalUploadView extends PopupPresenter {

        void onParamsReady(HashMap<String, String> params);

        void onUploadStart();

        /**
         * The multipart parts come back together with the request string in one call.
         */
        void onUploadResult(List<MultipartBody.Part> part, String request);

    }
}
