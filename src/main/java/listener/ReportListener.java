package listener;

/**
 * Told when the user has reported an account.
 */
public interface ReportListener {

    default void onReported(String accountId) {
    }
}
