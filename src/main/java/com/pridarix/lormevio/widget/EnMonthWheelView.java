/*
 * Keeps the adapter passed to setAdapter as source and hands the wheel a MonthNames adapter
 * instead. MonthNames reads each source item, parses it as a month number and returns the English
 * short or full name. Items that are not numbers in 1..12 pass through as their string form. The
 * item count stays the source's, so positions map one to one.
 */
package com.pridarix.lormevio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Month wheel showing English month names ("Jan", or "January" with full names on) for the month numbers (1..12) its
 * adapter holds; the selection is still read by position, as on any wheel.
 */
public class EnMonthWheelView extends WheelView {
    private static final DateFormatSymbols SYMBOLS = DateFormatSymbols.getInstance(Locale.ENGLISH);
    private boolean showFullMonth;
    private WheelAdapter source;

    public EnMonthWheelView(Context context) {
        super(context);
    }

    public EnMonthWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowFullMonth(boolean showFullMonth) {
        this.showFullMonth = showFullMonth;
        // Names are computed on every getItem call, so a redraw is enough to switch between short
        // and full names.
        invalidate();
    }

    @Override
    public void setAdapter(WheelAdapter adapter) {
        source = adapter;
        super.setAdapter(adapter == null ? null : new MonthNames());
    }

    private String monthName(Object item) {
        int month;
        try {
            month = Integer.parseInt(String.valueOf(item).trim());
        } catch (NumberFormatException e) {
            return String.valueOf(item);
        }
        if (month < 1 || month > 12) return String.valueOf(item);
        // Month 3 gives index 2, which reads Mar, or March with full names on.
        return (showFullMonth ? SYMBOLS.getMonths() : SYMBOLS.getShortMonths())[month - 1];
    }

    private final class MonthNames implements WheelAdapter<String> {
        @Override
        public int getItemsCount() {
            return source.getItemsCount();
        }

        @Override
        public String getItem(int index) {
            return monthName(source.getItem(index));
        }

        @Override
        public int indexOf(String o) {
            // A linear search over the generated names, so indexOf expects a month name rather
            // than a number.
            for (int i = 0; i < getItemsCount(); i++) {
                if (getItem(i).equals(o)) return i;
            }
            return -1;
        }
    }
}
