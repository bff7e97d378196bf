/*
 * Keeps four static listener lists. register files an object into every list whose interface it
 * implements and skips objects already present; unregister removes it from all four lists. The
 * add, remove and release methods are aliases of these two. trackPay walks a copy of the coin
 * list, so a listener may unregister during its callback without a
 * ConcurrentModificationException.
 */
package listener;

import java.util.ArrayList;
import java.util.List;

import event.CoinEventListener;
import relation.BlockListener;

/**
 * Registry of the screens and popups listening for purchase, report, block and topic-like events.
 * A registered object is kept in the list of every listener kind it implements.
 */
public final class Analytics {

    private static final List<CoinEventListener> coinListeners = new ArrayList<>();
    private static final List<ReportListener> reportListeners = new ArrayList<>();
    private static final List<BlockListener> blockListeners = new ArrayList<>();
    private static final List<TopicLikeListener> topicLikeListeners = new ArrayList<>();

    private Analytics() {
    }

    public static void register(Object listener) {
        // contains uses equals, so an object equal to one already listed is not added a second
        // time.
        if (listener instanceof CoinEventListener && !coinListeners.contains(listener)) {
            coinListeners.add((CoinEventListener) listener);
        }
        if (listener instanceof ReportListener) {
            registerReportListener((ReportListener) listener);
        }
        if (listener instanceof BlockListener && !blockListeners.contains(listener)) {
            blockListeners.add((BlockListener) listener);
        }
        if (listener instanceof TopicLikeListener) {
            registerTopicLikeListener((TopicLikeListener) listener);
        }
    }

    public static void unregister(Object listener) {
        // Removing an object from a list it was never in just returns false, so one call covers
        // every kind.
        coinListeners.remove(listener);
        reportListeners.remove(listener);
        blockListeners.remove(listener);
        topicLikeListeners.remove(listener);
    }

    public static void release(Object listener) {
        unregister(listener);
    }

    public static void addListener(Object listener) {
        register(listener);
    }

    public static void removeListener(Object listener) {
        unregister(listener);
    }

    public static void registerReportListener(ReportListener listener) {
        if (!reportListeners.contains(listener)) {
            reportListeners.add(listener);
        }
    }

    public static void unregisterReportListener(ReportListener listener) {
        reportListeners.remove(listener);
    }

    public static void registerTopicLikeListener(TopicLikeListener listener) {
        if (!topicLikeListeners.contains(listener)) {
            topicLikeListeners.add(listener);
        }
    }

    public static void unregisterTopicLikeListener(TopicLikeListener listener) {
        topicLikeListeners.remove(listener);
    }

    /** The live list of purchase-event listeners (removing from it unregisters). */
    public static List<CoinEventListener> getListeners() {
        // Unlike the other getters, this returns the list itself, and anything added through it
        // skips the duplicate check.
        return coinListeners;
    }

    /**
     * Returns a copy, so a caller iterating over it sees a snapshot even while listeners change.
     */
    public static List<ReportListener> getReportListeners() {
        return new ArrayList<>(reportListeners);
    }

    public static List<BlockListener> getBlockListeners() {
        return new ArrayList<>(blockListeners);
    }

    public static List<TopicLikeListener> getTopicLikeListeners() {
        return new ArrayList<>(topicLikeListeners);
    }

    /** Tells every purchase-event listener that a product of this type was paid for. */
    public static void trackPay(String type) {
        // Each listener gets all five callbacks in this order, so a listener that overrides
        // several of them reacts several times to one payment. With an empty list nothing happens.
        for (CoinEventListener listener : new ArrayList<>(coinListeners)) {
            listener.onCoinEvent(type);
            listener.onEvent(type);
            listener.onResult(type);
            listener.onCoinPurchased(type);
            listener.onProductPurchased(type);
        }
    }
}
