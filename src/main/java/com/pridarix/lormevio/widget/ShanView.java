/*
 * Paints a translucent white band over the text that sweeps from left to right, again and again
 * while auto-run is on. An endless animator moves offset from -1 to 2 over 1.6 s, and onDraw draws
 * the text, then a full-size rectangle filled with a gradient shifted by offset times the width. A
 * non-null animator means the sweep is on: detaching cancels it but keeps it so attaching starts
 * it again, while stopAnimation and release drop it. The gradient is built lazily and dropped on
 * resize, so its width always matches the view.
 */
package com.pridarix.lormevio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/** Button text with a light band sweeping across it over and over while auto-run is on. */
public class ShanView extends AppCompatTextView {
    private final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * Kept across frames, with only its local matrix changed per frame; null means it is rebuilt
     * at the next draw.
     */
    private LinearGradient gradient;
    private ValueAnimator animator;
    private float offset;

    public ShanView(Context context) {
        this(context, null);
    }

    public ShanView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts (true) or stops (false) the sweep. */
    public void setAutoRun(boolean autoRun) {
        if (!autoRun) {
            stopAnimation();
            return;
        }
        // Already sweeping, so a second call is ignored and only one animator exists.
        if (animator != null) return;
        // From -1 to 2 so the band starts wholly left of the view and ends wholly right of it;
        // e.g. width 300 and band 100 give a shift of -350 at offset -1 and 550 at offset 2.
        animator = ValueAnimator.ofFloat(-1f, 2f);
        animator.setDuration(1600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAutoRun() {
        stopAnimation();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    public void release() {
        stopAnimation();
        // Dropping the gradient as well means a later auto-run builds a new one at the next draw.
        gradient = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes an animator that detaching cancelled but kept.
        if (animator != null && !animator.isStarted()) animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unlike stopAnimation, the animator field is kept, so the sweep resumes when the view is
        // attached again.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's band is a third of the old width, so it is dropped and rebuilt for the
        // new width at the next draw.
        gradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero width the band would be zero wide, so nothing is drawn until layout.
        if (animator == null || getWidth() == 0) return;
        float band = getWidth() / 3f;
        if (gradient == null) {
            // Clamp mode repeats the transparent end colours outside the band, so only the band
            // itself lightens the text.
            gradient = new LinearGradient(0, 0, band, 0, new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null,
                    Shader.TileMode.CLAMP);
        }
        matrix.setTranslate(offset * getWidth() - band / 2, 0);
        gradient.setLocalMatrix(matrix);
        shinePaint.setShader(gradient);
        // The rectangle covers the whole view, but only the moving band has any visible colour.
        canvas.drawRect(0, 0, getWidth(), getHeight(), shinePaint);
    }
}
