package com.brabevia.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevia.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择月份的轮选择器
 */
public class MonthPicker extends WheelPicker<String> {
    /** 最大月份 */
    private static int maxMonth = 12;

    /** 最小月份 */
    private static int minMonth = 1;

    /** 开始的月份 */
    private int startMonth = minMonth;

    /** 结束的月份 */
    private int endMonth = maxMonth;

    /** 选择的月份 */
    private int selectedMonth;

    /** 月份选择监听 */
    private MonthSelectedListener monthSelectedListener;

    /** 最大年 */
    private int maxYear;

    /** 最大日期 */
    private long maxDate;

    /** 最小日期 */
    private long minDate;

    /** 最小年 */
    private int minYear;

    /** 年份 */
    private int year;

    /**
     * Instantiates a new Month picker.
     *
     * @param context the context 上下文
     */
    public MonthPicker(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Month picker.
     *
     * @param context the context 上下文
     * @param attrs the attrs 参数
     */
    public MonthPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Month picker.
     *
     * @param context the context 上下文
     * @param attrs the attrs 参数
     * @param defStyleAttr the defStyleAttr
     */
    public MonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sizes each item's width from the longest month name, the widest label this width is
        // measured against.
        setItemMaximumWidthText("September");

        // Pads numbers to at least two integer digits, so 3 is formatted as 03.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);

        Calendar.getInstance().clear();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 numbering used everywhere in
        // this class.
        selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        // The list must exist before selecting, because selectMonth turns a month into a list
        // position by subtracting startMonth.
        populateMonths();

        selectMonth(selectedMonth, false);

        setOnWheelChangeListener(new OnWheelChangeListener<String>() {

            @Override
            public void onWheelSelected(String data, int position) {
                // Maps the displayed English name back to 1 to 12. These names must match the
                // strings built in populateMonths exactly. Any other string leaves selectedMonth
                // unchanged.
                switch (data) {
                    case "January":
                        selectedMonth = 1;
                        break;
                    case "February":
                        selectedMonth = 2;
                        break;
                    case "March":
                        selectedMonth = 3;
                        break;
                    case "April":
                        selectedMonth = 4;
                        break;
                    case "May":
                        selectedMonth = 5;
                        break;
                    case "June":
                        selectedMonth = 6;
                        break;
                    case "July":
                        selectedMonth = 7;
                        break;
                    case "August":
                        selectedMonth = 8;
                        break;
                    case "September":
                        selectedMonth = 9;
                        break;
                    case "October":
                        selectedMonth = 10;
                        break;
                    case "November":
                        selectedMonth = 11;
                        break;
                    case "December":
                        selectedMonth = 12;
                        break;
                    default:
                        break;
                }
                if (monthSelectedListener != null) {
                    // The listener receives the month name, not its number. Callers wanting the
                    // number read getSelectedMonth, which was set just above.
                    monthSelectedListener.onMonthSelected(data);
                }
            }

        });
    }

    /**
     * Populate months.
     */
    public void populateMonths() {

        List<String> monthList = new ArrayList<>();

        // The range is inclusive. If startMonth is greater than endMonth, the list is empty.
        for (int month = this.startMonth; month <= this.endMonth; month++) {
            String monthShort;
            switch (month) {
                case 1:
                    monthShort = "January";
                    break;

                case 2:
                    monthShort = "February";
                    break;

                case 3:
                    monthShort = "March";
                    break;

                case 4:
                    monthShort = "April";
                    break;

                case 5:
                    monthShort = "May";
                    break;

                case 6:
                    monthShort = "June";
                    break;

                case 7:
                    monthShort = "July";
                    break;

                case 8:
                    monthShort = "August";
                    break;

                case 9:
                    monthShort = "September";
                    break;

                case 10:
                    monthShort = "October";
                    break;

                case 11:
                    monthShort = "November";
                    break;

                case 12:
                    monthShort = "December";
                    break;

                // Values outside 1 to 12 are skipped rather than added.
                default:
                    continue;

            }

            monthList.add(monthShort);
        }
        setDataList(monthList);
    }


    /**
     * Gets selected month.
     *
     * @return the selected month 选择的月份
     */
    public int getSelectedMonth() {
        return selectedMonth;
    }

    /**
     * Sets max date.
     *
     * @param maxDate the max date 最大日期
     */
    public void setMaxDate(long maxDate) {
        // Only the year is cached here; setYear reads the month from maxDate later. The year comes
        // from the default time zone's calendar.
        this.maxDate = maxDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.maxDate);
        maxYear = calendar.get(Calendar.YEAR);
    }

    /**
     * Sets min date.
     *
     * @param minDate the min date 最小日期
     */
    public void setMinDate(long minDate) {
        this.minDate = minDate;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.minDate);
        minYear = calendar.get(Calendar.YEAR);
    }

    /**
     * Sets on month selected listener.
     *
     * @param monthSelectedListener the month selected listener 监听
     */
    public void setOnMonthSelectedListener(MonthSelectedListener monthSelectedListener) {
        this.monthSelectedListener = monthSelectedListener;
    }

    /**
     * Sets selected month.
     *
     * @param selectedMonth the selected month 选定的月份
     */
    public void setSelectedMonth(int selectedMonth) {
        selectMonth(selectedMonth, true);
    }

    /**
     * Sets year.
     *
     * @param year the year 选定的年份
     */
    public void setYear(int year) {
        this.year = year;

        // The full 1 to 12 range is restored first, so bounds from a previously set year never
        // carry over.
        startMonth = minMonth;
        endMonth = maxMonth;

        // A maxDate of 0 means no upper bound. The range is narrowed only when the year being
        // shown is the year of maxDate. For example, a maxDate in June of that year gives endMonth
        // 6.
        if (maxDate != 0 && maxYear == year) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(maxDate);
            endMonth = calendar.get(Calendar.MONTH) + 1;
        }
        if (minDate != 0 && minYear == year) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(minDate);
            startMonth = calendar.get(Calendar.MONTH) + 1;
        }
        populateMonths();
        // Keeps the selection inside the new range. For example, selectedMonth 9 with a range of 1
        // to 6 becomes 6, and selectedMonth 2 with a range of 4 to 12 becomes 4.
        if (selectedMonth <= endMonth && selectedMonth >= startMonth) {
            selectMonth(selectedMonth, false);
        } else if (selectedMonth > endMonth) {
            selectMonth(endMonth, false);
        } else {
            selectMonth(startMonth, false);
        }
    }


    /**
     * Select month.
     *
     * @param selectedMonth the selected month 选定的月份
     * @param smoothScroll the smooth scroll 是否滑动
     */
    public void selectMonth(int selectedMonth, boolean smoothScroll) {
        // The position is an offset from startMonth, so it depends on the current list. For
        // example, startMonth 4 and month 6 give position 2.
        setCurrentPosition(selectedMonth - startMonth, smoothScroll);
        this.selectedMonth = selectedMonth;
    }

    /**
     * The interface Month selected listener.
     */
    public interface MonthSelectedListener {
        /**
         * On month selected.
         *
         * @param month the month 监听的月份
         */
        void onMonthSelected(String month);
    }
}
