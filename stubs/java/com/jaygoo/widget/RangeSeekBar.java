// Stand-in for jaygoo RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served by any registry): RangeSeekBar.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A track between min and max with one thumb (single mode) or two (range mode). Dragging the
 * nearer thumb changes its value; every change reaches the OnRangeChangedListener. Reads the plain
 * attributes rsb_mode (1 = single, 2 = range), rsb_min and rsb_max.
 */
public class RangeSeekBar extends View {

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private int seekBarMode = SEEKBAR_MODE_RANGE;
    private float minProgress = 0;
    private float maxProgress = 100;
    private float leftValue;
    private float rightValue = 100;
    private boolean touchingLeft;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // Only rsb_mode, rsb_min and rsb_max are read. The real view also reads attributes such as
        // rsb_steps, rsb_tick_mark_mode and rsb_min_interval. None of these have any effect here,
        // so neither setProgress nor a drag keeps a minimum gap between the two thumbs.
        if (attrs != null) {
            seekBarMode = attrs.getAttributeIntValue(APP_NS, "rsb_mode", SEEKBAR_MODE_RANGE);
            minProgress = attrs.getAttributeFloatValue(APP_NS, "rsb_min", minProgress);
            maxProgress = attrs.getAttributeFloatValue(APP_NS, "rsb_max", maxProgress);
        }
        leftValue = minProgress;
        rightValue = maxProgress;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setSeekBarMode(int mode) {
        seekBarMode = mode;
        invalidate();
    }

    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        minProgress = min;
        maxProgress = max;
        setProgress(leftValue, rightValue);
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(float value) {
        setProgress(value, maxProgress);
    }

    public void setProgress(float leftValue, float rightValue) {
        float l = clamp(Math.min(leftValue, rightValue));
        float r = clamp(Math.max(leftValue, rightValue));
        this.leftValue = l;
        this.rightValue = r;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
        }
    }

    /** [left value, right value]; in single mode only the first is meaningful. */
    public float[] getProgress() {
        return new float[]{leftValue, rightValue};
    }

    private float clamp(float v) {
        return Math.min(Math.max(v, minProgress), maxProgress);
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - trackLeft());
    }

    private float xOf(float value) {
        return trackLeft() + (value - minProgress) / (maxProgress - minProgress) * trackWidth();
    }

    private float valueAt(float x) {
        return clamp(minProgress + (x - trackLeft()) / trackWidth() * (maxProgress - minProgress));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(0xffd7d7d7);
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, paint);
        float left = seekBarMode == SEEKBAR_MODE_SINGLE ? xOf(minProgress) : xOf(leftValue);
        float right = seekBarMode == SEEKBAR_MODE_SINGLE ? xOf(leftValue) : xOf(rightValue);
        paint.setColor(0xffff4081);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(0xffffffff);
        canvas.drawCircle(right, cy, thumbRadius, paint);
        if (seekBarMode != SEEKBAR_MODE_SINGLE) {
            canvas.drawCircle(left, cy, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                touchingLeft = seekBarMode == SEEKBAR_MODE_SINGLE
                        || Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touchingLeft);
                }
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(value);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, touchingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float value) {
        if (touchingLeft) {
            leftValue = seekBarMode == SEEKBAR_MODE_SINGLE ? value : Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
