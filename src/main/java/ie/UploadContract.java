/*
 * Adapts VideoVerifyContract.View to a home page's names: the four presenter reports forward to
 * onImageUploaded, onVideoVerifyLoaded, onServiceError and onError.
 */
package ie;

import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;

import java.util.List;

import contract.VideoVerifyContract;
import okhttp3.MultipartBody;

/**
 * Another user's home page (UserHomePinNewActivity) takes VideoVerifyPresenter's reports under these names.
 */
public class UploadContract {

    public interface UploadView extends VideoVerifyContract.View {
        void onImageUploaded(String url);

        /**
         * No forwarding default here calls onUploadComplete or onUploadError.
         */
        void onUploadComplete(List<String> urls, List<MultipartBody.Part> parts);

        void onUploadError(Throwable error, List<MultipartBody.Part> parts);

        void onVideoVerifyLoaded(LormevioUserVideoVerifyModel model);

        void onError(Throwable error);

        void onServiceError(int code, String error);

        @Override
        default void onUploaded(String url) {
            onImageUploaded(url);
        }

        @Override
        default void onVerifyResult(LormevioUserVideoVerifyModel model) {
            onVideoVerifyLoaded(model);
        }

        /**
         * Every auth reply lands in onServiceError with its code, success included, so the screen
         * has to check the code itself.
         */
        @Override
        default void onAuthResult(int code, String result) {
            onServiceError(code, result);
        }

        @Override
        default void onRequestError(Throwable e) {
            onError(e);
        }
    }
}
