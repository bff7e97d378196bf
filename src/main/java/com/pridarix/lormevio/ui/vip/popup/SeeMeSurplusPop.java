/*
 * Shows a full-screen notice filled from LormevioSeeMePopwonModel. The notice has a title, a
 * subtitle passed through markup spans with a pink colour, the logged-in user's round avatar and a
 * button. The constructor fills the views and sets a dark background. The button selects tab 1,
 * either directly on MainActivity or through the app-wide SharedViewModel for other hosts, and
 * then closes the popup.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.ui.main.activity.MainActivity;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lib.network.bean.LormevioSeeMePopwonModel;

import razerdp.basepopup.BasePopupWindow;

import util.PrefsManager;

public class SeeMeSurplusPop extends BasePopupWindow {

    @BindView(R.id.tv_pop_success_2_title)
    public TextView tvTitle;

    @BindView(R.id.tv_pop_success_2_sub_subtitle)
    public TextView tvSubTitle;

    @BindView(R.id.iv_pop_success_2)
    public ImageView ivContent;
    @BindView(R.id.civ_fg_mine_photo)
    public ImageView civ_fg_mine_photo;

    @BindView(R.id.tv_pop_success_2_btn)
    public TextView tvBtn;

    @BindView(R.id.ctl_pop_club_old_container)
    public ConstraintLayout constraintLayout;
    private Context context;
    private LormevioSeeMePopwonModel popModel;
    /**
     * Fetched from the application, so other hosts can change the main tab without a reference to
     * MainActivity.
     */
    private final SharedViewModel sharedViewModel;

    public SeeMeSurplusPop(Context context, LormevioSeeMePopwonModel popModel) {
        super(context);
        this.context = context;
        this.popModel = popModel;
        // The views must already be bound after super(context), because bindData writes to them
        // right away. bindData does not use sharedViewModel, so it can run before that field is
        // assigned.
        bindData();
        // ARGB colour with alpha f2 (242 of 255), which is nearly opaque black behind the popup.
        setBackgroundColor(Color.parseColor("#f2000000"));
        sharedViewModel=((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
    }

    private void bindData() {
        tvTitle.setText(popModel.getTitle());
       // Used as the span that MyApplication.applyMarkupSpans applies to the subtitle text.
       int color= Color.parseColor("#FE377B");
       ForegroundColorSpan  span=new ForegroundColorSpan(color);
        tvSubTitle.setText(MyApplication.applyMarkupSpans(popModel.getSubTitle(),span));
        Glide.with(context).load(MyApplication.getLoginHead()).circleCrop().into(civ_fg_mine_photo);
        // A null or empty button name falls back to the got_it string resource.
        if (TextUtils.isEmpty(popModel.getButtonName())) {
            tvBtn.setText(R.string.got_it);
        } else {
            tvBtn.setText(popModel.getButtonName());
        }

    }

    @Override
    public View onCreateContentView() {
        View createView = createPopupById(R.layout.pop_see_me_layout);
        ButterKnife.bind(this, createView);
        return createView;
    }


    @OnClick(R.id.tv_pop_success_2_btn)
    public void doGetFreeGift(View v) {
        // Inside MainActivity the Like tab (1 in both tab sets, with or without Topic) is selected
        // directly. Any other host passes the same number to setSelectedTab on the shared view
        // model.
        if (context instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity) context);
            if (PrefsManager.getInstance().getBoolean("key_is_show_topic", false)) {
                mainActivity.selectTab(1);
            } else {
                mainActivity.selectTab(1);

            }
        } else {
            if (PrefsManager.getInstance().getBoolean("key_is_show_topic", false)) {
                sharedViewModel.setSelectedTab(1);
            } else {
                sharedViewModel.setSelectedTab(1);

            }
        }
        dismiss();
    }

    /**
     * Only calls the base class; it adds no cleanup of its own.
     */
    @Override
    public void dismiss(boolean anim) {
        super.dismiss(anim);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

}
