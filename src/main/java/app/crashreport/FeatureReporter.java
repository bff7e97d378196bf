package app.crashreport;

import androidx.annotation.RestrictTo;

import com.facebook.internal.FeatureManager;

import com.facebook.FacebookSdk;

import kotlin.jvm.JvmStatic;

import kotlin.Metadata;

import com.facebook.internal.instrument.crashreport.CrashHandler;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

import com.facebook.internal.instrument.anrreport.ANRHandler;

import com.facebook.internal.instrument.ExceptionAnalyzer;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u00c7\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005J\b\u0010\u0003\u001a\u00020\u0002H\u0007\u00a8\u0006\u0006"}, d2 = {"Lr6/f;", "", "Lnu/u1;", "d", "<init>", "()V", "facebook-core_release"}, k = 1, mv = {1, 5, 1})
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class FeatureReporter {
    public static final FeatureReporter INSTANCE = new FeatureReporter();

    private FeatureReporter() {
    }

    @JvmStatic
    public static final void register() {
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            FeatureManager featureManager = FeatureManager.INSTANCE;
            FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, isEnabled -> onCrashReportToggled(isEnabled));
            FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, isEnabled -> onErrorReportToggled(isEnabled));
            FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, isEnabled -> onAnrReportToggled(isEnabled));
        }
    }

    private static final void onCrashReportToggled(boolean isEnabled) {
        if (isEnabled) {
            CrashHandler.Companion.enable();
            FeatureManager featureManager = FeatureManager.INSTANCE;
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                ExceptionAnalyzer.enable();
                CrashShieldHandler.enable();
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable();
            }
        }
    }

    private static final void onErrorReportToggled(boolean isEnabled) {
        if (isEnabled) {
            ErrorReportHandler.enable();
        }
    }

    private static final void onAnrReportToggled(boolean isEnabled) {
        if (isEnabled) {
            ANRHandler.enable();
        }
    }
}
