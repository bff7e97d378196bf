/*
 * Builds a new fade-and-scale animation set on each build() call. The type given to with() picks
 * the direction, and it is SHOW by default.
 */
package py;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Builds a popup's show (fade and grow in) or dismiss (fade and shrink out) animation.
 */
public final class AnimationProvider {

    private AnimationType type = AnimationType.SHOW;

    private AnimationProvider() {
    }

    public static AnimationProvider create() {
        return new AnimationProvider();
    }

    public AnimationProvider with(AnimationType type) {
        this.type = type;
        return this;
    }

    public Animation build() {
        boolean show = type == AnimationType.SHOW;
        float from = show ? 0f : 1f;
        float to = show ? 1f : 0f;
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(from, to));
        // Scales both axes between 0.8 and 1 about the view's centre (0.5 of its own width and
        // height). SHOW grows from 80% to full size and DISMISS shrinks the other way, both over
        // 200 ms.
        set.addAnimation(new ScaleAnimation(show ? 0.8f : 1f, show ? 1f : 0.8f, show ? 0.8f : 1f, show ? 1f : 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(200);
        return set;
    }
}
