package app.contract2;

import app.net.ResultView;

/**
 * Topic add and remove callbacks receive only the topic id.
 */
public interface TopicView extends ResultView {
    void showTopicLoading();

    void showTopicAdded(String id);

    void showTopicRemoved(String id);

    void showTopicEmpty();
}
