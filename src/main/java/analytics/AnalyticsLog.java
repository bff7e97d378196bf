/*
 * Passes message to the given logger through its zzay().zzd().zza call chain.
 */
package analytics;

import com.google.android.gms.measurement.internal.zzgk;

public final class AnalyticsLog {

    public static void logDebug(zzgk logger, String message) {
        logger.zzay().zzd().zza(message);
    }
}
