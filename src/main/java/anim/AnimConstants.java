/*
 * Holds animation settings shared across the app; the default interpolator starts and ends slowly.
 */
package anim;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Shared animation settings.
 */
public final class AnimConstants {

    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private AnimConstants() {
    }
}
