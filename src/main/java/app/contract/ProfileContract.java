package app.contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

/**
 * Liking a topic: the presenter sends the like and the view hears when it went through.
 */
public interface ProfileContract {
    interface ProfileView extends UploadBaseCallback {
        void onTopicLiked();
    }
    interface Presenter extends PopupPresenter {
        void likeTopic(String topicId);
    }
}
