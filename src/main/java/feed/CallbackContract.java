package feed;

/**
 * Callback types shared by the feed screens' contracts.
 */
public interface CallbackContract {

    /** Base of the user screen's callback (contract.UserContract.UserCallback); no load member is called. */
    interface LoadCallback {
    }
}
