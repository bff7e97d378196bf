/*
 * Shows a centred popup for a quick recommendation that is still running: its content, and a clock
 * counting down the model's leftSeconds once a second. The timer starts in the constructor and is
 * cancelled in onDismiss, so closing the popup stops it.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.lib.network.bean.LormevioQuickRecModel;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shown while a quick recommendation (boost) is still running: its text and the time left,
 * counting down from the server's leftSeconds; the button closes it.
 */
public class QuickRecIngPop extends BasePopupWindow {
    /**
     * Filled by onCreateContentView during super(context), before the constructor body reads them.
     * They have no initializers because those would run after super returns and reset them.
     */
    private TextView tvContent;
    private TextView tvTime;
    private Button btnOk;
    private CountDownTimer timer;

    public QuickRecIngPop(Context context, LormevioQuickRecModel data) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        tvContent.setText(data.getContent());
        if (data.getButtonName() != null) btnOk.setText(data.getButtonName());
        btnOk.setOnClickListener(v -> dismiss());
        // The 1000L keeps the milliseconds in long arithmetic; the timer ticks every 1000 ms.
        timer = new CountDownTimer(data.getLeftSeconds() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Converts the remaining time to whole seconds and splits it into hours, minutes
                // and seconds: 3725 s shows as "01:02:05". Hours past 99 simply take more digits.
                long s = millisUntilFinished / 1000;
                tvTime.setText(String.format(java.util.Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                // The last tick can stop short of zero, so the end time is written explicitly.
                tvTime.setText("00:00:00");
            }
        }.start();
    }

    @Override
    public View onCreateContentView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        tvContent = new TextView(getContext());
        tvTime = new TextView(getContext());
        btnOk = new Button(getContext());
        btnOk.setText("OK");
        root.addView(tvContent);
        root.addView(tvTime);
        root.addView(btnOk);
        return root;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stops the ticks once the popup closes.
        if (timer != null) timer.cancel();
    }
}
