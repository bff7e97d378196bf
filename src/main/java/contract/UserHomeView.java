/*
 * Two adapters of ProfileEditContract.EditView for screens with their own callback names. Each
 * forwards showEditDetail, showSaveResult, showSaveError and the inherited onUploadError to its
 * own methods, so one presenter can report to either screen. The other declared methods, such as
 * onUserInfoLoaded, onMessage and onLoadFailed, are called by no default here.
 */
package contract;

import com.pridarix.lib.network.bean.LormevioEditDetailModel;
import com.pridarix.lib.network.bean.LormevioUserInfoModel;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The views of ProfileEditPresenter, under the names each screen gives its reports.
 */
public interface UserHomeView {

    /** The photo preview (BGAPhotoPreviewActivity). */
    interface ViewCallback extends ProfileEditContract.EditView {
        void onMessage(String msg);

        void onRequestError(Throwable throwable);

        void onEditDetailLoaded(LormevioEditDetailModel model);

        void onUploadFailed(Throwable throwable, List<MultipartBody.Part> parts);

        void onSaveResult(int code, String msg);

        void onUserInfoLoaded(LormevioUserInfoModel model);

        @Override
        default void showEditDetail(LormevioEditDetailModel model) {
            onEditDetailLoaded(model);
        }

        @Override
        default void showSaveResult(int code, String msg) {
            onSaveResult(code, msg);
        }

        /**
         * Save failures share onRequestError with any other caller of that method.
         */
        @Override
        default void showSaveError(Throwable e) {
            onRequestError(e);
        }

        /**
         * Overrides UploadResultView's upload-failure report and passes the failed parts through
         * unchanged.
         */
        @Override
        default void onUploadError(Throwable throwable, List<MultipartBody.Part> uploadParts) {
            onUploadFailed(throwable, uploadParts);
        }
    }

    /** The profile edit page (EditInfoFragment). */
    interface ProfileCallback extends ProfileEditContract.EditView {
        void onUserInfoLoaded(LormevioUserInfoModel body);

        void onLoadFailed(String error);

        void onRequestFailed(Throwable error);

        void onEditDetailLoaded(LormevioEditDetailModel body);

        void onUploadFailed(Throwable t, List<MultipartBody.Part> failedParts);

        void onSaveResult(int code, String message);

        @Override
        default void showEditDetail(LormevioEditDetailModel model) {
            onEditDetailLoaded(model);
        }

        @Override
        default void showSaveResult(int code, String msg) {
            onSaveResult(code, msg);
        }

        /**
         * Here save failures go to onRequestFailed; onLoadFailed(String) is not reached from any
         * EditView report.
         */
        @Override
        default void showSaveError(Throwable e) {
            onRequestFailed(e);
        }

        @Override
        default void onUploadError(Throwable throwable, List<MultipartBody.Part> uploadParts) {
            onUploadFailed(throwable, uploadParts);
        }
    }
}
