package callback;

/**
 * Told which gifts were sent.
 */
public interface GiftSendCallback<T> {

    void accept(T[] gifts);
}
