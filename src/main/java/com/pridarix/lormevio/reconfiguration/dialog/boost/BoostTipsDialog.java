/*
 * Shows a dimmed, full-screen overlay explaining another user's boost badge. show puts the source
 * screen, nickname and sex in the arguments, and onViewCreated turns them into a title, a
 * pronoun-specific description and a top margin that lines the card up with where it was opened. A
 * tap anywhere on the root closes it, and no result is reported to the caller.
 */
package com.pridarix.lormevio.reconfiguration.dialog.boost;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.pridarix.lormevio.databinding.DialogBoostTipsViewBinding;

import app.net.BasePresenter;

import app.util.DisplayUtils;

import click.ViewClickListener;

public class BoostTipsDialog extends BaseDialogFragmentHm<BasePresenter> {
    /**
     * Assigned in createView, which the fragment runs before onViewCreated reads it.
     */
    private DialogBoostTipsViewBinding binding;

    public static void show(FragmentManager fragmentManager, String from, String nickName, String sex) {
        BoostTipsDialog fragment = new BoostTipsDialog();
        Bundle bundle = new Bundle();
        // The source is stored under "form", and onViewCreated reads that same key, so both must
        // change together.
        bundle.putString("form", from);
        bundle.putString("nickName", nickName);
        bundle.putString("sex", sex);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "boost_tips_dialog");
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored to the top with a strong dim, so the content can be placed by margin under the
        // screen that opened it.
        window.setGravity(Gravity.TOP);
        window.setDimAmount(0.8f);

        // Back press and outside touch both close the overlay; since there is no callback, nothing
        // is reported.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("nickName")) {
                // The title is the nickname followed by a fixed possessive suffix; a null nickname
                // would show as "null" before the suffix.
                binding.tvTitle.setText(getArguments().getString("nickName") + "’s profile is");
            }
            if (getArguments().containsKey("sex")) {
                // Only the exact string "FEMALE" selects the "Her" text; any other value,
                // including null or a different case, gets "His".
                if ("FEMALE".equals(getArguments().getString("sex"))) {
                    binding.tvDesc.setText("Her boost badge means that her profile has been seen by more people in this area.");
                } else {
                    binding.tvDesc.setText("His boost badge means that his profile has been seen by more people in this area.");
                }
            }
            if (getArguments().containsKey("form")) {
                String from = getArguments().getString("form");
                // The margin depends on the source: "Cards" gives 105 dp, "Details" gives 155 dp,
                // and any other value keeps the layout's own margin. The params object is changed
                // in place before the first layout pass.
                if ("Cards".equals(from)) {
                    ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) binding.llContentView.getLayoutParams();
                    cardParams.topMargin = DisplayUtils.dpToPx(getContext(), 105);
                } else if ("Details".equals(from)) {
                    ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) binding.llContentView.getLayoutParams();
                    cardParams.topMargin = DisplayUtils.dpToPx(getContext(), 155);
                }
            }
        }
        // The root spans the whole window, so a tap anywhere on the overlay dismisses it.
        binding.llRootView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the dialog only shows static text.
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as DialogFragment adds the root; the status and navigation
        // bars are made transparent over the dim.
        binding = DialogBoostTipsViewBinding.inflate(inflater, container, false);
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(false).init();
        return binding.getRoot();
    }
}
