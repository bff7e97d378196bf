package app.contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

import com.pridarix.lib.network.bean.LormevioTopicWallModel;

/**
 * Callbacks for a topic wall screen: the list view handles load, refresh and likes, and the
 * presenter loads pages and sends likes.
 */
public interface TopicWallContract {

    interface TopicWallListView extends UploadBaseCallback {

        void onTopicLiked(String topicId);

        /**
         * Paged loads and refreshes deliver the reply's code, message and wall unchecked. Only the
         * callback that receives them differs.
         */
        void onLoadSuccess(int code, String msg, LormevioTopicWallModel wall);

        void onRefreshSuccess(int code, String msg, LormevioTopicWallModel wall);

        void onRefreshComplete();

    }
    interface Presenter extends PopupPresenter {

        void likeTopic(String topicId);

        void loadNextPage(String tag, String lastId, int pageNum);

        void loadFirstPage(String tag);
    }
}
