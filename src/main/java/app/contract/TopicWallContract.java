package app.contract;

import app.popup2.PopupPresenter;
import app.popup2.UploadBaseCallback;

import com.pridarix.lib.network.bean.LormevioTopicWallModel;

/**
 * Callbacks for a topic wall screen: the list view handles load and refresh, and the reply view
 * handles replies and deletes.
 */
public interface TopicWallContract {

    interface TopicWallListView extends UploadBaseCallback {

        void onListError(String message);

        /**
         * Paged loads and refreshes deliver the same model type together with position and
         * topicId. Only the callback that receives them differs.
         */
        void onLoadSuccess(int position, String topicId, LormevioTopicWallModel list);

        void onRefreshSuccess(int position, String topicId, LormevioTopicWallModel list);

        void onRefreshComplete();

    }
    interface TopicWallReplyView extends PopupPresenter {

        void onReplyError(String message);

        void onReplyResult(String postId, String content, int position);

        void onDeleteResult(String postId);
    }
}
