/*
 * Draws a rounded track and a round knob whose box is as wide as the view is tall, and moves the
 * knob with horizontal drags. The knob's left edge, position, stays between 0 and range(), which
 * is width minus height. moveTo clamps into that span, redraws, and reports position, range and
 * remaining distance. setState reports only real changes. A gesture counts only if it starts on
 * the knob. On release the toggle opens if the knob reached the end; otherwise the knob snaps back
 * to 0 and the state closes.
 */
package com.pridarix.lormevio.widget.slidetogglelib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-accept track: the knob follows the finger along the track; let go at the end, the toggle opens (state 1),
 * anywhere else it springs back (state 0). The listener hears each knob move (position, range, distance left) and each
 * state change.
 */
public class SlideToggleView extends View {
    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 1;

    public interface SlideToggleListener {
        void onStateChanged(SlideToggleView slideToggleView, int state);

        void onPositionChanged(SlideToggleView slideToggleView, int position, int range, int distance);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Optional; while it is null, moves and state changes are not reported.
     */
    private SlideToggleListener listener;
    private int position;
    private int state = STATE_CLOSED;
    /**
     * downX and downPosition record where the drag began, so later moves are relative. Example:
     * knob at 40, finger down at x=60 and moved to x=100 gives moveTo(80).
     */
    private float downX;
    private int downPosition;
    private boolean dragging;

    public SlideToggleView(Context context) {
        this(context, null);
    }

    public SlideToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        knobPaint.setColor(Color.WHITE);
    }

    public void setSlideToggleListener(SlideToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 when the view is at least as tall as it is wide. The knob then cannot move and the
     * toggle never opens.
     */
    private int range() {
        return Math.max(0, getWidth() - getHeight());
    }

    private void moveTo(int pos) {
        position = Math.max(0, Math.min(range(), pos));
        invalidate();
        // Example: width 300 and height 60 give range 240, so position 200 reports a remaining
        // distance of 40.
        if (listener != null) listener.onPositionChanged(this, position, range(), range() - position);
    }

    private void setState(int newState) {
        // Ignoring a repeat state means that snapping back while already closed fires no
        // onStateChanged.
        if (state == newState) return;
        state = newState;
        if (listener != null) listener.onStateChanged(this, newState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit box is the knob's square, from position to position + height, tested on
                // x only.
                dragging = event.getX() >= position && event.getX() <= position + getHeight();
                downX = event.getX();
                downPosition = position;
                // Keeps an enclosing scrolling parent from taking over the gesture during the
                // drag.
                if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false on a miss declines the gesture, so later events of that gesture
                // are not delivered here.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) moveTo(downPosition + (int) (event.getX() - downX));
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // The range() > 0 check keeps a zero-length track from opening. After opening, the
                // knob stays at the end until a new drag moves it.
                if (position >= range() && range() > 0) {
                    setState(STATE_OPEN);
                } else {
                    moveTo(0);
                    setState(STATE_CLOSED);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height. The knob is drawn centred at position + r, with 85% of that
        // radius.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, trackPaint);
        canvas.drawCircle(position + r, r, r * 0.85f, knobPaint);
    }
}
