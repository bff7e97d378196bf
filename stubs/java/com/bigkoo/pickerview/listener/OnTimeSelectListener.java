// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry): OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view that confirmed the pick (the submit button). */
    void onTimeSelect(Date date, View v);
}
