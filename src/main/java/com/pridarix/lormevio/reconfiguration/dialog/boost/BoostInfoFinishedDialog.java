/*
 * Shows a full-screen notice for an HMBoostInfoModel, with a title, content highlighted through a
 * colour span, and a main button that opens the model's goto URL through the router.
 * showWithCallback puts the model under "data" and keeps the callback in a field; createView
 * inflates the binding and onViewCreated reads the model, plays the rocket animation and wires the
 * buttons. The main button reports 1; the close icon, the cancel button, a back press or an
 * outside touch report 0.
 */
package com.pridarix.lormevio.reconfiguration.dialog.boost;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.pridarix.lormevio.databinding.DialogBoostInfoFinishedViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.net.BasePresenter;

import app.util.ActivityStack;

import click.ViewClickListener;

import org.libpag.PAGFile;

public class BoostInfoFinishedDialog extends BaseDialogFragmentHm<BasePresenter> {
    /**
     * Null when the arguments lack "data"; onViewCreated then fills nothing and attaches no
     * listeners.
     */
    private HMBoostInfoModel boostInfo;
    private DialogBoostInfoFinishedViewBinding binding;


    /**
     * Null when opened through show or after the system recreates the fragment; every use checks
     * it.
     */
    private FinishedDialogCallback callback;

    public static void show(FragmentManager fragmentManager, HMBoostInfoModel hmBoostInfoModel) {
        showWithCallback(fragmentManager, hmBoostInfoModel, null);
    }

    /**
     * A null model is not put in the bundle, so the dialog opens with only the animation and the
     * layout's default texts.
     */
    public static void showWithCallback(FragmentManager fragmentManager, HMBoostInfoModel hmBoostInfoModel, FinishedDialogCallback callback) {
        BoostInfoFinishedDialog fragment = new BoostInfoFinishedDialog();
        Bundle bundle = new Bundle();
        if (hmBoostInfoModel != null) bundle.putSerializable("data", hmBoostInfoModel);
        fragment.setCallback(callback);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "boost_info_finished_dialog");
    }

    public interface FinishedDialogCallback {
        /** 1 for the main button, 0 for the close icon, the cancel button, a back press or a touch outside. */
        void onResult(int result);
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        // Same full-screen, centred window setup as the offer dialog, with the decor padding
        // removed so the layout covers the display.
        super.setDialogLayout(dialog, window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }

    /// 成员回调设置函数
    public void setCallback(FinishedDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created so the frameless style takes effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured once here and reused by the main button to open the link, so that click uses
        // the activity that was current when the view was created, which may be null.
        final Activity activity = ActivityStack.getInstance().currentActivity();

        // With no arguments the dialog dismisses, but the method goes on; boostInfo stays null and
        // only the animation step may run.
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                boostInfo = (HMBoostInfoModel) getArguments().getSerializable("data");
            }
        } else {
            dismissAllowingStateLoss();
        }
        // Loads and plays the same rocket animation as the offer dialog, skipped when no live
        // activity is available to supply the assets.
        if (activity != null && !activity.isDestroyed()) {
            binding.pivPAGImageView.setComposition(PAGFile.Load(activity.getAssets(), "pag/hm_boost_rocket_run.pag"));
            binding.pivPAGImageView.setScaleMode(3);
            binding.pivPAGImageView.setRepeatCount(-1);
            binding.pivPAGImageView.play();
        }

        if (boostInfo != null) {
            binding.tvTitle.setText(boostInfo.getTitle());
            // 设置颜色 "#FFA800"
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFA800"));
            // The content goes through applyMarkupSpans with the colour span, so highlighting is
            // controlled by the server text rather than fixed ranges.
            binding.tvSubTitle.setText(MyApplication.applyMarkupSpans(boostInfo.getContent(), colorSpan));
            binding.tvBtnName.setText(boostInfo.getButtonName());
            if (getDialog() != null) {
                // Unlike the offer dialog, this one can always be closed by back press or outside
                // touch.
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
            // The close icon is hidden here and never shown in this class, although it still gets
            // a listener; the cancel button appears only when a cancel name is given.
            binding.tvCancelBtn.setVisibility(View.INVISIBLE);
            binding.ivCloseBtn.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(boostInfo.getCancelButtonName())) {
                binding.tvCancelBtn.setText(boostInfo.getCancelButtonName());
                binding.tvCancelBtn.setVisibility(View.VISIBLE);
            }

            /// 点击事件
            binding.ivCloseBtn.setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View v) {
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

            // Opens the goto URL first, then reports 1, then dismisses, so the caller learns of
            // the choice after navigation has begun.
            binding.tvBtnName.setOnClickListener(new ViewClickListener() {
                @Override
                public void onSingleClick(View v) {
                    UrlSchemeRouter.openSkipUrl(activity, boostInfo.getButtonGotoUrl(), false);
                    if (callback != null) callback.onResult(1);
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Reports 0 for back press or outside touch; dismissAllowingStateLoss from the buttons
        // does not pass through here, so each close reports once.
        super.onCancel(dialog);
        if (callback != null) callback.onResult(0);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed, as this dialog makes no network calls.
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since DialogFragment adds the returned root; the bars are
        // made transparent over the full-screen layout.
        binding = DialogBoostInfoFinishedViewBinding.inflate(inflater, container, false);
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(false).init();
        return binding.getRoot();
    }
}
