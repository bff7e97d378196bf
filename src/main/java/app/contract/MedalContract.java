package app.contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

import com.pridarix.lib.network.bean.LormevioMedalModel;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Posting a dynamic: the view gets the medal list, each file upload's result and the post's result.
 */
public interface MedalContract {

    interface MedalListView extends UploadBaseCallback {

        void onUploadError(String uri);

        void onMedalsLoaded(List<LormevioMedalModel> medals);

        void onPublished();

        void onUploadSuccess(String url);
    }

    interface Presenter extends PopupPresenter {

        void publish(HashMap<String, String> params);

        void loadMedals();

        /**
         * uri is handed back to onUploadError if the upload fails.
         */
        void upload(List<MultipartBody.Part> part, String uri);

    }
}
