/*
 * One presenter contract serves two medal-wall screens. The presenter reports through
 * TopicActionView's four methods, which default to no-ops. ViewCallback and TopicView each
 * override them to forward to their own named callbacks, so a presenter written against
 * TopicActionView drives either screen without knowing which. Any report a screen does not map
 * does nothing.
 */
package contract;

import com.pridarix.lib.network.bean.LormevioDynamicModel;

import java.util.List;

/**
 * Topic actions on a medal wall: load its topics, delete one from my wall and like one.
 */
public class TopicActionContract {

    public interface TopicActionPresenterContract {
        void subscribe();

        void onDestroy();

        void deleteTopic(String topicId);

        void likeTopic(String topicId);

        void loadMedalDynamics(String medalId, String lastId);

        /** Another user's wall: the same request keyed by that user's account. */
        default void loadViewerDynamics(String viewAccountId, String lastId) {
            // The account id travels in the medalId parameter, so the two loads differ only in
            // which id is passed.
            loadMedalDynamics(viewAccountId, lastId);
        }
    }

    /** What the presenter reports; each screen interface below maps it to its own callbacks. */
    public interface TopicActionView {
        /**
         * These empty defaults let a screen ignore any report it does not map.
         */
        default void showDynamics(int code, String msg, List<LormevioDynamicModel> data) {
        }

        default void showDynamicsError(Throwable e) {
        }

        default void onDeleteSuccess(String topicId, int code) {
        }

        default void onLikeSuccess(String topicId, int code) {
        }
    }

    /** Another user's medal wall. */
    public interface ViewCallback extends TopicActionView {
        /**
         * Same order as showDynamics: type receives the reply code and error receives the message.
         */
        void onDynamicsLoaded(int type, String error, List<LormevioDynamicModel> data);

        void onDynamicsLoadFailed(Throwable throwable);

        void onTopicLiked(String topicId, int code);

        void onTopicDeleted(String topicId, int code);

        @Override
        default void showDynamics(int code, String msg, List<LormevioDynamicModel> data) {
            onDynamicsLoaded(code, msg, data);
        }

        @Override
        default void showDynamicsError(Throwable e) {
            onDynamicsLoadFailed(e);
        }

        @Override
        default void onLikeSuccess(String topicId, int code) {
            onTopicLiked(topicId, code);
        }

        @Override
        default void onDeleteSuccess(String topicId, int code) {
            onTopicDeleted(topicId, code);
        }
    }

    /** My own medal wall. */
    public interface TopicView extends TopicActionView {
        void onMedalDynamicsLoaded(int code, String msg, List<LormevioDynamicModel> data);

        void onLikeResult(String topicId, int code);

        void onDeleteResult(String topicId, int code);

        /**
         * TopicView maps no error report, so showDynamicsError stays the inherited no-op and load
         * failures reach this screen through no callback.
         */
        @Override
        default void showDynamics(int code, String msg, List<LormevioDynamicModel> data) {
            onMedalDynamicsLoaded(code, msg, data);
        }

        @Override
        default void onLikeSuccess(String topicId, int code) {
            onLikeResult(topicId, code);
        }

        @Override
        default void onDeleteSuccess(String topicId, int code) {
            onDeleteResult(topicId, code);
        }
    }
}
