package upload;

import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;

import java.util.List;

import contract.VideoVerifyContract;
import okhttp3.MultipartBody;

/**
 * The chat page (NimP2PMessageActivity) takes VideoVerifyPresenter's reports under these names.
 */
public class UploadContract {

    public interface UploadView extends VideoVerifyContract.View {
        void onImagesUploaded(String url);

        void onUploadError(Throwable e, List<MultipartBody.Part> parts);

        void onUploadFailed(int code, String msg);

        void onFilesUploaded(List<String> paths, List<MultipartBody.Part> parts);

        void onVideoVerifyLoaded(LormevioUserVideoVerifyModel model);

        @Override
        default void onUploaded(String url) {
            onImagesUploaded(url);
        }

        @Override
        default void onVerifyResult(LormevioUserVideoVerifyModel model) {
            onVideoVerifyLoaded(model);
        }

        @Override
        default void onAuthResult(int code, String result) {
            onUploadFailed(code, result);
        }
    }

    /** The main page (MainActivity) takes VideoVerifyPresenter's single upload as onUploadSuccess. */
    public interface Callback extends VideoVerifyContract.Callback {
        void onImageUploaded(int index, String url);

        void onUploadFailed(Throwable e, List<MultipartBody.Part> parts);

        void onUploadSuccess(String url);

        @Override
        default void onUploaded(String url) {
            onUploadSuccess(url);
        }
    }
}
