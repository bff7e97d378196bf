package contract;

import java.util.HashMap;

/**
 * The feedback form (FeedBackActivity) and the presenter that sends it (StringDataPresenter).
 */
public interface FeedBackContract {

    interface FeedBackView {
        /** The server's reply text to a submitted form. */
        void showSubmitResult(String result);
    }

    interface FeedBackPresenterContract {
        void subscribe();

        /** Releases the pending requests. */
        void onDestroy();

        void submitForm(HashMap<String, String> data);
    }
}
