/*
 * The gallery presenter base inherits UploadPresenter's upload flow and adds loading a user's
 * photos and a status check. Its view adapts UploadResultView's upload failure to its own
 * onUploadFailed.
 */
package contract;

import com.pridarix.lib.network.bean.LormevioViewUserPhotoModel;

import java.util.HashMap;
import java.util.List;

import app.upload.UploadContract2.UploadResultView;
import app.upload.UploadPresenter;
import okhttp3.MultipartBody;

/**
 * The photo gallery (UserPhotoPresenter): loading the user's photos, saving their order, and the
 * uploads it inherits from UploadPresenter.
 */
public class UserPhotoContract {

    public abstract static class Presenter extends UploadPresenter {

        public Presenter(UploadResultView view) {
            super(view);
        }

        public abstract void loadUserPhotos(String accountIdExt);

        /**
         * Takes the request parameters as a string-to-string map that the caller builds.
         */
        public abstract void checkStatus(HashMap<String, String> params);
    }

    public interface UserPhotoCheckView extends UploadResultView {
        void onPhotosLoaded(List<LormevioViewUserPhotoModel.UserPhoto> list);

        void onError(int type, Throwable throwable);

        void onUploadFailed(Throwable throwable, List<MultipartBody.Part> list);

        @Override
        default void onUploadError(Throwable throwable, List<MultipartBody.Part> uploadParts) {
            onUploadFailed(throwable, uploadParts);
        }
    }
}
