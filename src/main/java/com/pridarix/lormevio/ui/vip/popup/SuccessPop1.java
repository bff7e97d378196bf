/*
 * Shows a confirmation filled from AfterVipPopBean: a title, a fixed image, a main button that
 * only dismisses, and an optional secondary button. The secondary button opens the bean's sub goto
 * URL through UrlSchemeRouter and then dismisses. Click listeners are set here in code rather than
 * through the ButterKnife binding.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import razerdp.basepopup.BasePopupWindow;

public class SuccessPop1 extends BasePopupWindow {

    @BindView(R.id.tv_pop_success_1_title)
    public TextView tvTitle;

    @BindView(R.id.iv_pop_success_1)
    public ImageView imageView;

    @BindView(R.id.tv_pop_success_1_sub_btn)
    public TextView tvSubBtn;

    @BindView(R.id.tv_pop_success_1_btn)
    public TextView tvBtn;

    private Context context;

    private HMVipPopDtoModel.AfterVipPopBean popBean;

    public SuccessPop1(Context context, HMVipPopDtoModel.AfterVipPopBean popBean) {
        super(context);
        this.context = context;
        this.popBean = popBean;
        bindContent();
    }

    private void bindContent() {
        tvTitle.setText(popBean.getTitle());
        // A null or empty name falls back to the literal "Continue ", which includes its trailing
        // space.
        tvBtn.setText(TextUtils.isEmpty(popBean.getBtnName()) ? "Continue " : popBean.getBtnName());
        // skip the image load when the hosting activity is already finishing
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            Glide.with(context).load(R.mipmap.zhaunshi).into(imageView);
        }
        // Without a secondary label the button is hidden, so its listener can never fire.
        if (TextUtils.isEmpty(popBean.getSubBtnName())) {
            tvSubBtn.setVisibility(View.GONE);
        } else {
            tvSubBtn.setText(popBean.getSubBtnName());
        }
        tvBtn.setOnClickListener(this::onConfirmClick);
        tvSubBtn.setOnClickListener(this::onSubButtonClick);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_success_1_layout);
        ButterKnife.bind(this, view);
        return view;
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    private void onSubButtonClick(View v) {
        // The URL opens from the stored context before the popup closes.
        UrlSchemeRouter.openSkipUrl(context, popBean.getSubGotoUrl(), false);
        dismiss();
    }

    @Override
    public void dismiss(boolean anim) {
        super.dismiss(anim);
    }
}
