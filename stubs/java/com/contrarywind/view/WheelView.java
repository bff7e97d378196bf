// Stand-in for contrarywind WheelView (com.contrarywind:wheelview, not served by any registry): WheelView.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel over an adapter's items; the middle row is the current item. Dragging turns
 * the wheel; on release it settles on the nearest item and reports its index.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic = true;
    private boolean full;
    /**
     * Starts at 7 here; the library's WheelView defaults to 11.
     */
    private int itemsVisibleCount = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColorOut = 0xffa8a8a8;
    private int textColorCenter = 0xff2a2a2a;
    private OnItemSelectedListener onItemSelectedListener;

    private float downY;
    private int scrollOffset;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollOffset = 0;
        if (currentItem >= count()) {
            currentItem = Math.max(0, count() - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int n = count();
        if (n == 0) {
            return 0;
        }
        return cyclic ? ((currentItem % n) + n) % n : Math.min(Math.max(currentItem, 0), n - 1);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Rows away from the middle keep full colour instead of fading. */
    public void setFull(boolean full) {
        this.full = full;
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        itemsVisibleCount = visibleCount + 2;
        requestLayout();
    }

    public void setTypeface(Typeface font) {
        paint.setTypeface(font);
        invalidate();
    }

    public void setTextSize(float size) {
        // Scales by sp, so the system font scale applies, and takes any size; the library's
        // WheelView multiplies by screen density and ignores sizes that are not positive.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int itemHeight() {
        return Math.max(1, (int) (paint.getTextSize() * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = itemHeight() * (itemsVisibleCount - 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the item texts, without the divider lines or label the library's WheelView
        // draws.
        int n = count();
        if (n == 0) {
            return;
        }
        int ih = itemHeight();
        int shift = scrollOffset / ih;
        int half = itemsVisibleCount / 2;
        int center = getCurrentItem();
        for (int i = -half; i <= half; i++) {
            int index = center - shift + i;
            if (cyclic) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = getHeight() / 2f + i * ih + (scrollOffset - shift * ih) - (paint.descent() + paint.ascent()) / 2;
            boolean middle = i == 0 && scrollOffset == 0;
            paint.setColor(middle ? textColorCenter : textColorOut);
            if (!full && !middle) {
                paint.setAlpha(Math.max(60, 255 - Math.abs(i) * 60));
            }
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                downItem = getCurrentItem();
                scrollOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = (int) (event.getY() - downY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles and reports the index at once on release, with no fling or settle
                // animation; the library's WheelView animates to the item and posts the selection
                // after a short delay.
                int steps = Math.round(scrollOffset / (float) itemHeight());
                currentItem = downItem - steps;
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
