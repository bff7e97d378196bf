/*
 * Shows a nearly opaque black popup (#f2000000, alpha 0xF2 of 0xFF). Its button or content area
 * opens the visit purchase dialog, with entry 10 of the VisitForm array as the source tag, and
 * then dismisses the popup.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.dialog.buy.BuyVisitedDialog;

import razerdp.basepopup.BasePopupWindow;

public class VisitiedRetainPopup extends BasePopupWindow {

    @BindView(R.id.tv_pop_retain_visity_title)
    public TextView tvTitle;
    @BindView(R.id.rv_pop_retain_visity)
    public RecyclerView rvRetain;
    @BindView(R.id.tv_pop_retain_visity_des)
    public TextView tvDesc;
    @BindView(R.id.tv_pop_retain_visity_btn)
    public TextView tvBtn;
    @BindView(R.id.iv_pop_retain_visity_close)
    public ImageView ivClose;

    private String type;
    private Context context;

    public VisitiedRetainPopup(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
        setBackgroundColor(Color.parseColor("#f2000000"));

    }

    @Override
    public void dismiss(boolean tryAnimation) {
        super.dismiss(tryAnimation);
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_retain_visity_layout);
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @OnClick({R.id.tv_pop_retain_visity_btn, R.id.ctl_pop_retain_visity_content})
    public void doGetFreeGift(View v) {
        // The array comes from getContext(), but the dialog is shown on the context passed to the
        // constructor, which must be a FragmentActivity. VisitForm needs at least 11 entries.
        if (getContext() != null) {
            String[] visitForms = getContext().getResources().getStringArray(R.array.VisitForm);
            BuyVisitedDialog.showFrom(((FragmentActivity) context).getSupportFragmentManager(), visitForms[10]);
        }
        // Dismisses even when getContext() is null and no dialog was shown.
        dismiss();
    }

}
