package app.contract2;

import app.net.ResultView;

/**
 * onLikeResult receives the liked account id, or null when the like failed; onGreetingFailed receives the error message.
 */
public interface TopicView extends ResultView {
    void onTextSent();

    void onLikeResult(String likedAccountId);

    void onGreetingFailed(String message);

    void onGreetingSent();
}
