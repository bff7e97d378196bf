/*
 * Shows a full-screen gift-sending popup that can't be cancelled, built from a PopGiftBean and a
 * target account id, both carried in the fragment arguments. onViewCreated clears the
 * "key_system_show_free_gift" preference and fills the view: the gift image comes from normalUrl
 * through Glide or, without one, from a bundled asset chosen by gift type, alongside the other
 * user's animated avatar, title, subtitle and button text. A tap on the layout asks GiftPresenter
 * to send the gift, runs the caller's listener and dismisses at once. The ActionView result
 * callbacks are empty, so the send result isn't shown here.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.contract2.ActionView;
import app.presenter2.GiftPresenter;
import click.ViewClickListener;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DialogFreeSendGiftViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioMsgUserTopModel.PopGiftBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import glide.ext.GlideApp;

import com.bumptech.glide.request.RequestOptions;

import util.PrefsManager;

public class FreeSendGiftDialog extends BaseDialogFragmentHm<GiftPresenter> implements ActionView {

    private DialogFreeSendGiftViewBinding binding;

    /**
     * Read back from the arguments in onViewCreated; null when open was given a null bean.
     */
    private PopGiftBean bean;

    /**
     * Kept only in this field, so it is null in a fragment rebuilt from saved state; the click
     * handler checks for that.
     */
    private ClickListener listener;

    public static void open(FragmentManager fm, String toAccountId, PopGiftBean bean, ClickListener clickListener) {
        FreeSendGiftDialog dialog = new FreeSendGiftDialog();
        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putSerializable("data", bean);
        }
        // The account id is stored even when null and is read again only when the layout is
        // tapped.
        bundle.putString("toAccountId", toAccountId);
        dialog.setListener(clickListener);
        dialog.setArguments(bundle);
        dialog.show(fm, "free_send_gift_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrefsManager.getInstance().putBoolean("key_system_show_free_gift", false);
        binding.layout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The gift is sent only when a bean was supplied, to the account id stored in the
                // arguments.
                if (bean != null && getArguments() != null) {
                    presenter.sendGift(bean.getId(), getArguments().getString("toAccountId"));
                }
                if (listener != null) {
                    listener.onClick();
                }
                // Dismisses right after starting the request, without waiting for onGiftSent or
                // onGiftFailed.
                dismissAllowingStateLoss();
            }
        });
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                bean = (PopGiftBean) getArguments().getSerializable("data");
            }
        }
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getNormalUrl())) {
                // Without an image URL, a bundled asset named after the gift type is used, e.g.
                // type 5 loads "gift/5.png".
                binding.ivGiftImg.setImageBitmap(UrlSchemeRouter.loadAssetBitmap(binding.ivGiftImg.getContext(), "gift/" + bean.getGiftType() + ".png"));
            } else {
                // Loads with a fade-in animation, caches every variant on disk and allows the
                // memory cache.
                GlideApp.with(binding.ivGiftImg.getContext())
                        .load(bean.getNormalUrl())
                        .transition(GenericTransitionOptions.with(R.anim.anim_user_img_in))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .centerInside().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(binding.ivGiftImg);
            }
            // The other user's avatar is loaded with plain Glide and no extra options.
            Glide.with(binding.sivImg.getContext()).load(bean.getOtherAvatarGif()).into(binding.sivImg);
            binding.tvTitle.setText(bean.getTitle());
            binding.tvDesc.setText(bean.getSubTitle());
            // Falls back to the send_to_ta string when the bean has no button name.
            if (TextUtils.isEmpty(bean.getButtonName())) {
                binding.tvNextBtn.setText(R.string.send_to_ta);
            } else {
                binding.tvNextBtn.setText(bean.getButtonName());
            }
        }
    }

    @Override
    public GiftPresenter createPresenter() {
        // The presenter reports back through this dialog's ActionView methods.
        return new GiftPresenter(this);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFreeSendGiftViewBinding.inflate(inflater, container, false);
        ImmersionBar.with(this).transparentStatusBar()
                .transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(false).navigationBarColor("#000000")
                .init();
        return binding.getRoot();
    }

    @Override
    public void onGiftFailed(int errorType) {

    }

    @Override
    public void onGiftSent() {

    }

    public interface ClickListener {
        void onClick();
    }
}
