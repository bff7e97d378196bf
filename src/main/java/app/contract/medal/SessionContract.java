package app.contract.medal;

import app.popup2.PopupPresenter;

import app.popup2.UploadBaseCallback;

/**
 * Account closing screen contract. onAccountClosed takes a boxed Boolean, so unlike
 * setLoadingState it can receive null.
 */
public interface SessionContract {
    public interface SessionView extends UploadBaseCallback {
        void onAccountClosed(Boolean closed);
        void setLoadingState(boolean isShow);
    }

    public interface SessionPresenter extends PopupPresenter {
        void closeAccount();
        void sendMessage(String msg, String conversationId);
    }
}
