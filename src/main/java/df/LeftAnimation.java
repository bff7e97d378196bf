package df;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Nudge to the left: moves the view 10% of its width left and, on the repeat, back.
 */
public class LeftAnimation extends TranslateAnimation {

    public LeftAnimation() {
        super(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        setDuration(150);
        setRepeatMode(Animation.REVERSE);
    }
}
