package com.brabevia.datepicker.date;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.brabevia.datepicker.R;
import com.brabevia.datepicker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 选择年份的轮选择器
 */
public class YearPicker extends WheelPicker<Integer> {

    /** 开始的年份 */
    private int startYear;

    /** 结束的年份 */
    private int endYear;

    /** 选择的年份 */
    private int selectedYear;

    /** 年份改变后的时时监听 */
    private YearSelectedListener yearSelectedListener;

    /**
     * Instantiates a new Year picker.
     *
     * @param context the context 上下文
     */
    public YearPicker(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Year picker.
     *
     * @param context the context 上下文
     * @param attrs the attrs 参数
     */
    public YearPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Year picker.
     *
     * @param context the context 上下文
     * @param attrs the attrs 参数
     * @param defStyleAttr the defStyleAttr
     */
    public YearPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs only when attributes are given. A picker built from code keeps startYear, endYear
        // and selectedYear at 0 until they are set.
        readAttributes(context, attrs);
        setItemMaximumWidthText("0000");
        populateYears();
        // The position is selectedYear minus startYear, so the list must be populated first.
        selectYear(selectedYear, false);

        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer data, int position) {
                // This is the only place the selectedYear field follows the wheel.
                selectedYear = data;
                if (yearSelectedListener != null) {
                    yearSelectedListener.onYearSelected(data);
                }
            }
        });
    }

    /**
     * Populate years.
     */
    private void populateYears() {
        List<Integer> yearList = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            yearList.add(year);
        }
        setDataList(yearList);
    }

    /**
     * Gets year time.
     *
     * @return the year time 年份
     */
    public static String getYearTime() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Four-digit year of the current time in the default time zone.
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Read attributes.
     *
     * @param context the context 上下文
     * @param attrs the attrs 参数
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // The defaults are relative to the current year Y: the selection is Y-25 and the range
        // runs from Y-81 to Y-18, unless startYear or endYear is given in XML.
        selectedYear = Integer.parseInt(getYearTime()) - 25;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.YearPicker);
        startYear = array.getInteger(R.styleable.YearPicker_startYear, Integer.parseInt(getYearTime()) - 81);
        endYear = array.getInteger(R.styleable.YearPicker_endYear, Integer.parseInt(getYearTime()) - 18);
        // The TypedArray must be recycled after the last read.
        array.recycle();

    }

    /**
     * Sets year range.
     *
     * @param startYear the start year 开始的年份
     * @param endYear the end year 结束的年份
     */
    public void setYearRange(int startYear, int endYear) {
        // The start is set before the end, and each call repopulates and reselects against the
        // range as it stands at that moment.
        setStartYear(startYear);
        setEndYear(endYear);
    }

    /**
     * Gets selected year.
     *
     * @return the selected year 选择的年份
     */
    public int getSelectedYear() {
        return selectedYear;
    }

    /**
     * Sets end year.
     *
     * @param endYear the end year 结束的年份
     */
    public void setEndYear(int endYear) {
        this.endYear = endYear;
        populateYears();
        // Only clamps down to the new end. A selection below startYear is left as is.
        if (selectedYear > endYear) {
            selectYear(this.endYear, false);
        } else {
            selectYear(selectedYear, false);
        }
    }

    /**
     * Sets on year selected listener.
     *
     * @param yearSelectedListener the year selected listener 监听
     */
    public void setOnYearSelectedListener(YearSelectedListener yearSelectedListener) {
        this.yearSelectedListener = yearSelectedListener;
    }

    /**
     * Sets selected year.
     *
     * @param selectedYear the selected year 选择的年份
     */
    public void setSelectedYear(int selectedYear) {
        selectYear(selectedYear, true);
    }

    /**
     * Sets start year.
     *
     * @param startYear the start year 开始的年份
     */
    public void setStartYear(int startYear) {
        this.startYear = startYear;
        populateYears();
        // Only clamps up to the new start. A selection above endYear is left as is.
        if (this.startYear > selectedYear) {
            selectYear(this.startYear, false);
        } else {
            selectYear(selectedYear, false);
        }
    }

    /**
     * Select year.
     *
     * @param selectedYear the selected year 选择的年份
     * @param smoothScroll the smooth scroll 滑动
     */
    public void selectYear(int selectedYear, boolean smoothScroll) {
        // Moves the wheel only. The selectedYear field is not written here.
        setCurrentPosition(selectedYear - startYear, smoothScroll);
    }

    /**
     * The interface Year selected listener.
     */
    public interface YearSelectedListener {
        /**
         * On year selected.
         *
         * @param year the year 选择的值
         */
        void onYearSelected(int year);
    }
}
