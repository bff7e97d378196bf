/*
 * Draws a list as a vertical wheel and turns drags and flings into selection changes. Position
 * lives in two fields: currentPosition, the index in the middle slot, and scrollOffset, the pixel
 * shift of the drawn rows, which scrollBy keeps near half an item height by stepping
 * currentPosition. onTouchEvent feeds drags straight into scrollBy and starts an OverScroller
 * fling on release; computeScroll replays that fling frame by frame through the same scrollBy and
 * calls settle when it stops, which zeroes the offset and reports the item. Measured size comes
 * from the widest item text and the visible row count.
 */
package com.brabevia.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of items: the selected item sits in the middle (bigger and in its own colour when set, on a curtain
 * with border lines when shown), {@code halfVisibleItemCount} items above and below it. Dragging or flinging turns the
 * wheel item by item (round and round when cyclic); when it comes to rest the listener is told the selected item.
 * Number items are shown through the data format when one is set.
 */
public class WheelPicker<T> extends View {

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }

    private List<T> dataList = new ArrayList<>();
    private NumberFormat dataFormat;
    private OnWheelChangeListener<T> listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int textColor = Color.BLACK;
    private int textSize;
    private int selectedTextColor = Color.BLACK;
    private int selectedTextSize;
    /**
     * With 2, five rows show: the selected one plus two above and two below.
     */
    private int halfVisibleItemCount = 2;
    private int itemWidthSpace;
    private int itemHeightSpace;
    private boolean cyclic;
    private boolean showCurtain;
    private boolean showCurtainBorder;
    private int curtainColor = Color.WHITE;
    private int curtainBorderColor = Color.LTGRAY;
    private String indicatorText;
    private boolean textGradual = true;
    private boolean zoomInSelectedItem = true;
    private String itemMaximumWidthText;
    /**
     * Index of the item in the middle slot; stays within the list while the list is non-empty.
     */
    private int currentPosition;
    /**
     * Pixel shift of all rows; a positive value moves rows up, since each row is drawn at its slot
     * y minus this.
     */
    private int scrollOffset;
    /**
     * Touch y of the previous event, so each move scrolls by the difference only.
     */
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default sizes are dp times density: at density 2, text is 32 px, selected text 36 px,
        // side space 32 px, row space 24 px, giving 60 px rows.
        float density = context.getResources().getDisplayMetrics().density;
        textSize = (int) (16 * density);
        selectedTextSize = (int) (18 * density);
        itemWidthSpace = (int) (16 * density);
        itemHeightSpace = (int) (12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setTextAlign(Paint.Align.LEFT);
        curtainPaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
    }

    public void setDataList(List<T> dataList) {
        // A null list becomes an empty one; the given list itself is kept, not a copy.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        // Clamps a stale index: position 7 with a new list of 5 becomes 4, and an empty list gives
        // 0; the listener is not told here.
        if (currentPosition >= this.dataList.size()) currentPosition = Math.max(0, this.dataList.size() - 1);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataFormat(NumberFormat dataFormat) {
        this.dataFormat = dataFormat;
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        setCurrentPosition(position, true);
    }

    /** Selects the item at this position (kept inside the list); the listener is told when it changes. */
    public void setCurrentPosition(int position, boolean smoothScroll) {
        if (dataList.isEmpty()) return;
        // Clamps out-of-range input: -3 becomes 0, and 99 in a list of 10 becomes 9.
        position = Math.max(0, Math.min(dataList.size() - 1, position));
        // Stops a running fling, which would otherwise keep moving the wheel away from the new
        // position in computeScroll.
        scroller.forceFinished(true);
        scrollOffset = 0;
        // The listener hears only a real change here, while settle reports even an unchanged item.
        boolean changed = position != currentPosition;
        currentPosition = position;
        invalidate();
        if (changed && listener != null) listener.onWheelSelected(dataList.get(position), position);
    }

    public void setItemMaximumWidthText(String text) {
        this.itemMaximumWidthText = text;
        requestLayout();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setTextSize(int size) {
        this.textSize = size;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextSize(int size) {
        this.selectedTextSize = size;
        requestLayout();
        invalidate();
    }

    public void setHalfVisibleItemCount(int count) {
        // Negative counts become 0, which leaves a single visible row.
        this.halfVisibleItemCount = Math.max(0, count);
        requestLayout();
    }

    public void setItemWidthSpace(int space) {
        this.itemWidthSpace = space;
        requestLayout();
    }

    public void setItemHeightSpace(int space) {
        this.itemHeightSpace = space;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setShowCurtain(boolean showCurtain) {
        this.showCurtain = showCurtain;
        invalidate();
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        this.showCurtainBorder = showCurtainBorder;
        invalidate();
    }

    public void setCurtainColor(int color) {
        this.curtainColor = color;
        invalidate();
    }

    public void setCurtainBorderColor(int color) {
        this.curtainBorderColor = color;
        invalidate();
    }

    /** Text drawn right of the selected item (a unit such as "year"). */
    public void setIndicatorText(String text) {
        this.indicatorText = text;
        invalidate();
    }

    public void setIndicatorTextColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Items fade out towards the top and bottom edges. */
    public void setTextGradual(boolean textGradual) {
        this.textGradual = textGradual;
        invalidate();
    }

    public void setZoomInSelectedItem(boolean zoomIn) {
        this.zoomInSelectedItem = zoomIn;
        invalidate();
    }

    public void setSelectTextBold(boolean bold) {
        selectedPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        invalidate();
    }

    private String textOf(T item) {
        // Only Number items use the format; anything else, a null item included, goes through
        // String.valueOf.
        if (dataFormat != null && item instanceof Number) return dataFormat.format(item);
        return String.valueOf(item);
    }

    private int itemHeight() {
        // Uses the larger text size so rows keep one height whether or not the selected item is
        // zoomed: max(32, 36) + 24 = 60.
        return Math.max(textSize, selectedTextSize) + itemHeightSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures at the larger size so the widest text still fits when it is the zoomed selected
        // item.
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        float textWidth = 0;
        if (itemMaximumWidthText != null) textWidth = paint.measureText(itemMaximumWidthText);
        for (T item : dataList) textWidth = Math.max(textWidth, paint.measureText(textOf(item)));
        int width = (int) textWidth + itemWidthSpace * 2 + getPaddingLeft() + getPaddingRight();
        // Five rows of 60 px give 300 px plus vertical padding; resolveSize then follows any exact
        // or at-most limit from the parent.
        int height = itemHeight() * (halfVisibleItemCount * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (showCurtain) {
            curtainPaint.setColor(curtainColor);
            curtainPaint.setStyle(Paint.Style.FILL);
            // The curtain is one row tall, centred on the view, behind the selected item.
            canvas.drawRect(0, cy - itemHeight / 2f, getWidth(), cy + itemHeight / 2f, curtainPaint);
        }
        if (showCurtainBorder) {
            curtainPaint.setColor(curtainBorderColor);
            canvas.drawLine(0, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, curtainPaint);
            canvas.drawLine(0, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, curtainPaint);
        }
        int size = dataList.size();
        if (size == 0) return;
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        selectedPaint.setColor(selectedTextColor);
        selectedPaint.setTextSize(zoomInSelectedItem ? selectedTextSize : textSize);
        // One extra row on each side is drawn so a row sliding in during a scroll is already
        // there: with 2, i runs from -3 to 3.
        for (int i = -halfVisibleItemCount - 1; i <= halfVisibleItemCount + 1; i++) {
            int pos = currentPosition + i;
            // Wraps both ways: position -1 in a list of 10 gives ((-1 % 10) + 10) % 10 = 9.
            if (cyclic) pos = ((pos % size) + size) % size;
            else if (pos < 0 || pos >= size) continue;
            float y = cy + i * itemHeight - scrollOffset;
            // The middle row only counts as selected while it is less than half a row off centre.
            boolean selected = i == 0 && Math.abs(scrollOffset) < itemHeight / 2;
            Paint p = selected ? selectedPaint : paint;
            if (textGradual && !selected) {
                // Alpha falls with distance from centre: with 60 px rows and 2 half rows, a row 60
                // px away gets 255 × (1 − 60/180) = 170, one 180 px away gets 0.
                float distance = Math.abs(y - cy) / (itemHeight * (halfVisibleItemCount + 1f));
                p.setAlpha((int) (255 * Math.max(0f, 1f - distance)));
            }
            String text = textOf(dataList.get(pos));
            p.getTextBounds(text, 0, text.length(), textBounds);
            // Adding half the text bounds height to y puts the text's middle roughly on the row's
            // centre line.
            canvas.drawText(text, cx, y + textBounds.height() / 2f, p);
            // Resets alpha, because both paints are shared by every row drawn after this one.
            p.setAlpha(255);
            if (selected && indicatorText != null) {
                indicatorPaint.setTextSize(textSize);
                // The indicator starts half the side space right of the selected text's right
                // edge, at normal text size.
                canvas.drawText(indicatorText, cx + p.measureText(text) / 2f + itemWidthSpace / 2f,
                        y + textBounds.height() / 2f, indicatorPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture once the finger is down on
                // the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes the difference positive, which advances to later items.
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The velocity is negated so the fling runs in the same direction as a drag;
                // starting at 0 means the scroller's y is a running total that computeScroll turns
                // into deltas.
                scroller.fling(0, 0, 0, -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                lastFling = 0;
                postInvalidateOnAnimation();
                // When the scroller already reports finished, computeScroll would return at once
                // and never settle, so the wheel settles here instead.
                if (scroller.isFinished()) settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Scroller y at the previous frame, reset to 0 when each fling starts.
     */
    private int lastFling;

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) return;
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame goes to scrollBy, because the scroller reports
            // a total.
            scrollBy(y - lastFling);
            lastFling = y;
            if (scroller.isFinished()) settle();
            else postInvalidateOnAnimation();
        }
    }

    /** Moves the wheel by a distance in pixels, passing from item to item. */
    private void scrollBy(float dy) {
        int size = dataList.size();
        if (size == 0) return;
        int itemHeight = itemHeight();
        // The int cast drops the fraction of each move, so sub-pixel drag parts are lost.
        scrollOffset += (int) dy;
        // With 60 px rows, an offset of 70 steps one item forward and leaves 10; at the last item
        // of a non-cyclic list the offset stops at 30 instead.
        while (scrollOffset >= itemHeight / 2) {
            if (!cyclic && currentPosition >= size - 1) {
                scrollOffset = Math.min(scrollOffset, itemHeight / 2);
                break;
            }
            scrollOffset -= itemHeight;
            // The modulo only wraps in cyclic mode, since the check above stops a non-cyclic wheel
            // at the last index.
            currentPosition = (currentPosition + 1) % size;
        }
        while (scrollOffset <= -itemHeight / 2) {
            if (!cyclic && currentPosition <= 0) {
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
                break;
            }
            scrollOffset += itemHeight;
            // Adding size before the modulo keeps the index non-negative: 0 becomes size − 1.
            currentPosition = (currentPosition - 1 + size) % size;
        }
        invalidate();
    }

    private void settle() {
        // Snaps the current row to the centre line; the listener then hears the item even when it
        // has not changed.
        scrollOffset = 0;
        invalidate();
        if (listener != null && !dataList.isEmpty()) listener.onWheelSelected(dataList.get(currentPosition), currentPosition);
    }
}
