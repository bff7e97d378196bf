package app.contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

/**
 * View callbacks for profile refreshes and for errors raised by profile actions.
 */
public interface ProfileContract {
    interface ProfileView extends UploadBaseCallback {
        void onProfileRefreshed();
    }
    interface ProfileActionView extends PopupPresenter {
        void onActionError(String message);
    }
}
