/*
 * Lays out three equal-width wheels in a horizontal row and keeps them consistent. Each year
 * change goes to the month wheel and, together with the month, to the day wheel, so the day range
 * matches the chosen month. Each month change refreshes the day wheel. After each cascade the
 * listener gets the date as the three wheels currently hold it. The month and day wheels are
 * seeded from the year wheel before any selection listener is wired.
 */
package com.brabevia.datepicker.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.brabevia.datepicker.R;

/**
 * Date wheels side by side: year, month and day, in the order the {@code showDatePickerType} attribute names ("DMY",
 * "MDY"; year-month-day otherwise). The day wheel follows the chosen year and month; the listener hears each change.
 */
public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private final YearPicker yearPicker;
    private final MonthPicker monthPicker;
    private final DayPicker dayPicker;
    /**
     * Null until setOnDateSelectedListener is called; notifyDateSelected skips the call while it
     * is null.
     */
    private OnDateSelectedListener onDateSelectedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        String type = null;
        if (attrs != null) {
            // The attribute is read only when attrs exist, so a picker built in code keeps a null
            // type and gets the year-month-day order.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DatePicker);
            type = array.getString(R.styleable.DatePicker_showDatePickerType);
            array.recycle();
        }
        // Only the year wheel receives attrs; the month and day wheels are built from the context
        // alone.
        yearPicker = new YearPicker(context, attrs);
        monthPicker = new MonthPicker(context);
        dayPicker = new DayPicker(context);
        // Calling equalsIgnoreCase on the literal tolerates a null type and also accepts lowercase
        // values such as "dmy".
        if ("DMY".equalsIgnoreCase(type)) {
            addWheels(dayPicker, monthPicker, yearPicker);
        } else if ("MDY".equalsIgnoreCase(type)) {
            addWheels(monthPicker, dayPicker, yearPicker);
        } else {
            addWheels(yearPicker, monthPicker, dayPicker);
        }
        // Seeds the dependent wheels before any scroll: if the year wheel starts on 2024 and the
        // month on 2, the day wheel gets 29 days.
        monthPicker.setYear(yearPicker.getSelectedYear());
        dayPicker.setMonth(yearPicker.getSelectedYear(), monthPicker.getSelectedMonth());
        yearPicker.setOnYearSelectedListener(year -> {
            // Month goes first, then the day wheel reads the month wheel's selection after
            // setYear, and notify runs last so the listener sees the updated values.
            monthPicker.setYear(year);
            dayPicker.setMonth(year, monthPicker.getSelectedMonth());
            notifyDateSelected();
        });
        monthPicker.setOnMonthSelectedListener(month -> {
            dayPicker.setMonth(yearPicker.getSelectedYear(), monthPicker.getSelectedMonth());
            notifyDateSelected();
        });
        dayPicker.setOnDaySelectedListener(day -> notifyDateSelected());
    }

    private void addWheels(View... wheels) {
        for (View wheel : wheels) {
            // Zero width with weight 1 splits the row's width equally among the wheels.
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void notifyDateSelected() {
        // Reads all three wheels through the getters instead of using the changed value alone.
        if (onDateSelectedListener != null) onDateSelectedListener.onDateSelected(getYear(), getMonth(), getDay());
    }

    /** Sets the listener; {@code dayIndicatorText} is shown beside the selected day. */
    public void setOnDateSelectedListener(OnDateSelectedListener listener, String dayIndicatorText) {
        this.onDateSelectedListener = listener;
        // Each call replaces the previous listener and passes the indicator text to the day wheel.
        dayPicker.setIndicatorText(dayIndicatorText);
    }

    public int getYear() {
        return yearPicker.getSelectedYear();
    }

    public int getMonth() {
        return monthPicker.getSelectedMonth();
    }

    public int getDay() {
        return dayPicker.getSelectedDay();
    }
}
