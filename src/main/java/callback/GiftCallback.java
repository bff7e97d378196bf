package callback;

/**
 * Told which gift was chosen.
 */
public interface GiftCallback<T> {

    void onGiftResult(T gift);
}
