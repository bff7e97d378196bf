/*
 * Builds a centred popup in code that shows a finished quick recommendation's result and content,
 * with one button that dismisses it.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridarix.lib.network.bean.LormevioQuickRecModel;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shown when the quick recommendation has finished: its result and text; the button closes it (the
 * caller listens for the dismiss).
 */
public class QuickRecCompletePop extends BasePopupWindow {
    /**
     * Created in onCreateContentView, which must already have run inside super(context) for the
     * constructor to fill them. They have no initializers because Java would apply those after
     * super returns and overwrite the views.
     */
    private TextView tvResult;
    private TextView tvContent;
    private Button btnOk;

    public QuickRecCompletePop(Context context, LormevioQuickRecModel data) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        tvResult.setText(data.getRecResult());
        tvContent.setText(data.getContent());
        // The button keeps the text "OK" when the model names no button.
        if (data.getButtonName() != null) btnOk.setText(data.getButtonName());
        btnOk.setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateContentView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        tvResult = new TextView(getContext());
        tvContent = new TextView(getContext());
        btnOk = new Button(getContext());
        btnOk.setText("OK");
        root.addView(tvResult);
        root.addView(tvContent);
        root.addView(btnOk);
        return root;
    }
}
