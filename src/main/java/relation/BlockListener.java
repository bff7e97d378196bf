package relation;

/**
 * Told when the user has blocked an account.
 */
public interface BlockListener {

    default void onUserBlocked(String accountId) {
    }
}
