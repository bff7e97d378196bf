package contract;

import com.pridarix.lib.network.bean.LormevioEditDetailModel;

import java.util.HashMap;

import app.upload.UploadContract2.UploadResultView;
import app.upload.UploadPresenter;

/**
 * Profile editing (ProfileEditPresenter): the edit page's data, saving one field, and the photo
 * uploads it inherits from UploadPresenter.
 */
public class ProfileEditContract {

    /** Keeps UploadPresenter's view and disposables; reports edits to an EditView. */
    public abstract static class PresenterContract extends UploadPresenter {

        public PresenterContract(UploadResultView view) {
            super(view);
        }

        public abstract void loadEditDetail();

        public abstract void saveField(HashMap<String, String> data);
    }

    public interface EditView extends UploadResultView {
        void showEditDetail(LormevioEditDetailModel model);

        void showSaveResult(int code, String msg);

        void showSaveError(Throwable e);
    }
}
