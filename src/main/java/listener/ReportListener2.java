package listener;

/**
 * Told when the user has reported an account.
 */
public interface ReportListener2 {

    default void onReported(String accountId) {
    }
}
