/*
 * Day wheel whose items setMonth rebuilds from Calendar's maximum day of month. The selection is
 * tracked separately, updated by scrolling and clamped when the month gets shorter. It starts on
 * today's date.
 */
package com.brabevia.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevia.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Wheel of the days of one month (1..28/29/30/31 after {@link #setMonth}); the selected day stays in range. */
public class DayPicker extends WheelPicker<Integer> {

    public interface OnDaySelectedListener {
        void onDaySelected(int day);
    }

    /**
     * One-based day; the wheel position is always selectedDay - 1.
     */
    private int selectedDay;
    /**
     * Zero until the first setMonth, so that first call always builds the list.
     */
    private int maxDay;
    private OnDaySelectedListener onDaySelectedListener;

    public DayPicker(Context context) {
        this(context, null);
    }

    public DayPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // "00" sizes the widest label, and the two-digit minimum shows day 1 as "01".
        setItemMaximumWidthText("00");
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);
        Calendar today = Calendar.getInstance();
        // Set before setMonth so that setMonth clamps and positions today's day.
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
        setMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        setOnWheelChangeListener((item, position) -> {
            // Takes the item, which is the day number itself, rather than the position.
            selectedDay = item;
            if (onDaySelectedListener != null) onDaySelectedListener.onDaySelected(item);
        });
    }

    /** Shows the days of this month (1-based) of this year. */
    public void setMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time fields; the month is made zero-based and day 1 avoids rolling,
        // for example, the 31st into March when asked for February.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // An unchanged length skips the rebuild: going from January to March (both 31) keeps the
        // list and the position.
        if (days == maxDay) return;
        maxDay = days;
        List<Integer> list = new ArrayList<>();
        for (int d = 1; d <= days; d++) list.add(d);
        setDataList(list);
        // Clamps to the new length: day 31 moved to April becomes 30, at position 29.
        selectedDay = Math.min(selectedDay, days);
        setCurrentPosition(selectedDay - 1, false);
    }

    public void setSelectedDay(int day) {
        // Clamped to 1..maxDay; maxDay is at least 28 because the constructor has already called
        // setMonth.
        selectedDay = Math.max(1, Math.min(maxDay, day));
        setCurrentPosition(selectedDay - 1, false);
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.onDaySelectedListener = listener;
    }
}
