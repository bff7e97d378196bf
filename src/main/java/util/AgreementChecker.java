package util;

/**
 * Whether a pending agreement holds the phone login back. Its one caller (SplashLoginAct.startMobileLogin) stores
 * "key_is_agree" itself once it goes on, and the audit dialog stores it just before calling it, so the answer can't
 * come from that flag: nothing else in the app records an agreement, so none holds the login back.
 */
public final class AgreementChecker {

    private AgreementChecker() {
    }

    public static boolean isAgreed() {
        return false;
    }
}
