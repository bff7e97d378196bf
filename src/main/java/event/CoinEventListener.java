package event;

/**
 * Receives the purchase events that {@link listener.Analytics#trackPay(String)} sends (the product
 * type paid for). Registered listeners also mark an open popup for the "is one showing" checks.
 */
public interface CoinEventListener {

    default void onCoinEvent(String event) {
    }

    default void onEvent(String event) {
    }

    default void onResult(String event) {
    }

    default void onCoinPurchased(String event) {
    }

    default void onProductPurchased(String event) {
    }
}
