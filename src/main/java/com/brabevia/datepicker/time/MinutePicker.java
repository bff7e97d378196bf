package com.brabevia.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevia.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * A wheel picker that shows minutes from 00 to 59
 *
 */
public class MinutePicker extends WheelPicker<Integer> {

    private OnMinuteSelectedListener minuteListener;


    public MinutePicker(Context context) {
        this(context, null);
    }

    public MinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Set up width to fit "00"
        setItemMaximumWidthText("00");

        // Set up formatter to pad minute values by 0
        final NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // Two minimum integer digits render 5 as "05", so every minute has the same width as the
        // "00" sizing text.
        numberFormat.setMinimumIntegerDigits(2);
        setDataFormat(numberFormat);

        // The list is filled before the change listener is attached.
        populateMinutes();


        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer selectedDay, int position) {
                // The listener is optional. A selection made while no listener is set reaches no
                // one.
                if (minuteListener != null) {
                    minuteListener.onMinuteSelected(selectedDay);
                }
            }
        });
    }


    /**
     * Method to populate minute List
     */
    private void populateMinutes() {
        final ArrayList<Integer> data = new ArrayList<>();

        // There are 60 entries, 0 through 59, in ascending order. Each minute's index therefore
        // equals its value, which selectMinute relies on.
        for (int i = 0; i < 60; i++) {
            data.add(i);
        }

        setDataList(data);
    }


    /**
     * Set minute listener for callback when minute is selected by the user
     *
     * @param listener to be set
     */
    public void setOnMinuteSelectedListener(OnMinuteSelectedListener listener) {
        this.minuteListener = listener;
    }

    /**
     * Sets the current minute
     *
     * @param minute current minute
     */
    public void setSelectedMinute(int minute) {
        // This always animates. Use selectMinute(minute, false) to jump without scrolling.
        selectMinute(minute, true);
    }

    /**
     * Selects the given minute value; minutes are stored at the index equal to their value
     *
     * @param minute   minute to be selected
     * @param animated if set animation effect on scrolling
     */
    public void selectMinute(int minute, boolean animated) {
        // The minute is passed straight through as a list position, so callers should keep it
        // within 0..59.
        setCurrentPosition(minute, animated);
    }

    /**
     * Minute selected callback for users to get selected minute
     */
    public interface OnMinuteSelectedListener {
        /**
         * Called when a minute is selected
         *
         * @param minute selected minute
         */
        void onMinuteSelected(int minute);
    }
}
