/*
 * Draws one tick per whole number, spaced 10dp apart, with the selected value fixed under a pink
 * centre line, so dragging left raises the value. Touch handling adds up horizontal finger
 * movement in dragRest and turns each full spacing into one step through select. select clamps to
 * the current range, redraws, and calls the listener only when the value changes. setSelectedValue
 * switches the range to 30..200 the first time it gets a value below the current minimum, and
 * nothing switches it back. setSelectedIndex counts from the current minValue, so the same index
 * means another value after the switch.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler for picking a whole number (height in cm, 140..220; a value below that range, such as a weight in
 * kg, makes it a 30..200 ruler). The selected mark sits in the middle; dragging moves the ruler one mark per step and
 * reports each new value.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(RulerView view, int value);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel distance between neighbouring ticks, and also how far the finger must move for one
     * step.
     */
    private final float spacing;
    private int minValue = 140;
    private int maxValue = 220;
    /**
     * Starts at the minimum; the listener is not called for this first value.
     */
    private int value = minValue;
    private float lastX;
    private float dragRest;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = 10 * density;
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(density);
        selectedPaint.setColor(Color.parseColor("#FF5A8C"));
        selectedPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Selects the mark at this index counted from the start of the ruler. */
    public void setSelectedIndex(int index) {
        select(minValue + index);
    }

    public void setSelectedValue(float selectedValue) {
        // Rounds to the nearest whole number; e.g. 65.4 gives 65, which is below 140, so the range
        // becomes 30..200 and 65 is selected. Values outside the range after that are clamped,
        // e.g. 250 becomes the maximum.
        int v = Math.round(selectedValue);
        if (v < minValue) {
            // After the switch minValue is 30, so a later value such as 170 stays in the 30..200
            // range.
            minValue = 30;
            maxValue = 200;
        }
        select(v);
    }

    public int getValue() {
        return value;
    }

    private void select(int v) {
        v = Math.max(minValue, Math.min(maxValue, v));
        // When the clamped value is unchanged, the ruler only redraws: setting the same value
        // twice or dragging past an end calls the listener for nothing.
        if (v == value) {
            invalidate();
            return;
        }
        value = v;
        invalidate();
        if (listener != null) listener.onValueChange(this, value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragRest = 0;
                // The parent is kept from taking the drag until up or cancel releases it again.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers x and adds a positive distance, which raises the
                // value; e.g. with spacing 30 px, a 75 px move left gives 2 steps and keeps 15 px.
                dragRest += lastX - event.getX();
                lastX = event.getX();
                // The cast cuts toward zero, so a -45 px total gives -1 step and keeps -15 px,
                // with the same sign as the movement.
                int steps = (int) (dragRest / spacing);
                if (steps != 0) {
                    // Only whole steps are taken off, so slow drags still add up; steps past an
                    // end are used up even though select clamps the value.
                    dragRest -= steps * spacing;
                    select(value + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float h = getHeight();
        // Marks from the centre to one edge, plus one so partly shown edge marks are drawn; e.g.
        // width 300 and spacing 30 give half 6, drawing value - 6 to value + 6, clamped to the
        // range.
        int half = (int) (center / spacing) + 1;
        for (int v = Math.max(minValue, value - half); v <= Math.min(maxValue, value + half); v++) {
            float x = center + (v - value) * spacing;
            // Multiples of 10 get a half-height tick and a label at 80% of the height; other
            // values get a quarter-height tick.
            boolean major = v % 10 == 0;
            canvas.drawLine(x, 0, x, major ? h / 2 : h / 4, linePaint);
            if (major) canvas.drawText(String.valueOf(v), x, h * 0.8f, textPaint);
        }
        // The selection line is drawn last so it lies over the tick at the centre.
        canvas.drawLine(center, 0, center, h * 0.6f, selectedPaint);
    }
}
