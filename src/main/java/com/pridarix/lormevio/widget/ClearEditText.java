/*
 * Draws a small grey X just left of the right padding, centred vertically, and treats a finger
 * lifted inside its horizontal band as a tap on it. showsMark decides both drawing and hit
 * testing, markLeft gives the position, and onMarkTapped performs the action. Subclasses change
 * behaviour by overriding these three. A TextWatcher redraws after every edit so the mark appears
 * and disappears with the text.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** EditText with a clear mark at its end, shown while it holds text and has focus; tapping it empties the field. */
public class ClearEditText extends AppCompatEditText {
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markSize;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The mark is a 16dp square, and its lines are an eighth of that wide.
        markSize = 16 * context.getResources().getDisplayMetrics().density;
        markPaint.setColor(0xFF999999);
        markPaint.setStrokeWidth(markSize / 8);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
            }
        });
    }

    protected boolean showsMark() {
        return hasFocus() && getText() != null && getText().length() > 0;
    }

    /** Left edge of the mark, in view coordinates. */
    protected float markLeft() {
        return getWidth() - getPaddingRight() - markSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP inside the mark's horizontal span counts; the vertical position is not
        // checked. Returning true without calling super skips the EditText's own handling of that
        // release.
        if (showsMark() && event.getAction() == MotionEvent.ACTION_UP && event.getX() >= markLeft()
                && event.getX() <= markLeft() + markSize) {
            onMarkTapped();
            return true;
        }
        return super.onTouchEvent(event);
    }

    protected void onMarkTapped() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showsMark()) return;
        // markLeft is in view coordinates, but the canvas is shifted by the horizontal text
        // scroll, so getScrollX is added to keep the mark fixed on screen. p insets each diagonal
        // by a quarter of the mark.
        float l = markLeft() + getScrollX(), t = (getHeight() - markSize) / 2f, p = markSize / 4;
        canvas.drawLine(l + p, t + p, l + markSize - p, t + markSize - p, markPaint);
        canvas.drawLine(l + markSize - p, t + p, l + p, t + markSize - p, markPaint);
    }
}
