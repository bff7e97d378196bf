// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry): TimePickerView.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with a title bar (cancel, title, submit) over year / month / day wheels. Submit hands
 * the picked date to the builder's listener and dismisses; cancel only dismisses.
 */
public class TimePickerView {
    private final TimePickerBuilder options;
    private final WheelTime wheelTime;
    private final Dialog dialog;
    private final LinearLayout container;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        container = new LinearLayout(options.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(android.R.string.cancel, options.cancelColor);
        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setTextSize(options.titleSize);
        title.setTextColor(options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(android.R.string.ok, options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        container.addView(bar);

        LinearLayout wheels = new LinearLayout(options.context);
        container.addView(wheels);
        wheelTime = new WheelTime(wheels, options.type, Gravity.CENTER, options.textSize);
        wheelTime.setRangDate(options.startDate, options.endDate);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        wheelTime.setCyclic(options.cyclic);
        // This call and the next reach WheelTime methods with empty bodies in this stub; the
        // library's WheelTime applies line spacing and divider color to every wheel.
        wheelTime.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheelTime.setDividerColor(options.dividerColor);
        wheelTime.setTextColorCenter(options.textColorCenter);
        wheelTime.setTextColorOut(options.textColorOut);

        // Always a Dialog here; the library's picker shows inside the activity's decor view unless
        // dialog mode is on, and its getDialog() then gives null.
        dialog = new Dialog(options.context);
        dialog.setContentView(container);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (options.listener != null) {
                try {
                    Date picked = WheelTime.dateFormat.parse(wheelTime.getTime());
                    options.listener.onTimeSelect(picked, v);
                } catch (ParseException e) {
                    // The library prints a parse failure and still dismisses.
                    throw new IllegalStateException(e);
                }
            }
            dismiss();
        });
    }

    private TextView button(int text, int color) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextSize(options.submitTextSize);
        button.setTextColor(color);
        return button;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's root view, the dialog's content. */
    public ViewGroup getDialogContainer() {
        return container;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
