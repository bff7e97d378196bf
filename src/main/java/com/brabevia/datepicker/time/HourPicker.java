package com.brabevia.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevia.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * A wheel picker that shows hours from 00 to 23.
 *
 */
public class HourPicker extends WheelPicker<Integer> {

    private OnHourSelectedListener hourListener;


    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Set up width to fit "00"
        setItemMaximumWidthText("00");

        // Set up formatter to pad hour values by 0
        final NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // Two minimum integer digits render 7 as "07", so every hour has the same width as the
        // "00" sizing text.
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);

        // The list is filled before the change listener is attached.
        populateHours();


        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer selectedDay, int position) {
                // The listener is optional. A selection made while no listener is set reaches no
                // one.
                if (hourListener != null) {
                    hourListener.onHourSelected(selectedDay);
                }
            }
        });
    }

    /**
     * Method to populate hour List
     */
    private void populateHours() {
        final ArrayList<Integer> data = new ArrayList<>();

        // There are 24 entries, 0 through 23, in ascending order. Each hour's index therefore
        // equals its value, which selectHour relies on.
        for (int i = 0; i < 24; i++) {
            data.add(i);
        }

        setDataList(data);
    }




    /**
     * Set hour listener for callback when hour is selected by the user
     *
     * @param listener to be set
     */
    public void setOnHourSelectedListener(OnHourSelectedListener listener) {
        this.hourListener = listener;
    }

    /**
     * Sets the current hour
     *
     * @param hour current hour
     */
    public void setSelectedHour(int hour) {
        // This always animates. Use selectHour(hour, false) to jump without scrolling.
        selectHour(hour, true);
    }

    /**
     * Selects the given hour value; hours are stored at the index equal to their value
     *
     * @param hour     hour to be selected
     * @param animated if set animation effect on scrolling
     */
    public void selectHour(int hour, boolean animated) {
        // The hour is passed straight through as a list position, so callers should keep it within
        // 0..23.
        setCurrentPosition(hour, animated);
    }

    /**
     * Hour selected callback for users to get selected hour
     */
    public interface OnHourSelectedListener {
        /**
         * Called when an hour is selected
         *
         * @param hour selected hour
         */
        void onHourSelected(int hour);
    }
}
