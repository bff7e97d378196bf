/*
 * Declares a screen whose layout holds a header bar, a top container, and a sliding tab strip
 * above a view pager, with each view injected into a public field through ButterKnife. The class
 * supplies its layout resource to the base activity, and its three init hooks leave every injected
 * view at its layout defaults.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayout;

public class MyVipNewActivity extends BaseCustomActivity {
    /**
     * Fields are public because the binding class in this package assigns each one directly by
     * resource id.
     */
    @BindView(R.id.position_view)
    public View positionView;
    @BindView(R.id.iv_headerview_left_logo)
    public ImageView ivHeaderviewLeftLogo;
    @BindView(R.id.fl_headerview_left_logo_container)
    public FrameLayout flHeaderviewLeftLogoContainer;
    @BindView(R.id.tv_headerview_sub_title)
    public TextView tvHeaderviewSubTitle;
    @BindView(R.id.tv_headerview_left_txt)
    public TextView tvHeaderviewLeftTxt;
    @BindView(R.id.view_headerview_left_txt_under_line)
    public View viewHeaderviewLeftTxtUnderLine;
    @BindView(R.id.tv_headerview_center_txt)
    public TextView tvHeaderviewCenterTxt;
    @BindView(R.id.iv_headerview_center_icon)
    public ImageView ivHeaderviewCenterIcon;
    @BindView(R.id.iv_headerview_right_logo)
    public ImageView ivHeaderviewRightLogo;
    @BindView(R.id.fl_headerview_right_logo_container)
    public FrameLayout flHeaderviewRightLogoContainer;
    @BindView(R.id.tv_headerview_right_txt)
    public TextView tvHeaderviewRightTxt;
    @BindView(R.id.view_header_comment_root)
    public ConstraintLayout viewHeaderCommentRoot;
    @BindView(R.id.fl_act_myvip_new_top)
    public FrameLayout flActMyvipNewTop;
    @BindView(R.id.st_act_myvip_new)
    public SlidingTabLayout stActMyvipNew;
    @BindView(R.id.vp_act_myvip_new_content)
    public ViewPager vpActMyvipNewContent;

    /**
     * The layout returned here must contain every id bound above, since the binding class looks
     * each one up as required and fails on any that is absent.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_myvip_new;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
