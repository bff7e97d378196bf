// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry): WheelTime.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A year / month / day picker over the wheels named year, month and day inside the given view
 * (a wheel that the view lacks is added to it). Months are shown as 1..12; a range limits the
 * years, and the months and days of its first and last year.
 */
public class WheelTime {

    /** The format {@link #getTime()} is written in. */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private final View view;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;

    /** type: which of year, month, day, hour, minute, second are shown (only the date is built). */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        yearWheel = wheel("year");
        monthWheel = wheel("month");
        dayWheel = wheel("day");
        // Only year, month and day wheels are built, so flags 3 to 5 of type are never read; the
        // library's WheelTime also builds hour, minute and second wheels and shows them by those
        // flags.
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setTextSize(textSize);
            wheels[i].setVisibility(type == null || type.length <= i || type[i] ? View.VISIBLE : View.GONE);
        }
        yearWheel.setOnItemSelectedListener(index -> refreshMonths());
        monthWheel.setOnItemSelectedListener(index -> refreshDays());
    }

    private WheelView wheel(String name) {
        int id = view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        View found = id == 0 ? null : view.findViewById(id);
        if (found instanceof WheelView) {
            return (WheelView) found;
        }
        WheelView created = new WheelView(view.getContext());
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(created, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return created;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    /** month is 0-based, as in Calendar; values outside the range are clamped into it. */
    public void setPicker(int year, int month, int day) {
        int y = Math.min(Math.max(year, startYear), endYear);
        yearWheel.setAdapter(new Numbers(startYear, endYear));
        yearWheel.setCurrentItem(y - startYear);
        refreshMonths();
        monthWheel.setCurrentItem(Math.max(0, month + 1 - firstMonth(y)));
        refreshDays();
        dayWheel.setCurrentItem(Math.max(0, day - firstDay(y, selectedMonth())));
        refreshDays();
    }

    private int selectedYear() {
        return startYear + yearWheel.getCurrentItem();
    }

    private int selectedMonth() {
        return firstMonth(selectedYear()) + monthWheel.getCurrentItem();
    }

    private int firstMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int firstDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private void refreshMonths() {
        int year = selectedYear();
        int month = selectedMonth();
        int first = firstMonth(year);
        int last = year == endYear ? endMonth : 12;
        monthWheel.setAdapter(new Numbers(first, last));
        monthWheel.setCurrentItem(Math.min(Math.max(month, first), last) - first);
        refreshDays();
    }

    private void refreshDays() {
        int year = selectedYear();
        int month = selectedMonth();
        int day = firstDay(year, month) + dayWheel.getCurrentItem();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int first = firstDay(year, month);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            last = Math.min(last, endDay);
        }
        dayWheel.setAdapter(new Numbers(first, last));
        dayWheel.setCurrentItem(Math.min(Math.max(day, first), last) - first);
    }

    /** The picked date, e.g. "1997-1-1 0:0:0", readable with {@link #dateFormat}. */
    public String getTime() {
        int year = selectedYear();
        int month = selectedMonth();
        int day = firstDay(year, month) + dayWheel.getCurrentItem();
        // The time part is always 0:0:0 here, unlike the library's WheelTime, which reads hour,
        // minute and second from its time wheels.
        return year + "-" + month + "-" + day + " 0:0:0";
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
    }

    public void setItemsVisible(int count) {
        yearWheel.setItemsVisibleCount(count);
        monthWheel.setItemsVisibleCount(count);
        dayWheel.setItemsVisibleCount(count);
    }

    /** The wheels keep their own row spacing. */
    public void setLineSpacingMultiplier(float multiplier) {
    }

    /** The wheels draw no divider lines. */
    public void setDividerColor(int color) {
    }

    public void setTextColorCenter(int color) {
        yearWheel.setTextColorCenter(color);
        monthWheel.setTextColorCenter(color);
        dayWheel.setTextColorCenter(color);
    }

    public void setTextColorOut(int color) {
        yearWheel.setTextColorOut(color);
        monthWheel.setTextColorOut(color);
        dayWheel.setTextColorOut(color);
    }

    private static final class Numbers implements WheelAdapter<String> {
        private final int min;
        private final int max;

        Numbers(int min, int max) {
            this.min = min;
            this.max = Math.max(min, max);
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return String.valueOf(min + index);
        }

        @Override
        public int indexOf(String o) {
            try {
                return Integer.parseInt(o) - min;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
