/*
 * Shows a full-screen loading overlay that can't be cancelled and plays the "loading.pag" asset
 * animation. Callers open and close it through toggle, which finds the fragment by its
 * "loading_dialog" tag and either closes its showing dialog or shows a new instance, so each call
 * flips between showing and hidden.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.net.BasePresenter;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.pridarix.lormevio.databinding.DailogLoadingViewBinding;

import org.libpag.PAGFile;

public class LoadingDialog extends BaseDialogFragmentHm<BasePresenter> {

    private DailogLoadingViewBinding binding;

    // Dismisses the loading dialog if it is showing, otherwise shows a new one
    public static void toggle(FragmentManager fm) {
        // Assumes the fragment stored under this tag is a DialogFragment.
        DialogFragment loadingDialog = (DialogFragment) fm.findFragmentByTag("loading_dialog");
        // A fragment that exists but whose dialog isn't showing counts as closed, so a new
        // instance is shown.
        if (loadingDialog != null && loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            // Closes the Dialog itself rather than the fragment.
            loadingDialog.getDialog().dismiss();
            return;
        }
        new LoadingDialog().show(fm, "loading_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is needed to reach the assets; without one the animation isn't loaded.
        if (getActivity() != null) {
            binding.pagImageView.setComposition(PAGFile.Load(getActivity().getAssets(), "loading.pag"));
            binding.pagImageView.setScaleMode(0);
            binding.pagImageView.setRepeatCount(-1);
            binding.pagImageView.play();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent.
        binding = DailogLoadingViewBinding.inflate(inflater);
        // Makes both system bars transparent with light status and navigation icons.
        ImmersionBar.with(this).transparentStatusBar().transparentBar().statusBarDarkFont(false).navigationBarDarkIcon(false)
                .init();
        return binding.getRoot();
    }

}
