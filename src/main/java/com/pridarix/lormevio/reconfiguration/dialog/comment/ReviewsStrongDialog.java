/*
 * Shows a full-screen, bottom-anchored dialog built from a serialized alert model. showDialog
 * returns early if a dialog with this tag is already showing, then shows a new instance on the top
 * activity from ActivityStack. createView must run first, because onViewCreated uses the binding
 * it sets. onViewCreated reads the model from the arguments, loads its two images, fills an
 * optional image banner whose caption follows the current page, and styles up to two buttons from
 * the model. Either button clears a stored comment-guidance preference, reports the button's
 * action, opens its URL and dismisses; only the first button also posts a likes refresh and sets
 * shared view-model flags.
 */
package com.pridarix.lormevio.reconfiguration.dialog.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.databinding.DailogReviewsStrongLayViewBinding;
import com.pridarix.lormevio.reconfiguration.banner.BannerLayout;
import com.pridarix.lormevio.reconfiguration.dialog.ada.BannerAda;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;

import click.ViewClickListener;
import com.blankj.utilcode.util.CollectionUtils;
import util.PrefsManager;
import app.util.DisplayUtils;
import app.event.RefreshLikesEvent;
import app.download2.ImageLoader;
import click.ViewClickListener;
import app.net.BasePresenter;
import app.util.ActivityStack;

/**
 * 好评弹窗
 */
public class ReviewsStrongDialog extends BaseDialogFragmentHm<BasePresenter> {
    /**
     * Stored by setCallback, which showDialog calls before the dialog is shown; it may be null.
     */
    private OnActionListener callback;
    /**
     * Filled from the "data" argument in onViewCreated; when it stays null the dialog dismisses
     * itself before touching any view.
     */
    private LormevioCustomAlertModel model;
    private DailogReviewsStrongLayViewBinding binding;
    /**
     * Fetched from the application object in onViewCreated; the first button's click sets its
     * chat-refresh, guide and see-me flags.
     */
    private SharedViewModel viewModel;

    /**
     * The tag is looked up on the given manager, but the new dialog is shown on the support
     * manager of the top activity. Nothing is shown when that activity is null or destroyed.
     */
    public static void showDialog(FragmentManager fragmentManager, LormevioCustomAlertModel model, OnActionListener callback) {
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag("reviews_strong_dialog");
        if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
            return;
        }
        Activity activity = ActivityStack.getInstance().topFragmentActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        ReviewsStrongDialog dialog = new ReviewsStrongDialog();
        Bundle bundle = new Bundle();
        // With a null model the bundle gets no "data" key, so onViewCreated dismisses at once.
        if (model != null) {
            bundle.putSerializable("data", model);
        }
        dialog.setCallback(callback);
        dialog.setArguments(bundle);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "reviews_strong_dialog");
    }

    public static void showDialogNoCallback(FragmentManager fragmentManager, LormevioCustomAlertModel model) {
        showDialog(fragmentManager, model, null);
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        // Clearing the decor padding and using MATCH_PARENT in both directions lets the content
        // fill the whole window instead of sitting inside the default dialog inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setCallback(OnActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, or the frame and theme
        // are not applied.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
        if (getArguments() != null && getArguments().containsKey("data")) {
            model = (LormevioCustomAlertModel) getArguments().getSerializable("data");
        }

        // Returning here keeps the rest of the method from dereferencing a null model.
        if (model == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageLoader.loadUrl(binding.image, model.getImageUrl());
        ImageLoader.loadUrl(binding.backgroundImage, model.getBackgroundImageUrl());
        // Back press and outside taps both follow isCanClose; when it is false, only the two
        // buttons can close the dialog.
        if (getDialog() != null && model != null) {
            getDialog().setCancelable(model.isCanClose());
            getDialog().setCanceledOnTouchOutside(model.isCanClose());
        } else {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        // The banner section is shown only for a non-empty images list, and it keeps its layout
        // visibility otherwise.
        if (model.getImagesList()!= null && !model.getImagesList().isEmpty()) {
            binding.imageWindow.setVisibility(View.VISIBLE);
            BannerAda bannerAda = new BannerAda(getActivity(), model.getImagesList());
            binding.bannerLayout.setAdapter(bannerAda);
            binding.bannerLayout.setOnBannerListener(new BannerLayout.OnBannerListener() {
                @Override
                public void onBannerChanged(int position) {
                    // The position is used directly as a list index, so page 0 shows the caption
                    // of the first image.
                    binding.itemTitle.setText(model.getImagesList().get(position).getImageTitle());
                }
            });
        }
        // Both buttons are hidden first and then revealed by count: no buttons shows neither, one
        // shows button1, and two or more show both, with any extras ignored.
        binding.button1.setVisibility(View.GONE);
        binding.button2.setVisibility(View.GONE);
        if (CollectionUtils.isNotEmpty(model.getButtons())) {
            binding.button1.setVisibility(View.VISIBLE);
            LormevioCustomAlertModel.ButtonsBean button = model.getButtons().get(0);
            styleButton(getActivity(), binding.button1, button);
            if (model.getButtons().size() > 1) {
                binding.button2.setVisibility(View.VISIBLE);
                LormevioCustomAlertModel.ButtonsBean button2 = model.getButtons().get(1);
                styleButton(getActivity(), binding.button2, button2);
            }
        }
        // These handlers do nothing when the title or image is tapped.
        binding.titleView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
            }
        });
        binding.image.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
            }
        });
        binding.button1.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The guidance preference is overwritten with an empty string on every path, even
                // when the model has no buttons.
                PrefsManager.getInstance().putString("key_comment_guidance_data", "");
                if (model != null && CollectionUtils.isNotEmpty(model.getButtons())) {
                    LormevioCustomAlertModel.ButtonsBean button = model.getButtons().get(0);
                    if (!TextUtils.isEmpty(button.getActionName())) {
                        // Empty strings are passed for the last two report arguments.
                        UrlSchemeRouter.reportEvent(button.getActionName(),
                                button.getActionType(), "", "");
                    }
                    if (!TextUtils.isEmpty(button.getGotoUrl())) {
                        UrlSchemeRouter.openSkipUrl(getActivity(), button.getGotoUrl(), false);
                    }
                }
                // These notifications and flags are sent only from the first button, after any
                // routing and before dismissal.
                EventBusHm.sendEvent(new RefreshLikesEvent());
                viewModel.triggerChatRefresh(true);
                viewModel.triggerGuide(true);
                viewModel.setSeeMeRefresh(true);
                dismissAllowingStateLoss();
            }
        });
        // Without a second button entry, this click only clears the preference and dismisses; it
        // posts no refresh.
        binding.button2.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSafeClick(View v) {
                PrefsManager.getInstance().putString("key_comment_guidance_data", "");
                if (model != null && CollectionUtils.isNotEmpty(model.getButtons())) {
                    if (model.getButtons().size() > 1) {
                        LormevioCustomAlertModel.ButtonsBean button2 = model.getButtons().get(1);
                        if (!TextUtils.isEmpty(button2.getActionName())) {
                            UrlSchemeRouter.reportEvent(button2.getActionName(),
                                    button2.getActionType(), "", "");
                        }
                        if (!TextUtils.isEmpty(button2.getGotoUrl())) {
                            UrlSchemeRouter.openSkipUrl(getActivity(), button2.getGotoUrl(), false);
                        }
                    }
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter, so nothing here depends on one.
        return null;
    }

    /**
     * Each colour is optional and passed to Color.parseColor, which throws for strings it cannot
     * parse. For example, a background of "#FF5500" with an empty border colour gives a filled
     * shape with no stroke. The 1dp stroke is added only together with a border colour, while the
     * 25dp rounded corners are always applied.
     */
    private void styleButton(Activity activity, TextView textView, LormevioCustomAlertModel.ButtonsBean button) {
        textView.setText(button.getName());
        if (!TextUtils.isEmpty(button.getTitleColorStr())) {
            textView.setTextColor(Color.parseColor(button.getTitleColorStr()));
        }
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        if (!TextUtils.isEmpty(button.getBorderColorStr())) {
            shapeDrawable.setStrokeColor(ColorStateList.valueOf(Color.parseColor(button.getBorderColorStr())));
            shapeDrawable.setStrokeWidth(DisplayUtils.dp2px(activity, 1.0F));
        }
        if (!TextUtils.isEmpty(button.getBgColorStr())) {
            shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor(button.getBgColorStr())));
        }
        // The shape model is copied into a builder, changed and set back, because the drawable's
        // model is not edited in place.
        ShapeAppearanceModel.Builder builder = shapeDrawable.getShapeAppearanceModel().toBuilder();
        builder.setAllCorners(CornerFamily.ROUNDED, DisplayUtils.dp2px(activity, 25.0F));
        shapeDrawable.setShapeAppearanceModel(builder.build());
        textView.setBackground(shapeDrawable);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field for onViewCreated and the click handlers to use.
        binding = DailogReviewsStrongLayViewBinding.inflate(inflater, container, false);
        // Makes the status and navigation bars transparent and gives them light icons, so the
        // full-screen content shows behind them.
        ImmersionBar.with(this)
                .transparentBar()
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();
        return binding.getRoot();
    }

    /**
     * Callback type taken by showDialog and setCallback.
     */
    public interface OnActionListener {
        void onAction(int actionType, String data);
    }
}
