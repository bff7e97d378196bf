package listener;

/**
 * Told when the like count of a topic changes on another screen.
 */
public interface TopicLikeListener {

    void onTopicLikeChanged(String topicId, int likeNum);
}
