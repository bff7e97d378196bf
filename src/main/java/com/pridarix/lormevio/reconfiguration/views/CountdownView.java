/*
 * Draws a countdown of days, hours, minutes, seconds and milliseconds, delegating measuring,
 * drawing and styling to an engine that is a plain or background variant chosen once from the XML
 * attributes. start creates a CustomCountDownTimer whose ticks go to onTick. onTick stores the
 * remaining time, splits it into units for the engine, fires the optional interval callback and
 * then redraws or relayouts; the timer's finish clears the display and notifies the end listener.
 * applyConfig changes style at runtime and restarts the countdown from the stored remaining time
 * when the set of visible units changes. The timer is stopped when the view is detached.
 */
package com.pridarix.lormevio.reconfiguration.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pridarix.lormevio.R;

import cn.iwgang.countdownview.DynamicConfig;
import cn.iwgang.countdownview.CustomCountDownTimer;
import yc.BackgroundCountdown;
import yc.BaseCountdown;

public class CountdownView extends View {

    public interface OnCountdownEndListener {
        void onFinish(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        /**
         * @param cv            CountdownView
         * @param remainingTime 剩余时间  ms
         */
        void onInterval(CountdownView cv, long remainingTime);
    }

    /**
     * Fixed at construction; when false the engine is a BackgroundCountdown and applyConfig also
     * applies background settings.
     */
    private boolean                   isPlainMode;
    /**
     * Replaced by every successful start; pause, resume and stopTimer do nothing while it is null.
     */
    private CustomCountDownTimer      timer;
    /**
     * Last value passed to onTick, not decremented between ticks; restarts after a change of
     * visible units begin from it.
     */
    private long                      remainTime;
    private BaseCountdown             engine;
    private OnCountdownEndListener    onEndListener;
    private OnCountdownIntervalListener onIntervalListener;
    /**
     * Interval callback spacing in ms; zero or negative disables the callback.
     */
    private long                      intervalMillis;
    /**
     * Remaining time at the last interval report; 0 means no baseline yet, and start sets it back
     * to 0.
     */
    private long                      lastReportedTime;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);

        // The styleable value at index 1, default true, picks the engine; the engine then reads
        // its own attributes before the array is recycled, and initialize runs only after that.
        isPlainMode = typedArray.getBoolean(1, true);
        engine = isPlainMode ? new BaseCountdown() : new BackgroundCountdown();
        engine.initStyleAttr(context, typedArray);
        typedArray.recycle();
        engine.initialize();
    }

    /**
     * dimension 1 means width, anything else height. In EXACTLY mode the larger of the spec size
     * and the content size wins, so an exact 100 px with 120 px of content measures 120; in
     * AT_MOST and UNSPECIFIED it is content plus the padding on that axis, without capping at the
     * AT_MOST limit.
     */
    private int measureDimension(int dimension, int defSize, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);

        int result;
        if (mode == View.MeasureSpec.EXACTLY) {
            result = Math.max(defSize, size);
        } else {
            if (dimension == 1) {
                result = getPaddingLeft() + getPaddingRight() + defSize;
            } else {
                result = getPaddingTop() + getPaddingBottom() + defSize;
            }
        }

        return result;
    }

    /**
     * The engine recomputes its content size first so the requestLayout pass measures the new
     * width and height.
     */
    private void updateLayout() {
        engine.reLayout();
        requestLayout();
    }

    /**
     * Splits ms into units: 90061001 ms gives 1 day, 1 h, 1 min, 1 s, 1 ms; with days converted to
     * hours, day stays 0 and hour becomes 25.
     */
    private void updateTimeDisplay(long remainTime) {
        int day = 0;
        int hour = (int) (remainTime / (60 * 60 * 1000));
        if (!engine.isConvertDaysToHours) {
            day = (int) (remainTime / (24 * 60 * 60 * 1000));
            hour = (int) (remainTime % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        }
        engine.setTimes(day,
                hour,
                (int) (remainTime % (60 * 60 * 1000) / (60 * 1000)),
                (int) (remainTime % (60 * 1000) / 1000),
                (int) (remainTime % 1000));
    }

    /**
     * Zeroes the shown units and redraws without a relayout; remainTime is left unchanged.
     */
    public void clearTime() {
        engine.setTimes(0, 0, 0, 0, 0);
        invalidate();
    }

    /**
     * Marks day and hour as explicitly set and restarts from remainTime only when refTimeShow
     * reports a change; with remainTime 0, start returns without running.
     */
    @Deprecated
    public void setFlagsAndRestart(boolean needDay, boolean needHour, boolean needMinute, boolean needSecond, boolean needMillisecond) {
        engine.mHasSetIsShowDay = true;
        engine.mHasSetIsShowHour = true;
        if (engine.refTimeShow(needDay, needHour, needMinute, needSecond, needMillisecond)) {
            start(remainTime);
        }
    }

    /**
     * 可通过 {@code DynamicConfig}对CountdownView进行个性化配置修改并自动生效。<p>
     *
     * @param config 待修改的属性
     */
    public void applyConfig(DynamicConfig config) {
        if (config == null) return;

        // Each setting below raises one of these. Size, bold, suffix and visibility changes need a
        // relayout, while colour, radius and division-line changes need only a redraw; at the end
        // a relayout takes precedence over a plain redraw.
        boolean requestLayout = false;
        boolean invalidate = false;
        boolean timeChange = false;

        Float suffixGravityKeyTemp = config.getTimeTextSize();
        if (suffixGravityKeyTemp != null) {
            engine.setTimeTextSize(suffixGravityKeyTemp);
            requestLayout = true;
        }

        Float timeTextFontKeyTemp = config.getSuffixTextSize();
        if (timeTextFontKeyTemp != null) {
            engine.setSuffixTextSize(timeTextFontKeyTemp);
            requestLayout = true;
        }

        Integer timeTextColorKeyTemp = config.getTimeTextColor();
        if (timeTextColorKeyTemp != null) {
            engine.setTimeTextColor(timeTextColorKeyTemp);
            invalidate = true;
        }

        Integer timeBgColorKeyTemp = config.getSuffixTextColor();
        if (timeBgColorKeyTemp != null) {
            engine.setSuffixTextColor(timeBgColorKeyTemp);
            invalidate = true;
        }

        Boolean isShowDayKeyTemp = config.isTimeTextBold();
        if (isShowDayKeyTemp != null) {
            engine.setTimeTextBold(isShowDayKeyTemp);
            requestLayout = true;
        }

        Boolean isShowMillisecondKeyTemp = config.isSuffixTimeTextBold();
        if (isShowMillisecondKeyTemp != null) {
            engine.setSuffixTextBold(isShowMillisecondKeyTemp);
            requestLayout = true;
        }

        String timeBgResKeyTemp = config.getSuffix();
        // A null or empty suffix is ignored rather than clearing the current one.
        if (!TextUtils.isEmpty(timeBgResKeyTemp)) {
            engine.setSuffix(timeBgResKeyTemp);
            requestLayout = true;
        }

        String dayKeyTemp = config.getSuffixDay();
        String hourKeyTemp = config.getSuffixHour();
        String minuteKeyTemp = config.getSuffixMinute();
        String secondKeyTemp = config.getSuffixSecond();
        String millisecondKeyTemp = config.getSuffixMillisecond();
        // The engine reports whether any of the five suffixes changed, and only a reported change
        // forces a relayout.
        if (engine.setSuffixes(dayKeyTemp, hourKeyTemp, minuteKeyTemp, secondKeyTemp, millisecondKeyTemp)) {
            requestLayout = true;
        }

        Float timeBgRadiusKeyTemp = config.getSuffixLRMargin();
        if (timeBgRadiusKeyTemp != null) {
            engine.setSuffixLRMargin(timeBgRadiusKeyTemp);
            requestLayout = true;
        }

        Float timeBgSizeKeyTemp = config.getSuffixDayLeftMargin();
        Float dayBgSizeKeyTemp = config.getSuffixDayRightMargin();
        Float hourBgSizeKeyTemp = config.getSuffixHourLeftMargin();
        Float minuteBgSizeKeyTemp = config.getSuffixHourRightMargin();
        Float secondBgSizeKeyTemp = config.getSuffixMinuteLeftMargin();
        Float millisecondBgSizeKeyTemp = config.getSuffixMinuteRightMargin();
        Float suffixKeyTemp = config.getSuffixSecondLeftMargin();
        Float suffixMillisecondKeyTemp = config.getSuffixSecondRightMargin();
        Float suffixTextSizeKeyTemp = config.getSuffixMillisecondLeftMargin();
        if (engine.setSuffixMargin(timeBgSizeKeyTemp
                , dayBgSizeKeyTemp
                , hourBgSizeKeyTemp
                , minuteBgSizeKeyTemp
                , secondBgSizeKeyTemp
                , millisecondBgSizeKeyTemp
                , suffixKeyTemp
                , suffixMillisecondKeyTemp
                , suffixTextSizeKeyTemp)) {
            requestLayout = true;
        }

        Integer suffixColorKeyTemp = config.getSuffixGravity();
        if (suffixColorKeyTemp != null) {
            engine.setSuffixGravity(suffixColorKeyTemp);
            requestLayout = true;
        }

        Boolean isShowDayFlagKeyTemp = config.isShowDay();
        Boolean isShowHourFlagKeyTemp = config.isShowHour();
        Boolean isShowMinuteFlagKeyTemp = config.isShowMinute();
        Boolean isShowSecondFlagKeyTemp = config.isShowSecond();
        Boolean isShowMillisecondFlagKeyTemp = config.isShowMillisecond();
        // Any one flag present triggers this block; unspecified units keep the engine's current
        // visibility, and the explicit-set markers for day and hour are cleared when their flag is
        // absent.
        if (isShowDayFlagKeyTemp != null ||
                isShowHourFlagKeyTemp != null ||
                isShowMinuteFlagKeyTemp != null ||
                isShowSecondFlagKeyTemp != null ||
                isShowMillisecondFlagKeyTemp != null) {
            boolean needDay = engine.isShowDay, needHour = engine.isShowHour;
            boolean needMinute = engine.isShowMinute, needSecond = engine.isShowSecond;
            boolean needMillisecond = engine.isShowMillisecond;

            if (isShowDayFlagKeyTemp != null) {
                needDay = isShowDayFlagKeyTemp;
                engine.mHasSetIsShowDay = true;
            } else {
                engine.mHasSetIsShowDay = false;
            }

            if (isShowHourFlagKeyTemp != null) {
                needHour = isShowHourFlagKeyTemp;
                engine.mHasSetIsShowHour = true;
            } else {
                engine.mHasSetIsShowHour = false;
            }

            if (isShowMinuteFlagKeyTemp != null) {
                needMinute = isShowMinuteFlagKeyTemp;
            }

            if (isShowSecondFlagKeyTemp != null) {
                needSecond = isShowSecondFlagKeyTemp;
            }

            if (isShowMillisecondFlagKeyTemp != null) {
                needMillisecond = isShowMillisecondFlagKeyTemp;
            }

            // A change of visible units restarts the timer because start picks the tick interval
            // from millisecond visibility: 10 ms when shown, 1000 ms otherwise.
            if (engine.refTimeShow(needDay, needHour, needMinute, needSecond, needMillisecond)) {
                start(remainTime);
            }

            requestLayout = true;
        }

        DynamicConfig.BackgroundInfo newTimeStyle = config.getBackgroundInfo();
        // The cast holds because the constructor builds a BackgroundCountdown exactly when
        // isPlainMode is false; in plain mode background settings are ignored.
        if (!isPlainMode && newTimeStyle != null) {
            BackgroundCountdown plainModeTemp = (BackgroundCountdown) engine;

            Float timeBgStrokeWidthKeyTemp = newTimeStyle.getSize();
            if (timeBgStrokeWidthKeyTemp != null) {
                plainModeTemp.setTimeBgSize(timeBgStrokeWidthKeyTemp);
                requestLayout = true;
            }

            Integer timeBgStrokeColorKeyTemp = newTimeStyle.getColor();
            if (timeBgStrokeColorKeyTemp != null) {
                plainModeTemp.setTimeBgColor(timeBgStrokeColorKeyTemp);
                invalidate = true;
            }

            Float timeTextPaddingKeyTemp = newTimeStyle.getRadius();
            if (timeTextPaddingKeyTemp != null) {
                plainModeTemp.setTimeBgRadius(timeTextPaddingKeyTemp);
                invalidate = true;
            }

            Boolean isShowTimeBgBorderKeyTemp = newTimeStyle.isShowTimeBgDivisionLine();
            if (isShowTimeBgBorderKeyTemp != null) {
                plainModeTemp.setIsShowTimeBgDivisionLine(isShowTimeBgBorderKeyTemp);
                // Colour and size of the division line are applied only when it is being turned
                // on; values sent while turning it off are dropped.
                if (isShowTimeBgBorderKeyTemp) {
                    Integer timeBgBorderColorKeyTemp = newTimeStyle.getDivisionLineColor();
                    if (timeBgBorderColorKeyTemp != null) {
                        plainModeTemp.setTimeBgDivisionLineColor(timeBgBorderColorKeyTemp);
                    }

                    Float timeBgBorderWidthKeyTemp = newTimeStyle.getDivisionLineSize();
                    if (timeBgBorderWidthKeyTemp != null) {
                        plainModeTemp.setTimeBgDivisionLineSize(timeBgBorderWidthKeyTemp);
                    }
                }

                invalidate = true;
            }

            Boolean isShowTimeBgDividerLineKeyTemp = newTimeStyle.isShowTimeBgBorder();
            if (isShowTimeBgDividerLineKeyTemp != null) {
                plainModeTemp.setIsShowTimeBgBorder(isShowTimeBgDividerLineKeyTemp);
                if (isShowTimeBgDividerLineKeyTemp) {
                    Integer timeBgDividerLineColorKeyTemp = newTimeStyle.getBorderColor();
                    if (timeBgDividerLineColorKeyTemp != null) {
                        plainModeTemp.setTimeBgBorderColor(timeBgDividerLineColorKeyTemp);
                    }

                    Float timeBgDividerLineSizeKeyTemp = newTimeStyle.getBorderSize();
                    if (timeBgDividerLineSizeKeyTemp != null) {
                        plainModeTemp.setTimeBgBorderSize(timeBgDividerLineSizeKeyTemp);
                    }

                    Float timeBgDividerPaddingKeyTemp = newTimeStyle.getBorderRadius();
                    if (timeBgDividerPaddingKeyTemp != null) {
                        plainModeTemp.setTimeBgBorderRadius(timeBgDividerPaddingKeyTemp);
                    }
                }

                // Unlike the division line, changing the border triggers a relayout.
                requestLayout = true;
            }


        }

        Boolean reCalculateTimeKeyTemp = config.isConvertDaysToHours();
        // setConvertDaysToHours returns whether the mode actually changed, and only then is the
        // display recomputed.
        if (reCalculateTimeKeyTemp != null && engine.setConvertDaysToHours(reCalculateTimeKeyTemp)) {
            timeChange = true;
        }

        //  如果时间发生了变化，先去手动刷新一次时间再修改
        if (timeChange) {
            // The shown day and hour were split under the old mode, so they are recomputed from
            // the stored remaining time before the relayout.
            updateTimeDisplay(getRemainTime());
            requestLayout = true;
        }

        if (requestLayout) {
            updateLayout();
        } else if (invalidate) {
            invalidate();
        }
    }

    public void pause() {
        if (timer != null) {
            timer.pause();
        }
    }

    /**
     * Return the day count
     *
     * @return the day count
     */
    public int getDay() {
        // The getters return the units last pushed to the engine, not a fresh split of remainTime.
        return engine.mDay;
    }

    /**
     * Return the hour count
     *
     * @return the hour count
     */
    public int getHour() {
        return engine.mHour;
    }

    /**
     * Return the minute count
     *
     * @return the minute count
     */
    public int getMinute() {
        return engine.mMinute;
    }

    public long getRemainTime() {
        return remainTime;
    }

    /**
     * Return the second count
     *
     * @return the second count
     */
    public int getSecond() {
        return engine.mSecond;
    }

    public void resume() {
        if (timer != null) {
            timer.restart();
        }
    }

    /**
     * 设置间隔回调
     *
     * @param mIntervalMillis  毫秒  指定 每间隔多长时间回调一次。小于等于0则不回调
     * @param intervalListener 间隔回调
     */
    public void setIntervalListener(long mIntervalMillis, OnCountdownIntervalListener intervalListener) {
        intervalMillis = mIntervalMillis;
        onIntervalListener = intervalListener;
    }

    /**
     * A duration of zero or less returns at once, leaving any running timer as it is. Otherwise
     * the old timer is stopped first so only the new timer calls onTick.
     */
    public void start(long durationMillis) {
        // 必须大于0
        if (durationMillis <= 0)
            return;
        lastReportedTime = 0;
        if (this.timer != null) {
            this.timer.stop();
            this.timer = null;
        }

        long countdownInterval = 1000L;
        if (engine.isShowMillisecond) {
            // With milliseconds shown, the full duration is pushed to the display immediately,
            // before the timer starts.
            countdownInterval = 10L;
            onTick(durationMillis);
        }

        (this.timer = new CustomCountDownTimer(durationMillis, countdownInterval) {
            @Override
            public void onFinish() {
                // The display is zeroed before the end listener runs, so the listener sees all
                // units at 0.
                CountdownView.this.clearTime();
                if (onEndListener != null)
                    onEndListener.onFinish(CountdownView.this);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                CountdownView.this.onTick(millisUntilFinished);
            }
        }).start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * Public, and also called directly by start. Example with intervalMillis 5000 and ticks from
     * 60000 every 1000: the 60000 tick sets the baseline, the 55000 tick reports and becomes the
     * new baseline, and the next report comes at 50000.
     */
    public void onTick(long millisUntilFinished) {
        remainTime = millisUntilFinished;
        updateTimeDisplay(remainTime);
        // 配置了间隔回调,则回调一次,该回调依赖onIntervalListener存在
        if (intervalMillis > 0 && onIntervalListener != null) {
            // 初始赋值，记录第一次计数的值
            if (lastReportedTime == 0) {
                lastReportedTime = remainTime;
            } else {
                // 距上次回调已过去至少 intervalMillis 时才回调
                if (lastReportedTime >= remainTime + intervalMillis) {
                    lastReportedTime = remainTime;
                    onIntervalListener.onInterval(this, remainTime);
                }
            }
        }
        // Either engine check returning true leads to a full engine relayout and remeasure;
        // otherwise only a redraw is requested.
        if (engine.handlerAutoShowTime() || engine.handlerDayLargeNinetyNine()) {
            updateLayout();
        } else {
            invalidate();
        }
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onEndListener = onCountdownEndListener;
    }

    /**
     * 改变时间文字字体
     */
    public void setTimeTextTypeface(Typeface typeface) {
        // No redraw is requested here, so the new typeface shows on the next draw, such as the
        // next tick.
        engine.setTimeTextTypeface(typeface);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once the view leaves the window; the timer reference is kept, so resume
        // still reaches it.
        stopTimer();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        engine.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Content size comes from the engine, and the final measured size is handed back to the
        // engine's onMeasure along with it.
        int contentWidth = engine.getAllContentWidth();
        int contentHeight = engine.getAllContentHeight();

        int width = measureDimension(1, contentWidth, widthMeasureSpec);
        int height = measureDimension(2, contentHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);

        engine.onMeasure(this, width, height, contentWidth, contentHeight);
    }

}
