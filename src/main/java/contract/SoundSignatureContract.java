package contract;

import app.upload.UploadContract2.UploadResultView;
import app.upload.UploadPresenter;

/**
 * The voice signature: the presenter saves it (upload through UploadPresenter, save through
 * /hm/uer/update) and reports to a View.
 */
public class SoundSignatureContract {

    public abstract static class Presenter extends UploadPresenter {

        public Presenter(UploadResultView view) {
            super(view);
        }

        /** An empty or null signature clears it. */
        public abstract void savePersonalSound(String soundSignature);
    }

    public interface View extends UploadResultView {
        /** isEmpty tells whether the save cleared the signature; code and msg are the reply's. */
        void onSoundSaved(boolean isEmpty, int code, String msg);

        void onSoundSaveError(boolean isEmpty, Throwable e);
    }
}
