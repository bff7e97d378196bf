package contract;

import com.pridarix.lib.network.bean.LormevioUserVideoVerifyModel;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MultipartBody;

/**
 * Verification uploads (photos / video), the verify page info and the auth form (VideoVerifyPresenter).
 */
public class VideoVerifyContract {

    /** The reports VideoVerifyPresenter makes. */
    public interface View {
        /** The address of the uploaded file (/hm/cmm/file/upload). */
        void onUploaded(String url);

        /** The verify page's data, whatever the reply code. */
        void onVerifyResult(LormevioUserVideoVerifyModel model);

        /** The reply code and data of the submitted auth form. */
        void onAuthResult(int code, String result);

        void onRequestError(Throwable e);
    }

    /** The verify page (VideoVerifyActivity) takes the same reports under these names. */
    public interface IView extends View {
        void onUploadSuccess(String url);

        void onVerifyInfo(LormevioUserVideoVerifyModel model);

        void onResult(int code, String message);

        void onUploadListSuccess(List<String> urls, List<MultipartBody.Part> parts);

        void onUploadError(Throwable e, List<MultipartBody.Part> parts);

        @Override
        default void onUploaded(String url) {
            onUploadSuccess(url);
        }

        @Override
        default void onVerifyResult(LormevioUserVideoVerifyModel model) {
            onVerifyInfo(model);
        }

        @Override
        default void onAuthResult(int code, String result) {
            onResult(code, result);
        }
    }

    /** The face check screens take the same reports under these names. */
    public interface Callback extends View {
        void onImagesUploaded(List<String> images, List<MultipartBody.Part> parts);

        void onVideoVerifyResult(LormevioUserVideoVerifyModel model);

        default void onResult(int code, String message) {
        }

        default void onMessage(String message) {
        }

        default void onUploadError(Throwable e, List<MultipartBody.Part> parts) {
        }

        default void onLivenessError(Throwable error) {
        }

        default void onNextStep() {
        }

        /** The single-file upload answers one address, handed on as a one-item list. */
        @Override
        default void onUploaded(String url) {
            onImagesUploaded(url == null ? null : java.util.Collections.singletonList(url), null);
        }

        @Override
        default void onVerifyResult(LormevioUserVideoVerifyModel model) {
            onVideoVerifyResult(model);
        }

        @Override
        default void onAuthResult(int code, String result) {
            onResult(code, result);
        }

        @Override
        default void onRequestError(Throwable e) {
        }
    }

    /**
     * Hands each report on to view, running before first on an upload's reply: a presenter per
     * upload then handles its reply with that upload's own state.
     */
    public static View beforeUploaded(View view, Runnable before) {
        return new View() {
            @Override
            public void onUploaded(String url) {
                before.run();
                view.onUploaded(url);
            }

            @Override
            public void onVerifyResult(LormevioUserVideoVerifyModel model) {
                view.onVerifyResult(model);
            }

            @Override
            public void onAuthResult(int code, String result) {
                view.onAuthResult(code, result);
            }

            @Override
            public void onRequestError(Throwable e) {
                view.onRequestError(e);
            }
        };
    }

    /** Holds the view and the subscriptions of the requests it starts. */
    public abstract static class Presenter {
        protected View view;
        protected CompositeDisposable disposables;

        public Presenter(View view) {
            this.view = view;
            disposables = new CompositeDisposable();
        }

        public abstract void upload(List<MultipartBody.Part> photoParts);

        public abstract void verify(HashMap<String, String> params);

        public abstract void submitAuth(HashMap<String, String> params);
    }
}
