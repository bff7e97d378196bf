/*
 * LoatheView declares six callbacks and six default methods that forward to them. A presenter
 * calling the show* and *Success names therefore reaches the view's on* implementations. Users are
 * identified by account id and topics by topic id.
 */
package contract;

import com.pridarix.lib.network.bean.LormevioLoatheUserModel;
import com.pridarix.lib.network.bean.LormevioTopicDtoModel;

import java.util.List;

/**
 * Block list screen: blocked users (and removing one) and hidden topics (and unhiding one).
 */
public class LoatheContract {

    public interface LoathePresenterContract {
        void subscribe();

        void onDestroy();

        void loadBlacklistUsers();

        void removeFromBlacklist(String unloatheAccountId);

        void loadTopics();

        void unloatheTopic(String topicId);
    }

    public interface LoatheView {
        void onUsersLoaded(int code, List<LormevioLoatheUserModel> users);

        void onLoadFailed(Throwable error);

        void onUserRemoved(String accountId, String msg);

        void onTopicsLoaded(List<LormevioTopicDtoModel> topics);

        void onError(Throwable error);

        void onTopicRemoved(String topicId, String msg);

        default void showLoatheUsers(int code, List<LormevioLoatheUserModel> users) {
            onUsersLoaded(code, users);
        }

        /**
         * Errors from loading users go to onError.
         */
        default void showLoatheError(Throwable error) {
            onError(error);
        }

        /**
         * The account id and message of a removed user go on to onUserRemoved unchanged.
         */
        default void onRemoveSuccess(String accountId, String msg) {
            onUserRemoved(accountId, msg);
        }

        default void showTopics(List<LormevioTopicDtoModel> topics) {
            onTopicsLoaded(topics);
        }

        /**
         * Errors from loading topics go to onLoadFailed, not onError. A view that handles both
         * kinds of failure must implement both methods.
         */
        default void showTopicsError(Throwable error) {
            onLoadFailed(error);
        }

        /**
         * The topic id and message of an unhidden topic go on to onTopicRemoved.
         */
        default void onUnloatheSuccess(String topicId, String msg) {
            onTopicRemoved(topicId, msg);
        }
    }
}
