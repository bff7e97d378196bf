package event;

/**
 * Marks the home pages (card deck screens).
 */
public interface PageListener {

    void notifyCardChanged(String accountId);
}
