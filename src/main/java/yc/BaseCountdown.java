package yc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.pridarix.lormevio.R;

/**
 * The drawing engine of CountdownView: holds the shown fields (day, hour, minute, second,
 * millisecond) with which of them are shown, and draws them in one line as two-digit numbers
 * (the millisecond as three, days as they are), each followed by its suffix ("suffix" between
 * fields when no per-field suffix is set).
 */
public class BaseCountdown {

    public int mDay;
    public int mHour;
    public int mMinute;
    public int mSecond;
    public int mMillisecond;
    public boolean isShowDay;
    public boolean isShowHour = true;
    public boolean isShowMinute = true;
    public boolean isShowSecond = true;
    public boolean isShowMillisecond;
    public boolean isConvertDaysToHours;
    public boolean mHasSetIsShowDay;
    public boolean mHasSetIsShowHour;

    protected Context mContext;
    protected final Paint mTimeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSuffixTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String mSuffix = ":";
    protected final String[] mSuffixes = new String[5];
    /** Left and right margins of the day, hour, minute, second and millisecond suffixes. */
    protected final float[] mSuffixMargins = new float[10];
    protected int mSuffixGravity = Gravity.CENTER_VERTICAL;
    protected float mLeft;
    protected float mTop;
    protected int mViewHeight;
    private int mLastDayLength;

    public void initStyleAttr(Context context, TypedArray typedArray) {
        mContext = context;
        isConvertDaysToHours = typedArray.getBoolean(R.styleable.CountdownView_isConvertDaysToHours, false);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        mTimeTextPaint.setTextSize(size);
        mSuffixTextPaint.setTextSize(size);
        mTimeTextPaint.setColor(Color.BLACK);
        mSuffixTextPaint.setColor(Color.BLACK);
    }

    public void initialize() {
        mTimeTextPaint.setTextAlign(Paint.Align.LEFT);
        mSuffixTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Called before a relayout; the sizes are measured from the paints on each call. */
    public void reLayout() {
    }

    public void setTimes(int day, int hour, int minute, int second, int millisecond) {
        mDay = day;
        mHour = hour;
        mMinute = minute;
        mSecond = second;
        mMillisecond = millisecond;
    }

    /** Sets which fields are shown; true when that changed. */
    public boolean refTimeShow(boolean isShowDay, boolean isShowHour, boolean isShowMinute, boolean isShowSecond, boolean isShowMillisecond) {
        boolean changed = this.isShowDay != isShowDay || this.isShowHour != isShowHour || this.isShowMinute != isShowMinute
                || this.isShowSecond != isShowSecond || this.isShowMillisecond != isShowMillisecond;
        this.isShowDay = isShowDay;
        this.isShowHour = isShowHour;
        this.isShowMinute = isShowMinute;
        this.isShowSecond = isShowSecond;
        this.isShowMillisecond = isShowMillisecond;
        return changed;
    }

    /** Unless set explicitly, the day shows only while there are days and the hour while there are hours or days. */
    public boolean handlerAutoShowTime() {
        boolean changed = false;
        if (!mHasSetIsShowDay && isShowDay != (mDay > 0)) {
            isShowDay = mDay > 0;
            changed = true;
        }
        if (!mHasSetIsShowHour && isShowHour != (mDay > 0 || mHour > 0)) {
            isShowHour = mDay > 0 || mHour > 0;
            changed = true;
        }
        return changed;
    }

    /** The day text widens past two digits above 99 days: true when the width changes. */
    public boolean handlerDayLargeNinetyNine() {
        if (!isShowDay) return false;
        int length = String.valueOf(mDay).length();
        boolean changed = length != mLastDayLength;
        mLastDayLength = length;
        return changed;
    }

    public void setTimeTextSize(float textSize) {
        if (textSize > 0) mTimeTextPaint.setTextSize(textSize);
    }

    public void setTimeTextColor(int textColor) {
        mTimeTextPaint.setColor(textColor);
    }

    public void setTimeTextBold(boolean isBold) {
        mTimeTextPaint.setFakeBoldText(isBold);
    }

    public void setTimeTextTypeface(Typeface typeface) {
        mTimeTextPaint.setTypeface(typeface);
    }

    public void setSuffixTextSize(float textSize) {
        if (textSize > 0) mSuffixTextPaint.setTextSize(textSize);
    }

    public void setSuffixTextColor(int textColor) {
        mSuffixTextPaint.setColor(textColor);
    }

    public void setSuffixTextBold(boolean isBold) {
        mSuffixTextPaint.setFakeBoldText(isBold);
    }

    /** The text drawn between fields that have no suffix of their own. */
    public void setSuffix(String suffix) {
        mSuffix = suffix == null ? "" : suffix;
    }

    /** Per-field suffixes (null keeps the present one); true when any was set. */
    public boolean setSuffixes(String day, String hour, String minute, String second, String millisecond) {
        String[] given = {day, hour, minute, second, millisecond};
        boolean changed = false;
        for (int i = 0; i < given.length; i++) {
            if (given[i] != null) {
                mSuffixes[i] = given[i];
                changed = true;
            }
        }
        return changed;
    }

    public void setSuffixLRMargin(float margin) {
        java.util.Arrays.fill(mSuffixMargins, margin);
    }

    /** Suffix margins in the order day left/right, hour left/right, minute left/right, second left/right, millisecond left; null keeps one. */
    public boolean setSuffixMargin(Float dayLeft, Float dayRight, Float hourLeft, Float hourRight, Float minuteLeft,
                                   Float minuteRight, Float secondLeft, Float secondRight, Float millisecondLeft) {
        Float[] given = {dayLeft, dayRight, hourLeft, hourRight, minuteLeft, minuteRight, secondLeft, secondRight, millisecondLeft};
        boolean changed = false;
        for (int i = 0; i < given.length; i++) {
            if (given[i] != null) {
                mSuffixMargins[i] = given[i];
                changed = true;
            }
        }
        return changed;
    }

    public void setSuffixGravity(int suffixGravity) {
        mSuffixGravity = suffixGravity;
    }

    /** True when the setting changed (the caller then recomputes the fields). */
    public boolean setConvertDaysToHours(boolean isConvertDaysToHours) {
        if (this.isConvertDaysToHours == isConvertDaysToHours) return false;
        this.isConvertDaysToHours = isConvertDaysToHours;
        return true;
    }

    /** The shown fields as text, with the index of their suffix (0 day ... 4 millisecond). */
    private String[] fieldTexts() {
        return new String[]{
                isShowDay ? String.valueOf(mDay) : null,
                isShowHour ? twoDigits(mHour) : null,
                isShowMinute ? twoDigits(mMinute) : null,
                isShowSecond ? twoDigits(mSecond) : null,
                isShowMillisecond ? String.format(java.util.Locale.US, "%03d", mMillisecond) : null};
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** The suffix after field i, or null after the last shown field without its own suffix. */
    private String suffixAfter(String[] texts, int i) {
        if (mSuffixes[i] != null) return mSuffixes[i];
        for (int j = i + 1; j < texts.length; j++) {
            if (texts[j] != null) return mSuffix;
        }
        return null;
    }

    /** Width of field i's box; the background engine widens it. */
    protected float fieldWidth(String text) {
        return mTimeTextPaint.measureText(text);
    }

    protected float fieldHeight() {
        Paint.FontMetrics fm = mTimeTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public int getAllContentWidth() {
        String[] texts = fieldTexts();
        float width = 0;
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) continue;
            width += fieldWidth(texts[i]);
            String suffix = suffixAfter(texts, i);
            if (suffix != null) {
                width += mSuffixTextPaint.measureText(suffix) + mSuffixMargins[i * 2] + (i < 4 ? mSuffixMargins[i * 2 + 1] : 0);
            }
        }
        return (int) Math.ceil(width);
    }

    public int getAllContentHeight() {
        return (int) Math.ceil(fieldHeight());
    }

    /** Places the content: centred in the view when the view is larger, else from its padding. */
    public void onMeasure(View view, int viewWidth, int viewHeight, int allContentWidth, int allContentHeight) {
        mLeft = viewWidth > allContentWidth + view.getPaddingLeft() + view.getPaddingRight()
                ? (viewWidth - allContentWidth) / 2f : view.getPaddingLeft();
        mTop = viewHeight > allContentHeight + view.getPaddingTop() + view.getPaddingBottom()
                ? (viewHeight - allContentHeight) / 2f : view.getPaddingTop();
        mViewHeight = viewHeight;
    }

    /** Draws field i's box behind its text; nothing here (plain mode). */
    protected void drawFieldBackground(Canvas canvas, float left, float top, float width, float height) {
    }

    public void onDraw(Canvas canvas) {
        String[] texts = fieldTexts();
        float height = fieldHeight();
        Paint.FontMetrics fm = mTimeTextPaint.getFontMetrics();
        float baseline = mTop - fm.ascent;
        float x = mLeft;
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) continue;
            float width = fieldWidth(texts[i]);
            drawFieldBackground(canvas, x, mTop, width, height);
            canvas.drawText(texts[i], x + (width - mTimeTextPaint.measureText(texts[i])) / 2f, baseline, mTimeTextPaint);
            x += width;
            String suffix = suffixAfter(texts, i);
            if (suffix != null) {
                x += mSuffixMargins[i * 2];
                Paint.FontMetrics sfm = mSuffixTextPaint.getFontMetrics();
                float suffixBaseline = (mSuffixGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? mTop - sfm.ascent
                        : (mSuffixGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? baseline
                        : mTop + height / 2f - (sfm.ascent + sfm.descent) / 2f;
                canvas.drawText(suffix, x, suffixBaseline, mSuffixTextPaint);
                x += mSuffixTextPaint.measureText(suffix) + (i < 4 ? mSuffixMargins[i * 2 + 1] : 0);
            }
        }
    }
}
