/*
 * Connects BirthdayFragment's three wheels and its ensure button to the fragment's fields and
 * routes button clicks to selectBirthday. Each view is looked up by id under the given root and
 * must exist with the expected type. The ensure view is kept so unbind can remove its listener
 * before every reference is cleared; a second unbind throws.
 */
package com.pridarix.lormevio.ui.account.fg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BirthdayFragment_ViewBinding implements Unbinder {

    private BirthdayFragment target;

    /**
     * Kept only so unbind can detach the click listener from the button.
     */
    private View ensureView;

    @UiThread
    public BirthdayFragment_ViewBinding(BirthdayFragment target, View source) {
        this.target = target;
        target.pickerLeft = Utils.findRequiredViewAsType(source, R.id.picker_fg_birthday_left, "field 'pickerLeft'", WheelPicker.class);
        target.pickerCenter = Utils.findRequiredViewAsType(source, R.id.picker_fg_birthday_center, "field 'pickerCenter'", WheelPicker.class);
        target.pickerRight = Utils.findRequiredViewAsType(source, R.id.picker_fg_birthday_right, "field 'pickerRight'", WheelPicker.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_fg_birthday_ensure, "field 'tvEnsure' and method 'selectBirthday'");
        target.tvEnsure = Utils.castView(view, R.id.tv_fg_birthday_ensure, "field 'tvEnsure'", TextView.class);
        ensureView = view;
        // The debouncing listener ignores further clicks that arrive before it re-enables, so
        // rapid taps do not store the birthday repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectBirthday(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BirthdayFragment t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        t.pickerLeft = null;
        t.pickerCenter = null;
        t.pickerRight = null;
        t.tvEnsure = null;
        // Removing the listener stops the button from calling back into a fragment whose fields
        // are already null.
        ensureView.setOnClickListener(null);
        ensureView = null;
    }
}
