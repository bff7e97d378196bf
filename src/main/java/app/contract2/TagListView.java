package app.contract2;

import app.net.ResultView;

import java.util.List;

/**
 * onPublished receives the new topic's id and the uploaded image URLs; onPublishFailed is called when the upload or publish fails.
 */
public interface TagListView extends ResultView {
    void onPublished(int topicId, List<String> imageUrls);

    void onPublishFailed();
}
