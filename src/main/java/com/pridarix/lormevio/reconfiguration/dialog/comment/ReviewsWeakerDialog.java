/*
 * Shows a dialog docked to the bottom of the screen that spans its width and is as tall as its
 * content, built from a serialized alert model. showDialog follows the same rules as the strong
 * variant: it does nothing if a dialog with its tag is already showing, then shows on the top
 * activity. As soon as the view is created, onViewCreated clears the stored comment-guidance
 * preference. It then reads the model, shows an optional title, a close button and up to two named
 * buttons. A button click reports its action, opens its URL and dismisses.
 */
package com.pridarix.lormevio.reconfiguration.dialog.comment;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DailogReviewsWeakerLayViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;

import util.PrefsManager;
import click.ViewClickListener;
import app.net.BasePresenter;
import app.util.ActivityStack;

/**
 * 弱评弹窗
 */
public class ReviewsWeakerDialog extends BaseDialogFragmentHm<BasePresenter> {
    /**
     * Set by showDialog through setCallback; it may be null.
     */
    private OnActionListener callback;
    /**
     * Read from the "data" argument; when it stays null the dialog dismisses itself right after
     * the preference is cleared.
     */
    private LormevioCustomAlertModel model;
    private DailogReviewsWeakerLayViewBinding binding;

    /**
     * Same as showDialog, but with no listener.
     */
    public static void showDialogNoCallback(FragmentManager fragmentManager, LormevioCustomAlertModel model) {
        showDialog(fragmentManager, model, null);
    }

    /**
     * The tag is checked on the given manager, while the dialog is shown on the top activity's
     * support manager.
     */
    public static void showDialog(FragmentManager fragmentManager, LormevioCustomAlertModel model, OnActionListener callback) {
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag("reviews_weaker_dialog");
        if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
            return;
        }
        Activity activity = ActivityStack.getInstance().topFragmentActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        ReviewsWeakerDialog dialog = new ReviewsWeakerDialog();
        Bundle bundle = new Bundle();
        // Leaving out "data" for a null model makes onViewCreated dismiss at once.
        if (model != null) {
            bundle.putSerializable("data", model);
        }
        dialog.setCallback(callback);
        dialog.setArguments(bundle);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "reviews_weaker_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // WRAP_CONTENT height with bottom gravity makes the dialog sit at the bottom edge as tall
        // as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setCallback(OnActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created for the frame style and theme to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preference is cleared on display, before the model is checked, so it is cleared even
        // when the dialog dismisses straight away.
        PrefsManager.getInstance().putString("key_comment_guidance_data", "");
        if (getArguments() != null && getArguments().containsKey("data")) {
            model = (LormevioCustomAlertModel) getArguments().getSerializable("data");
        }
        if (model == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Back press and outside taps both follow isCanClose.
        if (getDialog() != null && model != null) {
            getDialog().setCancelable(model.isCanClose());
            getDialog().setCanceledOnTouchOutside(model.isCanClose());
        } else {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        // The title is hidden by default and shown only for non-empty text.
        binding.title.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.getTitle())) {
            binding.title.setText(model.getTitle());
            binding.title.setVisibility(View.VISIBLE);
        }
        // The close button's visibility follows isHasDelButton, so without it a non-cancelable
        // dialog can be closed only by a model button.
        binding.closeButton.setVisibility(model.isHasDelButton() ? View.VISIBLE : View.GONE);
        // One button entry shows button1, two or more also show button2, and entries after the
        // second are ignored.
        binding.button1.setVisibility(View.GONE);
        binding.button2.setVisibility(View.GONE);
        if (model.getButtons() != null && !model.getButtons().isEmpty()) {
            binding.button1.setText(model.getButtons().get(0).getName());
            binding.button1.setVisibility(View.VISIBLE);
            if (model.getButtons().size() > 1) {
                binding.button2.setText(model.getButtons().get(1).getName());
                binding.button2.setVisibility(View.VISIBLE);
            }
        }
        binding.button1.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dismiss is inside this check, so a click with no button entries leaves the
                // dialog open; button1 is only visible when entries exist anyway.
                if (model != null && model.getButtons() != null && !model.getButtons().isEmpty()) {
                    LormevioCustomAlertModel.ButtonsBean button = model.getButtons().get(0);
                    if (!TextUtils.isEmpty(button.getActionName())) {
                        UrlSchemeRouter.reportEvent(button.getActionName(),
                                button.getActionType(), "", "");
                    }
                    if (!TextUtils.isEmpty(button.getGotoUrl())) {
                        UrlSchemeRouter.openSkipUrl(getActivity(), button.getGotoUrl(), false);
                    }
                    dismissAllowingStateLoss();
                }
            }
        });
        binding.button2.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Needs at least two entries, which matches the rule that makes button2 visible.
                if (model != null && model.getButtons() != null && model.getButtons().size() > 1) {
                    LormevioCustomAlertModel.ButtonsBean button = model.getButtons().get(1);
                    if (!TextUtils.isEmpty(button.getActionName())) {
                        UrlSchemeRouter.reportEvent(button.getActionName(),
                                button.getActionType(), "", "");
                    }
                    if (!TextUtils.isEmpty(button.getGotoUrl())) {
                        UrlSchemeRouter.openSkipUrl(getActivity(), button.getGotoUrl(), false);
                    }
                    dismissAllowingStateLoss();
                }
            }
        });
        binding.closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closes without reporting any action or opening a URL.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used.
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DailogReviewsWeakerLayViewBinding.inflate(inflater, container, false);
        // Keeps light status-bar text and draws a white navigation bar with dark icons behind the
        // bottom-docked dialog.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .navigationBarColor("#ffffff")
                .init();
        return binding.getRoot();
    }

    public interface OnActionListener {
        void onAction(int actionType, String data);
    }
}
