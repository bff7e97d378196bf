package com.pridarix.lormevio.ui.account.fg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pridarix.lormevio.R;

import bindutil.DebouncedClickListener;
import bindutil.ViewFinder;

public class BirthdayFragment_ViewBinding implements Unbinder {

    private BirthdayFragment target;

    private View ensureView;

    @UiThread
    public BirthdayFragment_ViewBinding(BirthdayFragment target, View source) {
        this.target = target;
        target.pickerLeft = ViewFinder.findRequiredViewAsType(source, R.id.picker_fg_birthday_left, "field 'pickerLeft'", WheelPicker.class);
        target.pickerCenter = ViewFinder.findRequiredViewAsType(source, R.id.picker_fg_birthday_center, "field 'pickerCenter'", WheelPicker.class);
        target.pickerRight = ViewFinder.findRequiredViewAsType(source, R.id.picker_fg_birthday_right, "field 'pickerRight'", WheelPicker.class);

        View view;
        view = ViewFinder.findRequiredView(source, R.id.tv_fg_birthday_ensure, "field 'tvEnsure' and method 'selectBirthday'");
        target.tvEnsure = ViewFinder.castView(view, R.id.tv_fg_birthday_ensure, "field 'tvEnsure'", TextView.class);
        ensureView = view;
        view.setOnClickListener(new DebouncedClickListener() {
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
        ensureView.setOnClickListener(null);
        ensureView = null;
    }
}
