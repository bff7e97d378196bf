/*
 * Every method here takes an AdsLoader.EventListener and event data, then returns at once without
 * calling the listener or reading any argument, so a call to any of the four produces no dispatch,
 * no exception and no side effect.
 */
package ads.events;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

// Ad loader event handlers that do nothing by default.
public final class AdsEventNotifier {

    public static void notifyLoaderStarted(AdsLoader.EventListener eventListener) {
    }

    public static void notifyLoaderStopped(AdsLoader.EventListener eventListener) {
    }

    public static void notifyAdPlaybackStateChanged(AdsLoader.EventListener eventListener, AdPlaybackState adPlaybackState) {
    }

    public static void notifyLoadError(AdsLoader.EventListener eventListener, AdsMediaSource.AdLoadException exception, DataSpec dataSpec) {
    }
}
