/*
 * Wires a GreetPopup to its inflated layout. The constructor looks up each required view in source
 * by id, casts it and stores it in the popup's fields. It also attaches click listeners that
 * forward to the popup's doChat or dismissPop. Three views route to doChat: the container, the
 * text button and the rl_pop_greet_btn layout. The two dismiss images route to dismissPop. The
 * five clickable views are also kept here so that unbind can detach their listeners, and unbind
 * may run only once, after which every popup field this binding assigned is null.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GreetPopup_ViewBinding implements Unbinder {
    /**
     * Popup whose fields are filled. unbind sets this to null, and that null is how a second
     * unbind call knows the bindings were already cleared.
     */
    private GreetPopup target;
    /**
     * Views that received a click listener, held only so unbind can remove it. viewRlBtn is the
     * one clickable view with no matching field on the popup.
     */
    private View viewCtlContainer;
    private View viewTvBtn;
    private View viewIvDismiss;
    private View viewIvDismissB;
    private View viewRlBtn;

    /**
     * Each lookup throws if the id is missing from source or the view has a different type. The
     * quoted description only names the field or method in that exception's message.
     */
    @UiThread
    public GreetPopup_ViewBinding(GreetPopup target, View source) {
        this.target = target;
        // The container is both a field and clickable, so it uses findRequiredView plus castView
        // rather than findRequiredViewAsType. That keeps the untyped reference for
        // viewCtlContainer.
        View view = Utils.findRequiredView(source, R.id.ctl_pop_greet_container, "field 'ctlContainer' and method 'doChat'");
        target.ctlContainer = Utils.castView(view, R.id.ctl_pop_greet_container, "field 'ctlContainer'", ConstraintLayout.class);
        this.viewCtlContainer = view;
        // DebouncingOnClickListener drops clicks on any debounced view until the main thread
        // re-enables it, so a fast double tap calls doChat once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.doChat(v);
            }
        });
        // The A-layout dismiss image routes to dismissPop, as ivDismissB does further down.
        View dismissView = Utils.findRequiredView(source, R.id.iv_pop_greet_dismiss, "field 'ivDismissAC' and method 'dismissPop'");
        target.ivDismissAC = Utils.castView(dismissView, R.id.iv_pop_greet_dismiss, "field 'ivDismissAC'", ImageView.class);
        this.viewIvDismiss = dismissView;
        dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.dismissPop(v);
            }
        });
        // Display-only views need no listener, so each is looked up and cast in one step.
        target.waveViewA = Utils.findRequiredViewAsType(source, R.id.wave_pop_greet_a, "field 'waveViewA'", WaveView.class);
        target.civAvatarA = Utils.findRequiredViewAsType(source, R.id.civ_pop_greet_avatar_a, "field 'civAvatarA'", CircleImageView.class);
        target.tvOnlineA = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_online_a, "field 'tvOnlineA'", TextView.class);
        target.tvNickA = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_nick_a, "field 'tvNickA'", TextView.class);
        target.tvDistanceA = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_distance_a, "field 'tvDistanceA'", TextView.class);
        target.tvMedal01A = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_medal_01_a, "field 'tvMedal01A'", TextView.class);
        target.tvMedal02A = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_medal_02_a, "field 'tvMedal02A'", TextView.class);
        target.tvActiveHintA = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_a_active_hint_a, "field 'tvActiveHintA'", TextView.class);
        // tvBtn shares the doChat handler with the container. doChat receives whichever view was
        // clicked as its argument.
        View btnView = Utils.findRequiredView(source, R.id.tv_pop_greet_btn, "field 'tvBtn' and method 'doChat'");
        target.tvBtn = Utils.castView(btnView, R.id.tv_pop_greet_btn, "field 'tvBtn'", TextView.class);
        this.viewTvBtn = btnView;
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.doChat(v);
            }
        });
        target.tvNickB = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_nick_b, "field 'tvNickB'", TextView.class);
        target.ivAvatarB = Utils.findRequiredViewAsType(source, R.id.civ_pop_greet_avatar_b, "field 'ivAvatarB'", ImageView.class);
        target.ivOnlineB = Utils.findRequiredViewAsType(source, R.id.iv_pop_greet_online_b, "field 'ivOnlineB'", ImageView.class);
        target.ivTopImgB = Utils.findRequiredViewAsType(source, R.id.iv_pop_greet_top_img_b, "field 'ivTopImgB'", ImageView.class);
        View dismissBView = Utils.findRequiredView(source, R.id.iv_pop_greet_dismiss_b, "field 'ivDismissB' and method 'dismissPop'");
        target.ivDismissB = Utils.castView(dismissBView, R.id.iv_pop_greet_dismiss_b, "field 'ivDismissB'", ImageView.class);
        this.viewIvDismissB = dismissBView;
        dismissBView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.dismissPop(v);
            }
        });
        target.tvBottomDescC = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_bottom_desc_c, "field 'tvBottomDescC'", TextView.class);
        target.tvCenterDescC = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_center_desc_c, "field 'tvCenterDescC'", TextView.class);
        target.ivChatImgC = Utils.findRequiredViewAsType(source, R.id.iv_pop_greet_chat_c, "field 'ivChatImgC'", ImageView.class);
        target.tvChatTitleC = Utils.findRequiredViewAsType(source, R.id.tv_pop_greet_chat_c_title, "field 'tvChatTitleC'", TextView.class);
        target.ivGifImg = Utils.findRequiredViewAsType(source, R.id.iv_pop_greet_gif_img, "field 'ivGifImg'", ImageView.class);
        // rl_pop_greet_btn is bound for its click only, and no popup field receives it.
        View rlBtnView = Utils.findRequiredView(source, R.id.rl_pop_greet_btn, "method 'doChat'");
        this.viewRlBtn = rlBtnView;
        rlBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.doChat(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared. The nulling below then
        // still works, while a repeated unbind call hits the check and throws.
        GreetPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ctlContainer = null;
        target.ivDismissAC = null;
        target.waveViewA = null;
        target.civAvatarA = null;
        target.tvOnlineA = null;
        target.tvNickA = null;
        target.tvDistanceA = null;
        target.tvMedal01A = null;
        target.tvMedal02A = null;
        target.tvActiveHintA = null;
        target.tvBtn = null;
        target.tvNickB = null;
        target.ivAvatarB = null;
        target.ivOnlineB = null;
        target.ivTopImgB = null;
        target.ivDismissB = null;
        target.tvBottomDescC = null;
        target.tvCenterDescC = null;
        target.ivChatImgC = null;
        target.tvChatTitleC = null;
        target.ivGifImg = null;
        // Detaching the listeners matters because each anonymous listener captures the popup
        // through target, so the views would otherwise keep referring to it.
        this.viewCtlContainer.setOnClickListener(null);
        this.viewCtlContainer = null;
        this.viewIvDismiss.setOnClickListener(null);
        this.viewIvDismiss = null;
        this.viewTvBtn.setOnClickListener(null);
        this.viewTvBtn = null;
        this.viewIvDismissB.setOnClickListener(null);
        this.viewIvDismissB = null;
        this.viewRlBtn.setOnClickListener(null);
        this.viewRlBtn = null;
    }
}
