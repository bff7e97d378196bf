package account;

import click.ClickUtils;

/**
 * Guards for purchase buttons: each check is true when the tap repeats one made just before, so the
 * purchase screen is not opened twice.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    public static boolean isRestricted() {
        return ClickUtils.isFastClick();
    }

    public static boolean isBlocked() {
        return ClickUtils.isFastClick();
    }
}
