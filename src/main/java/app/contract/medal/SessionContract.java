package app.contract.medal;

import app.popup2.PopupPresenter;

import app.popup2.UploadBaseCallback;

/**
 * Session screen contract. setEmptyState takes a boxed Boolean, so unlike setLoadingState it can
 * receive null.
 */
public interface SessionContract {
    public interface SessionView extends UploadBaseCallback {
        void setEmptyState(Boolean isShow);
        void setLoadingState(boolean isShow);
    }

    public interface SessionPresenter extends PopupPresenter {
        void loadSession();
        void sendMessage(String msg, String conversationId);
    }
}
