package app.crashreport;

import androidx.annotation.RestrictTo;

import com.facebook.internal.FeatureManager;

import app.social2.CoreSettings;

import kotlin.jvm.JvmStatic;

import kotlin.Metadata;

import app.crashlog.CrashLogger;

import app.crashshield.CrashShieldReporter;

import app.errorreport.ErrorReportSender;

import app.threadcheck.ThreadCheckMonitor;

import app.anrreport.AnrReportSender;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u00c7\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005J\b\u0010\u0003\u001a\u00020\u0002H\u0007\u00a8\u0006\u0006"}, d2 = {"Lr6/f;", "", "Lnu/u1;", "d", "<init>", "()V", "facebook-core_release"}, k = 1, mv = {1, 5, 1})
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class FeatureReporter {
    public static final FeatureReporter INSTANCE = new FeatureReporter();

    private FeatureReporter() {
    }

    @JvmStatic
    public static final void register() {
        if (CoreSettings.INSTANCE.isEnabled()) {
            FeatureManager featureManager = FeatureManager.INSTANCE;
            FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, isEnabled -> onCrashReportToggled(isEnabled));
            FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, isEnabled -> onErrorReportToggled(isEnabled));
            FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, isEnabled -> onAnrReportToggled(isEnabled));
        }
    }

    private static final void onCrashReportToggled(boolean isEnabled) {
        if (isEnabled) {
            CrashLogger.INSTANCE.enable();
            FeatureManager featureManager = FeatureManager.INSTANCE;
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashShield.INSTANCE.enable();
                CrashShieldReporter.report();
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadCheckMonitor.start();
            }
        }
    }

    private static final void onErrorReportToggled(boolean isEnabled) {
        if (isEnabled) {
            ErrorReportSender.send();
        }
    }

    private static final void onAnrReportToggled(boolean isEnabled) {
        if (isEnabled) {
            AnrReportSender.send();
        }
    }
}
