package yc;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The countdown engine that draws each field on a rounded background box, optionally with a
 * border and a horizontal division line through the middle.
 */
public class BackgroundCountdown extends BaseCountdown {

    private final Paint mTimeBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTimeBgBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTimeBgDivisionLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Side of the box; 0 sizes it from the text. */
    private float mTimeBgSize;
    private float mTimeBgRadius;
    private boolean isShowTimeBgDivisionLine;
    private boolean isShowTimeBgBorder;
    private float mTimeBgBorderRadius;

    public BackgroundCountdown() {
        mTimeBgPaint.setColor(Color.GRAY);
        mTimeBgBorderPaint.setStyle(Paint.Style.STROKE);
        mTimeBgBorderPaint.setColor(Color.DKGRAY);
        mTimeBgDivisionLinePaint.setColor(Color.DKGRAY);
    }

    public void setTimeBgSize(float size) {
        mTimeBgSize = size;
    }

    public void setTimeBgColor(int color) {
        mTimeBgPaint.setColor(color);
    }

    public void setTimeBgRadius(float radius) {
        mTimeBgRadius = radius;
    }

    public void setIsShowTimeBgDivisionLine(boolean isShow) {
        isShowTimeBgDivisionLine = isShow;
    }

    public void setTimeBgDivisionLineColor(int color) {
        mTimeBgDivisionLinePaint.setColor(color);
    }

    public void setTimeBgDivisionLineSize(float size) {
        mTimeBgDivisionLinePaint.setStrokeWidth(size);
    }

    public void setIsShowTimeBgBorder(boolean isShow) {
        isShowTimeBgBorder = isShow;
    }

    public void setTimeBgBorderColor(int color) {
        mTimeBgBorderPaint.setColor(color);
    }

    public void setTimeBgBorderSize(float size) {
        mTimeBgBorderPaint.setStrokeWidth(size);
    }

    public void setTimeBgBorderRadius(float radius) {
        mTimeBgBorderRadius = radius;
    }

    @Override
    protected float fieldWidth(String text) {
        float padded = super.fieldWidth(text) + super.fieldHeight() / 2f;
        return Math.max(mTimeBgSize, padded);
    }

    @Override
    protected float fieldHeight() {
        return Math.max(mTimeBgSize, super.fieldHeight());
    }

    @Override
    protected void drawFieldBackground(Canvas canvas, float left, float top, float width, float height) {
        RectF box = new RectF(left, top, left + width, top + height);
        canvas.drawRoundRect(box, mTimeBgRadius, mTimeBgRadius, mTimeBgPaint);
        if (isShowTimeBgBorder) {
            canvas.drawRoundRect(box, mTimeBgBorderRadius, mTimeBgBorderRadius, mTimeBgBorderPaint);
        }
        if (isShowTimeBgDivisionLine) {
            float middle = top + height / 2f;
            canvas.drawLine(left, middle, left + width, middle, mTimeBgDivisionLinePaint);
        }
    }
}
