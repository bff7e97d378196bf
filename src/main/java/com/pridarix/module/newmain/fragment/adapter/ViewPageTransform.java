/*
 * Gives ViewPager2 pages an offset, scaled look. Each page first moves along the pager's axis by
 * 40 times its position. It is then scaled and nudged on X according to the band its position
 * falls in, with 0 being the current page, negative values before it and positive values after it.
 */
package com.pridarix.module.newmain.fragment.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPageTransform implements ViewPager2.PageTransformer {

    private ViewPager2 viewPager2;

    public ViewPageTransform(ViewPager2 viewPager) {
        viewPager2 = viewPager;
    }

    private boolean isRtl() {
        return viewPager2.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }


    private float scaleFactor = 0.93333334f;
    private float pageOffset = 3.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {

        // At position 0.5 the shift is 20. In right-to-left layouts the sign flips, so the pages
        // move the other way.
        float myOffset = angle * position;

        if (viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (isRtl()) {
                page.setTranslationX(-myOffset);
            } else {
                page.setTranslationX(myOffset);
            }
        } else {
            // Vertical pagers move on Y, and X is reset so that the band adjustments below start
            // from zero.
            page.setTranslationY(myOffset);
            page.setTranslationX(0f);
        }

        // Every branch below adds to the translationX set above.
        if (position <= -1f) {
            Log.e("ViewPageTransform", "111111111");
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(page.getTranslationX() + pageOffset);
        } else if (position <= 0) {
            Log.e("ViewPageTransform", "22222222");
            // At -0.5 the scale is 1 - 0.5/15, about 0.967. At -1 it reaches about 0.933, equal to
            // scaleFactor.
            float scale = 1 + (position / 15);
            page.setScaleX(scale);
            page.setScaleY(scale);
            // position is negative here, so this adds to X: at -0.5 it adds about 0.467.
            page.setTranslationX(page.getTranslationX() - position * scaleFactor);
        } else if (position <= 1) {
            Log.e("ViewPageTransform", "33333333");
            // At 0.5 the scale is about 0.967, shrinking to about 0.933 at 1.
            float scale = (1 - (position / 15));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(page.getTranslationX() - position * scaleFactor);
        } else {
            Log.e("ViewPageTransform", "4444444444444");
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(page.getTranslationX() + pageOffset);
        }


    }

    private static final float angle = 40;

}
