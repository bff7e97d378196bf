/*
 * Lets a listener override only the animation callbacks it needs; the others stay empty.
 */
package app.anim;

import android.view.animation.Animation;

/**
 * Animation listener whose callbacks do nothing unless overridden.
 */
public abstract class AnimationAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
