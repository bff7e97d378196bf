/*
 * A full-screen success dialog that plays a bundled PAG animation once and reveals the button row
 * from frame 50. An optional AfterVipPopBean, passed as a Serializable under "data", sets the
 * button labels, the secondary button's target and the click handling. Without it, no button
 * listeners are attached here. showVip and showVipWithListener create the instance and pass the
 * listener through a field rather than the arguments.
 */
package com.pridarix.lormevio.reconfiguration.dialog.buy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmmodel.HMVipPopDtoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.DialogSuccessVipViewBinding;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.net.BasePresenter;

import app.util.ActivityStack;

import click.ViewClickListener;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import com.blankj.utilcode.util.ThreadUtils;

public class SuccessVipDialog extends BaseDialogFragmentHm<BasePresenter> {

    private DialogSuccessVipViewBinding binding;
    //跨组件共享的数据ViewModel
    private SharedViewModel sharedViewModel;

    private HMVipPopDtoModel.AfterVipPopBean popBean;

    public static void showVip(FragmentManager fm, HMVipPopDtoModel.AfterVipPopBean model) {
        showVipWithListener(fm, model, null);
    }

    public interface ResultListener {
        void onResult(int type);
    }

    /**
     * Set directly on the instance, not in the Bundle, so it is not restored if the fragment is
     * recreated.
     */
    private ResultListener resultListener;

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public static void showVipWithListener(FragmentManager fm, HMVipPopDtoModel.AfterVipPopBean model, ResultListener resultListener) {
        SuccessVipDialog dialog = new SuccessVipDialog();
        Bundle bundle = new Bundle();
        // A null model leaves the Bundle empty, so popBean stays null and the button setup is
        // skipped.
        if (model != null) {
            bundle.putSerializable("data", model);
        }
        dialog.setResultListener(resultListener);
        dialog.setArguments(bundle);
        dialog.show(fm, "success_vip_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        // Zero decor padding plus MATCH_PARENT lets the content fill the whole screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-frame style is set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this dialog makes no requests.
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSuccessVipViewBinding.inflate(inflater, container, false);
        //沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(false);
        immersionBar.init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The current activity supplies the assets for the animation. The animation is skipped
        // when the activity is null or destroyed.
        Activity context = ActivityStack.getInstance().currentActivity();

        MyApplication application = (MyApplication) Utils.getApp();
        sharedViewModel = application.getViewModel(SharedViewModel.class); //跨组件通信


        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                popBean = (HMVipPopDtoModel.AfterVipPopBean) getArguments().getSerializable("data");
            }
        } else {
            // Without arguments the dialog dismisses, but the rest of the method still runs with
            // popBean null.
            dismissAllowingStateLoss();
        }

        if (context != null && !context.isDestroyed()) {
            PAGFile payFile = PAGFile.Load(context.getAssets(), "pag/hm_buy_vip_success.pag");
            binding.pagPAGView.setComposition(payFile);
            binding.pagPAGView.setScaleMode(3);
            // A repeat count of 1 plays the animation once.
            binding.pagPAGView.setRepeatCount(1);
            binding.pagPAGView.play();

            //动画播放到第50帧后显示按钮
            binding.pagPAGView.addListener(new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {

                }

                @Override
                public void onAnimationEnd(PAGView pagView) {

                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }

                @Override
                public void onAnimationUpdate(PAGView pagView) {
                    // Runs on every frame update. The GONE check stops further posts once the row
                    // is visible, and the change is run on the UI thread.
                    if (binding.llBtnView.getVisibility() == View.GONE) {
                        if (pagView.currentFrame() >= 50) {
                            ThreadUtils.runOnUiThread(this::showButtons);
                        }
                    }
                }

                private void showButtons() {
                    binding.llBtnView.setVisibility(View.VISIBLE);
                }

            });
        }


        //如果存在自定义数据的情况
        if (popBean != null) {
            // An empty btnName keeps the layout's label.
            if (!TextUtils.isEmpty(popBean.getBtnName())) {
                binding.tvNextBtn.setText(popBean.getBtnName());
            }
            //默认状态 显示隐藏 初始化按钮
            binding.tvSubBtn.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(popBean.getSubBtnName())) {
                binding.tvSubBtn.setText(popBean.getSubBtnName());
                binding.tvSubBtn.setVisibility(View.VISIBLE);
            }

            //添加相关button 的点击事件


            binding.tvNextBtn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    dismissAllowingStateLoss();
                }
            });

            binding.tvSubBtn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Opens subGotoUrl through the router, then closes.
                    UrlSchemeRouter.openSkipUrl(getActivity(), popBean.getSubGotoUrl(), false);
                    dismissAllowingStateLoss();
                }
            });

            // The close icon only dismisses; all three buttons end by closing the dialog.
            binding.ivCloseBtn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        }
    }

}
