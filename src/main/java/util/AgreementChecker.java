package util;

/**
 * Whether the user has accepted the terms (saved as "key_is_agree" when they go on to log in).
 */
public final class AgreementChecker {

    private AgreementChecker() {
    }

    public static boolean isAgreed() {
        return PrefsManager.getInstance().getBoolean("key_is_agree", false);
    }
}
