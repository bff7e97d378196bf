/*
 * Shows a running boost: the title counts down from the seconds left, and a progress bar animates
 * from the share of time already used up to 100 over the time remaining. When the bar reaches its
 * total, the dialog opens a status link, stops the animator, reports 2 and closes itself.
 * showWithCallback stores the model under "data" and the callback in a field; createView inflates
 * the binding; onViewCreated reads the model, starts the animations and wires the listeners;
 * onDestroyView stops the animator. The main button reports 1, and the close paths report 0.
 */
package com.pridarix.lormevio.reconfiguration.dialog.boost;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmmodel.HMBoostInfoModel;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.DialogBoostRunningInfoTouseViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lormevio.widget.BoostView;

import app.net.BasePresenter;

import app.util.ActivityStack;

import click.ViewClickListener;

import org.libpag.PAGFile;

public class BoostInfoRunningDialog extends BaseDialogFragmentHm<BasePresenter> {
    /**
     * Null when the arguments lack "data"; then neither the countdown nor the progress animation
     * starts.
     */
    private HMBoostInfoModel boostInfo;
    private DialogBoostRunningInfoTouseViewBinding binding;


    /**
     * Null when opened through show or after the fragment is recreated; every report checks it
     * first.
     */
    private RunningDialogCallback callback;

    public static void show(FragmentManager fragmentManager, HMBoostInfoModel hmBoostInfoModel) {
        showWithCallback(fragmentManager, hmBoostInfoModel, null);
    }

    /**
     * A null model leaves "data" out, so only the looping animation is shown.
     */
    public static void showWithCallback(FragmentManager fragmentManager, HMBoostInfoModel hmBoostInfoModel, RunningDialogCallback callback) {
        BoostInfoRunningDialog fragment = new BoostInfoRunningDialog();
        Bundle bundle = new Bundle();
        if (hmBoostInfoModel != null) bundle.putSerializable("data", hmBoostInfoModel);
        fragment.setCallback(callback);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "boost_running_info_dialog");
    }

    public interface RunningDialogCallback {
        /** 0 for the close icon, the cancel button, a back press or a touch outside, 1 for the main button, 2 when the boost's time has run out. */
        void onResult(int result);
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        // Full-screen, centred window with the decor padding removed, as in the other boost
        // dialogs.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }

    /// 成员回调设置函数
    public void setCallback(RunningDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog exists.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public void onDestroyView() {
        // Clears the update listeners and cancels the progress animator when the view goes away,
        // so the progress animation is stopped along with the view.
        super.onDestroyView();
        /// 清除监听
        if (binding.bvBoostView.getValueAnimator() != null) {
            binding.bvBoostView.getValueAnimator().removeAllUpdateListeners();
            binding.bvBoostView.getValueAnimator().cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Activity activity = ActivityStack.getInstance().currentActivity();

        // Missing arguments dismiss the dialog, while the method still runs on with boostInfo
        // null.
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                boostInfo = (HMBoostInfoModel) getArguments().getSerializable("data");
            }
        } else {
            dismissAllowingStateLoss();
        }
        if (activity != null && !activity.isDestroyed()) {
            // Uses a different looping animation from the offer and finished dialogs, again only
            // when a live activity can supply the assets.
            binding.pivPAGImageView.setComposition(PAGFile.Load(activity.getAssets(), "pag/hm_boost_w_runnung.pag"));
            binding.pivPAGImageView.setScaleMode(3);
            binding.pivPAGImageView.setRepeatCount(-1);
            binding.pivPAGImageView.play();
        }
        if (boostInfo != null) {
            // The seconds left are turned into milliseconds as a long, for example 450 s becomes
            // 450000 ms.
            binding.tvTitle.start(boostInfo.getLeftSeconds() * 1000L);
            // 设置颜色 "#FFA800"
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFA800"));
            binding.tvSubTitle.setText(MyApplication.applyMarkupSpans(boostInfo.getContent(), colorSpan));
            binding.tvBtnName.setText(boostInfo.getButtonName());
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
            binding.tvCancelBtn.setVisibility(View.INVISIBLE);
            // Here the close icon is always visible, and the cancel button shows only when a
            // cancel name is given.
            binding.ivCloseBtn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(boostInfo.getCancelButtonName())) {
                binding.tvCancelBtn.setText(boostInfo.getCancelButtonName());
                binding.tvCancelBtn.setVisibility(View.VISIBLE);
                binding.ivCloseBtn.setVisibility(View.VISIBLE);
            }

            ///进度 计算默认1800 s
            int current = boostInfo.getLeftSeconds();
            float dtTotal = boostInfo.getTotalSeconds();
            if (dtTotal == 0 || dtTotal == 0.00f) dtTotal = 1800;
            current = (int) ((dtTotal - current) / dtTotal * 100f);

            // The bar jumps to the computed start and then animates to 100 over the remaining
            // milliseconds, so 450 s left means 450000 ms from 75 to 100.
            binding.bvBoostView.setProgress(current);
            binding.bvBoostView.startProgressAnimation(current, 100, boostInfo.getLeftSeconds() * 1000);
            binding.bvBoostView.setOnChangeListener(new BoostView.BoostChangeListener() {
                @Override
                public void onProgressChanged(float currentProgress, float totalProgress) {
                    // Only the exact end of the progress triggers this. In order it opens the
                    // status link, stops the animator so the end cannot fire again, reports 2, and
                    // dismisses.
                    if (currentProgress == totalProgress) {
                        Log.e("TAG", "bvBoostView--onProgressChanged");
                        UrlSchemeRouter.openSkipUrl(activity, "sjapp://boost.status.pop.html", false);
                        if (binding.bvBoostView.getValueAnimator() != null) {
                            binding.bvBoostView.getValueAnimator().removeAllUpdateListeners();
                            binding.bvBoostView.getValueAnimator().cancel();
                        }
                        if (callback != null) callback.onResult(2);
                        dismissAllowingStateLoss();
                    }
                }
            });

            /// 点击事件
            binding.ivCloseBtn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Close and cancel report 0 and dismiss; the progress animation then stops in
                    // onDestroyView.
                    if (callback != null) callback.onResult(0);
                    dismissAllowingStateLoss();
                }
            });

            binding.tvCancelBtn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (callback != null) callback.onResult(0);
                    dismissAllowingStateLoss();
                }
            });

            // The main button only reports 1 and closes, without navigating anywhere, so the
            // caller decides what follows.
            binding.tvBtnName.setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (callback != null) callback.onResult(1);
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or outside touch reports 0, the same as the close buttons.
        if (callback != null) callback.onResult(0);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this dialog makes no requests.
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since DialogFragment adds the root; the system bars are made
        // transparent with light icons.
        binding = DialogBoostRunningInfoTouseViewBinding.inflate(inflater, container, false);
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(false).init();
        return binding.getRoot();
    }
}
