/*
 * IView extends ProfileEditContract.EditView. Default methods route four of that interface's
 * callbacks to IView's own methods, so an implementing screen writes only the on* forms.
 * onUserInfoLoaded and onStringLoaded have no such route and are implemented directly.
 */
package contract;

import com.pridarix.lib.network.bean.LormevioEditDetailModel;
import com.pridarix.lib.network.bean.LormevioUserInfoModel;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The own-profile page (UserHomeMePinActivity) as a view of ProfileEditPresenter, under its own names.
 */
public interface EditInfoContract {

    interface IView extends ProfileEditContract.EditView {
        void onUserInfoLoaded(LormevioUserInfoModel user);

        void onEditDetailLoaded(LormevioEditDetailModel detail);

        void onStringLoaded(String value);

        void onUploadFailed(Throwable throwable, List<MultipartBody.Part> parts);

        void onLoadError(Throwable error);

        void onSaveResult(int code, String msg);

        @Override
        default void showEditDetail(LormevioEditDetailModel model) {
            onEditDetailLoaded(model);
        }

        @Override
        default void showSaveResult(int code, String msg) {
            onSaveResult(code, msg);
        }

        /**
         * A save error lands in onLoadError, the same method used for load errors, not in a
         * separate save-error method.
         */
        @Override
        default void showSaveError(Throwable e) {
            onLoadError(e);
        }

        /**
         * The failed upload parts are passed through unchanged, along with the throwable.
         */
        @Override
        default void onUploadError(Throwable throwable, List<MultipartBody.Part> uploadParts) {
            onUploadFailed(throwable, uploadParts);
        }
    }
}
