/*
 * Shows a frameless, undimmed alert card pinned to the top of the screen for a shock message, with
 * a ring sound, a repeating vibration pattern, a looping PAG bell animation and a shaking card.
 * showDialog and showWithListener pack the model into the arguments bundle, and onViewCreated
 * reads it back, fills the card and wires the card tap and the top-sheet callback. The vibrator
 * field is set in onViewCreated, started in onResume and cancelled on pause, at the end of the
 * shake and in onDestroyView. The dialog closes on a card tap, when the top sheet reports state 4,
 * or after 17 seconds.
 */
package com.pridarix.lormevio.reconfiguration.dialog.msg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.util.ActivityStack;

import app.popup3.MessageViews;

import app.gift.ChatLauncher;

import click.ViewClickListener;

import com.bumptech.glide.GenericTransitionOptions;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmevent.EventBusHm;
import com.hm.hol666.lib.hmutil.TopSheetBehaviorHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DialogShockViewBinding;
import com.pridarix.lormevio.ui.main.activity.ClubActivity;
import com.pridarix.lib.network.bean.LormevioShockPopModel;

import app.event.ClubPayEvent;

import glide.ext.GlideApp;

import app.net.BasePresenter;

import org.libpag.PAGFile;

import sound.SoundManager;

public class ShockDialog extends BaseDialogFragmentHm<BasePresenter> {

    private LormevioShockPopModel model;
    private Vibrator vibrator;
    private ShockListener listener;
    private Animation shakeAnimation;
    private Handler handler;
    private Runnable hideRunnable;
    private GestureDetector gestureDetector;

    private DialogShockViewBinding binding;


    /**
     * Same as showWithListener with a null listener.
     */
    public static void showDialog(FragmentManager fragmentManager, LormevioShockPopModel model) {
        ShockDialog.showWithListener(fragmentManager, model, null);
    }

    /**
     * A null model is left out of the bundle, so onViewCreated finds no "data" key, leaves model
     * null and skips the sound, vibration, PAG and text setup while still showing the card.
     */
    public static void showWithListener(FragmentManager fragmentManager, LormevioShockPopModel model, ShockListener listener) {
        ShockDialog dialog = new ShockDialog();
        Bundle bundle = new Bundle();
        if (model != null) {
            bundle.putSerializable("data", model);
        }
        dialog.setListener(listener);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "shock_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置无边框情况下可对 Dialog 下层进行点击操作
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Dim 0 leaves the screen behind undimmed; width -1 (MATCH_PARENT) and height -2
        // (WRAP_CONTENT) with TOP gravity make a full-width strip at the top.
        window.setDimAmount(0f);
        window.setAttributes(params);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(-1, -2);
        window.setGravity(Gravity.TOP);
        // The back key closes the dialog but an outside touch does not; with the non-modal flag
        // those outside touches reach the window underneath instead.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setListener(ShockListener listener) {
        this.listener = listener;
    }

    /**
     * CycleInterpolator(shakeTime) runs a sine over the 10-pixel delta shakeTime times within each
     * 800 ms run, so the card swings between -10 and 10 pixels on x; shakeTime 5 gives five
     * swings, one every 160 ms.
     */
    public Animation createShakeAnimation(int shakeTime) {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        //设置当前控件要跳动的次数
        animation.setInterpolator(new CycleInterpolator(shakeTime));
        //设置执行一次摇晃的时间
        animation.setDuration(800);
        return animation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment takes the style only if it is set before the dialog is created, which is
        // why this happens in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.dialog_top_show_style);
    }

    @Override
    public void onDestroyView() {
        // Sound, the pending auto-close and vibration are all stopped here, so nothing keeps
        // ringing, vibrating or calls dismissAllowingStateLoss after the view is gone.
        super.onDestroyView();
        SoundManager.getInstance().stop();

        if (null != handler && null != hideRunnable) {
            handler.removeCallbacks(hideRunnable);
        }

        if (null != vibrator) {
            vibrator.cancel();
        }
    }

    /**
     * Called from onPause so the ring and vibration stop while the dialog is not in the
     * foreground; onResume restarts only the vibration, not the sound.
     */
    private void stopFeedback() {
        SoundManager.getInstance().stop();
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopFeedback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pattern is wait 1000 ms, vibrate 500 ms, wait 1000 ms, vibrate 500 ms, and repeat
        // index 0 loops it from the start until cancel() is called. On the first show
        // onViewCreated runs before onResume, so the field is already set; it stays null when no
        // activity or model was available, and then nothing vibrates.
        long[] pattern = {1000, 500, 1000, 500};
        if (vibrator != null) {
            // Cancelling first restarts the pattern from its beginning on each resume.
            vibrator.cancel();
            vibrator.vibrate(pattern, 0);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This dialog needs no presenter, so none is created.
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogShockViewBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity from ActivityStack, not getActivity(), decides the look (ClubActivity gets
        // the _new background and bell asset), supplies the vibrator service and drives the tap
        // behaviour.
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (getArguments() != null && getArguments().containsKey("data")) {
            model = (LormevioShockPopModel) getArguments().getSerializable("data");
        }

        // Chosen even when activity is null, in which case the non-club background is used.
        binding.vBG.setBackgroundResource(activity instanceof ClubActivity ? R.drawable.hm_shock_msg_bg_new : R.drawable.hm_shock_msg_bg);

        // Everything needing a context or model data is skipped together when either is missing,
        // leaving vibrator null so the onResume and animation-end checks do nothing.
        if (activity != null && model != null) {
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            SoundManager.getInstance().play(activity, R.raw.ring, false, mp -> {
            });
            PAGFile pagFile = PAGFile.Load(activity.getAssets(), activity instanceof ClubActivity ? "pag/hm_shock_bell_new.pag" : "pag/hm_shock_bell.pag");
            binding.pivPagView.setComposition(pagFile);
            binding.pivPagView.setScaleMode(3);
            binding.pivPagView.setRepeatCount(-1);
            binding.pivPagView.play();
            // The same avatar URL goes into ivHeadBG and sivImg, differing only in the flag passed
            // to buildAvatarOptions.
            GlideApp.with(activity).load(model.getAvatarGif()).transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                    .apply(MessageViews.buildAvatarOptions(false))
                    .into(binding.ivHeadBG);
            GlideApp.with(activity).load(model.getAvatarGif()).transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                    .apply(MessageViews.buildAvatarOptions(true))
                    .into(binding.sivImg);
            binding.tvTitle.setText(model.getText());
            binding.tvDesc.setText(model.getPopText());
        }

        // Five swings per 800 ms run plus five repeats gives six runs, 4800 ms of shaking; when it
        // ends the vibration is cancelled, and only a later onResume starts it again.
        shakeAnimation = createShakeAnimation(5);
        shakeAnimation.setRepeatCount(5);
        binding.cdCardView.setAnimation(shakeAnimation);
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The field is read when the shake ends; it is null when onViewCreated had no
                // activity or model.
                if (getVibrator(ShockDialog.this) != null) {
                    getVibrator(ShockDialog.this).cancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.cdCardView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Outside ClubActivity a tap opens a chat with the model's account id and source;
                // inside ClubActivity it only posts a ClubPayEvent. Either way the dialog closes,
                // and with a null model outside ClubActivity the tap just closes it.
                if (getModel(ShockDialog.this) != null && !(activity instanceof ClubActivity)) {
                    new ChatLauncher(activity, getModel(ShockDialog.this).getAccountId())
                            .withFrom(getModel(ShockDialog.this).getMsgTopUserFrom())
                            .start();
                } else if (activity instanceof ClubActivity) {
                    EventBusHm.sendEvent(new ClubPayEvent());
                }
                dismissAllowingStateLoss();
            }
        });

        // The card is driven as a top sheet placed in state 3; a change to state 4 closes the
        // dialog.
        TopSheetBehaviorHm top = TopSheetBehaviorHm.from(binding.cdCardView);
        top.setState(3);
        top.setTopSheetCallback(new TopSheetBehaviorHm.TopSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset, @Nullable Boolean isOpening) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == 4) {
                    dismissAllowingStateLoss();
                }
            }
        });

        // Close the dialog automatically after 17 seconds
        hideRunnable = () -> dismissAllowingStateLoss();
        // Handler and runnable are kept in fields so onDestroyView can remove the pending close.
        handler = new Handler();
        handler.postDelayed(hideRunnable, 17000);
    }

    /**
     * Static accessors let the anonymous listeners above read the current fields.
     */
    public static LormevioShockPopModel getModel(ShockDialog dialog) {
        return dialog.model;
    }

    public static Vibrator getVibrator(ShockDialog dialog) {
        return dialog.vibrator;
    }

    /**
     * Callback type accepted by showWithListener and held through setListener.
     */
    public interface ShockListener {
        void onResult(int type, @Nullable String content);
    }
}
