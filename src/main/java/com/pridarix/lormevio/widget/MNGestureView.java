/*
 * Lets a downward single-finger drag pull the whole frame with the finger, shrinking it and
 * reporting the drag to a listener. onInterceptTouchEvent records the down point and decides when
 * to take the gesture from the children. Once dragging is set, onTouchEvent moves, scales and
 * reports on every move, then on release either tells the listener to finish or animates back and
 * reports full opacity. The listener hears onSwipeStart once per drag, onSwipe on each move, and
 * then onSwipeFinish or onSwipe(0, 1).
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Swipe-to-dismiss frame of a preview page: a vertical drag moves the content with the finger and reports the drag
 * offset and how opaque the background should be (1 at rest, down to 0 at a quarter of the height). Released past a
 * sixth of the height the swipe finishes; otherwise the content springs back.
 */
public class MNGestureView extends FrameLayout {

    public interface OnSwipeListener {
        /** @param offsetX horizontal drag, pixels; @param alpha background opacity for this drag, 0..1 */
        void onSwipe(float offsetX, float alpha);

        void onSwipeStart();

        void onSwipeFinish();
    }

    /**
     * Smallest downward movement, in pixels, that counts as a drag instead of a tap or a child's
     * scroll.
     */
    private final int touchSlop;
    private OnSwipeListener listener;
    private float downX;
    private float downY;
    private boolean dragging;

    public MNGestureView(Context context) {
        this(context, null);
    }

    public MNGestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MNGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the frame translates itself during the
                // drag, which would shift view-local coordinates under the finger.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // Takes over only for one pointer moving down past the slop and more down than
                // sideways; e.g. with slop 16, dy 20 and dx 10 intercept, while dy 20 and dx 25 do
                // not. Returning true sends the children a cancel and routes later events to
                // onTouchEvent.
                if (ev.getPointerCount() == 1 && dy > touchSlop && dy > Math.abs(ev.getRawX() - downX)) {
                    dragging = true;
                    if (listener != null) listener.onSwipeStart();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        float dx = ev.getRawX() - downX;
        // Drags above the start point are clamped to 0, so the content never moves up, while
        // sideways offset is followed freely.
        float dy = Math.max(0, ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setTranslationX(dx);
                setTranslationY(dy);
                // Shrinks with the drag; e.g. height 1000 and dy 200 give scale 0.8, and from dy
                // 500 on it stays at 0.5. Math.max(1, ...) keeps a zero height from dividing by
                // zero.
                float scale = Math.max(0.5f, 1 - dy / Math.max(1, getHeight()));
                setScaleX(scale);
                setScaleY(scale);
                if (listener != null) listener.onSwipe(dx, alphaFor(dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Release past a sixth of the height finishes; e.g. height 1200 needs dy over 200.
                // The frame is left translated and scaled for the listener to deal with.
                if (dy > getHeight() / 6f) {
                    if (listener != null) listener.onSwipeFinish();
                } else {
                    animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                    // Full opacity is reported at once, while the spring-back animation is still
                    // running.
                    if (listener != null) listener.onSwipe(0, 1f);
                }
                return true;
            default:
                // Other actions, such as a second finger, are consumed so the drag keeps going.
                return true;
        }
    }

    private float alphaFor(float dy) {
        // Opacity falls to 0 over a quarter of the height; e.g. height 1200 gives a quarter of
        // 300, so dy 150 gives 0.5 and dy 300 or more gives 0.
        float quarter = Math.max(1, getHeight() / 4f);
        return Math.max(0f, 1f - dy / quarter);
    }
}
