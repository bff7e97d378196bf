/*
 * Adapts VideoVerifyContract.View to the picker's callback names. Each default method forwards one
 * contract event, unchanged, to one Callback method, so implementers supply only the Callback
 * methods.
 */
package picker;

import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;

import java.util.List;

import contract.VideoVerifyContract;
import okhttp3.MultipartBody;

/**
 * The notice page (SystemNotifyActivity) takes VideoVerifyPresenter's reports under these names.
 */
public class ImagePicker {

    public interface Callback extends VideoVerifyContract.View {
        void onImageSelected(String imageUrls);

        void onFailure(Throwable t);

        void onUploadFailure(Throwable t, List<MultipartBody.Part> parts);

        void onFilesUploaded(List<String> uriList, List<MultipartBody.Part> parts);

        void onStatusChanged(int statusCode, String status);

        void onVideoVerifyResult(LormevioUserVideoVerifyModel model);

        /**
         * The uploaded URL arrives as the imageUrls string of onImageSelected.
         */
        @Override
        default void onUploaded(String url) {
            onImageSelected(url);
        }

        @Override
        default void onVerifyResult(LormevioUserVideoVerifyModel model) {
            onVideoVerifyResult(model);
        }

        @Override
        default void onAuthResult(int code, String result) {
            // The code and the result text pass to onStatusChanged in the same order.
            onStatusChanged(code, result);
        }

        @Override
        default void onRequestError(Throwable e) {
            // Request errors surface as onFailure, not onUploadFailure, so no parts come with
            // them.
            onFailure(e);
        }
    }
}
