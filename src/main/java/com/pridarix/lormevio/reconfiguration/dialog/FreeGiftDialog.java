/*
 * Shows a full-screen gift popup that can't be cancelled, filled from a LormevioGiveGiftModel
 * passed as a Serializable in the fragment arguments. The view's creation clears the
 * "key_system_show_free_gift" preference, and a tap on the layout runs the caller's ClickListener,
 * then dismisses.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.net.BasePresenter;
import click.ViewClickListener;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.pridarix.lormevio.databinding.DialogFreeGiftViewBinding;
import com.pridarix.lib.network.bean.LormevioGiveGiftModel;

import util.PrefsManager;

/**
 * Full-screen free-gift popup filled from a LormevioGiveGiftModel. It makes no requests.
 */
public class FreeGiftDialog extends BaseDialogFragmentHm<BasePresenter> {

    private DialogFreeGiftViewBinding binding;

    /**
     * Read back from the arguments in onViewCreated; stays null when open was given a null model.
     */
    private LormevioGiveGiftModel model;

    /**
     * Kept only in this field, not in the arguments, so a fragment rebuilt from saved state has a
     * null listener, which the click handler checks.
     */
    private ClickListener listener;

    public static void open(FragmentManager fm, LormevioGiveGiftModel model, ClickListener clickListener) {
        FreeGiftDialog dialog = new FreeGiftDialog();
        Bundle bundle = new Bundle();
        // A null model leaves out the "data" key, and the layout's default texts stay in place.
        if (model != null) {
            bundle.putSerializable("data", model);
        }
        dialog.setListener(clickListener);
        dialog.setArguments(bundle);
        dialog.show(fm, "free_gift_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With cancelling off, the layout tap is the only way to close the popup.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared when the view is created, whether or not the user taps.
        PrefsManager.getInstance().putBoolean("key_system_show_free_gift", false);
        binding.layout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener runs before the dismiss.
                if (listener != null) {
                    listener.onClick();
                }
                dismissAllowingStateLoss();
            }
        });
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                model = (LormevioGiveGiftModel) getArguments().getSerializable("data");
            }
        }
        if (model != null) {
            binding.tvTitle.setText(model.getTitle());
            // Counts get an "x" prefix, e.g. a chat count of 3 shows "x3".
            binding.tvNum1.setText("x" + model.getChatNum());
            binding.tvNum2.setText("x" + model.getCoinNum());
            binding.tvDesc.setText(model.getSubTitle());
            binding.tvNextBtn.setText(model.getButtonName());
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFreeGiftViewBinding.inflate(inflater, container, false);
        // Transparent status and navigation bars with light icons, and a black navigation bar
        // colour.
        ImmersionBar.with(this).transparentStatusBar()
                .transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(false).navigationBarColor("#000000")
                .init();
        return binding.getRoot();
    }

    public interface ClickListener {
        void onClick();
    }
}
