// Stand-in for aigestudio WheelPicker (cn.aigestudio.wheelpicker, not served by any registry): WheelPicker.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items; the one in the middle is the current item. Dragging turns the wheel;
 * on release it settles on the nearest item and reports it to the listeners.
 */
public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private List data = new ArrayList();
    private int selectedItemPosition;
    private int currentItemPosition;
    private boolean cyclic;
    private int visibleItemCount = 7;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    private float downY;
    private int scrollOffset;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            visibleItemCount = attrs.getAttributeIntValue(APP_NS, "wheel_visible_item_count", visibleItemCount);
            cyclic = attrs.getAttributeBooleanValue(APP_NS, "wheel_cyclic", false);
            itemTextColor = attrs.getAttributeIntValue(APP_NS, "wheel_item_text_color", itemTextColor);
            selectedItemTextColor = attrs.getAttributeIntValue(APP_NS, "wheel_selected_item_text_color", selectedItemTextColor);
        }
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- data and selection ----

    public List getData() {
        return data;
    }

    /** Replaces the items; the selection is kept when still in range, else reset to the first. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        if (selectedItemPosition >= this.data.size() || currentItemPosition >= this.data.size()) {
            selectedItemPosition = 0;
            currentItemPosition = 0;
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /** Moves the wheel to the item; no listener hears a programmatic move. */
    public void setSelectedItemPosition(int position, boolean animated) {
        position = Math.min(Math.max(position, 0), Math.max(data.size() - 1, 0));
        selectedItemPosition = position;
        currentItemPosition = position;
        scrollOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    // ---- drawing ----

    private int itemHeight() {
        return Math.max(1, (int) (paint.getTextSize() * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object o : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(o)));
        }
        int w = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int h = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        int ih = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int shift = scrollOffset / ih;
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItemPosition - shift + i;
            if (cyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = cy + (i * ih) + (scrollOffset - shift * ih) - (paint.descent() + paint.ascent()) / 2;
            paint.setColor(i == 0 && scrollOffset == 0 ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(index)), cx, y, paint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                downPosition = currentItemPosition;
                scrollOffset = 0;
                if (onWheelChangeListener != null) {
                    onWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = (int) (event.getY() - downY);
                if (onWheelChangeListener != null) {
                    onWheelChangeListener.onWheelScrolled(scrollOffset);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps straight to the nearest item with no fling, unlike the library,
                // which keeps the wheel turning with the release velocity before it settles.
                int steps = Math.round(scrollOffset / (float) itemHeight());
                settle(downPosition - steps);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(int position) {
        int size = data.size();
        position = cyclic ? ((position % size) + size) % size : Math.min(Math.max(position, 0), size - 1);
        currentItemPosition = position;
        scrollOffset = 0;
        invalidate();
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onWheelSelected(position);
            onWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
