/*
 * Shows a bottom sheet that explains another user's photo verification badge, built from nickname,
 * sex and image URL arguments. showVerifyTips packs the arguments, onCreate sets the style,
 * createView inflates the layout and styles the system bars, and onViewCreated fills the text and
 * wires two buttons. The verify button opens an in-app route. It is hidden when the logged-in
 * user's stored video status is one of three listed values.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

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

import app.net.BasePresenter;

import com.gyf.immersionbar.ImmersionBar;
import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.databinding.DialogVerifyTipsViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.download2.ImageLoader;

import click.ViewClickListener;

import util.PrefsManager;

public class VerifyTipsDialog extends BaseDialogFragmentHm<BasePresenter> {

    private DialogVerifyTipsViewBinding binding;

    /**
     * All three keys are always put, even when the values are null, so every containsKey check in
     * onViewCreated passes for dialogs shown here.
     */
    public static void showVerifyTips(FragmentManager fragmentManager, String nickName, String sex, String imageUrl) {
        VerifyTipsDialog infoDialog = new VerifyTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("nickName", nickName);
        bundle.putString("sex", sex);
        bundle.putString("imageUrl", imageUrl);

        infoDialog.setArguments(bundle);
        infoDialog.show(fragmentManager, "verify_tips_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        // Zero decor padding lets the sheet span the full width, and bottom gravity pins it to the
        // screen edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.dialog_bottom_show_style);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // The parent is passed without attaching, so the root's layout parameters are resolved
        // against it.
        binding = DialogVerifyTipsViewBinding.inflate(inflater, parent, false);
        // Makes the status and navigation bars transparent, with light status icons and a white
        // navigation bar with dark icons.
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColor("#ffffff").init();
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments()!=null) {
            if (getArguments().containsKey("imageUrl")) {
                ImageLoader.loadUrl(binding.sivImg, getArguments().getString("imageUrl"));
            }
            if (getArguments().containsKey("nickName")) {
                // The pronoun depends on sex: exactly "FEMALE" gives "her", and any other value,
                // including null, gives "his".
                binding.tvTitle.setText(getArguments().getString("nickName") +" really does look like " + ("FEMALE".equals(getArguments().getString("sex")) ? "her" : "his") + " photo!");
            }
            if (getArguments().containsKey("sex")) {
                // Same rule as the title: any sex other than "FEMALE" gets the male wording.
                if ("FEMALE".equals(getArguments().getString("sex"))) {
                    binding.tvDesc.setText("This photo verification badge means that her videos and selfies were reviewed and confirmed that this photo looks like her.");
                } else {
                    binding.tvDesc.setText("This photo verification badge means that his videos and selfies were reviewed and confirmed that this photo looks like him.");
                }
            }
        }

        binding.tvGotBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });


        // A missing status falls back to "NONE", which is not in the list, so the verify button
        // stays visible.
        String videoStatus = PrefsManager.getInstance().getString("key_login_user_video_status", "NONE");
        if ("PASS".equals(videoStatus) || "MANUAL".equals(videoStatus) || "INIT".equals(videoStatus)) {
            binding.tvVerifyBtn.setVisibility(View.GONE);
        }

        binding.tvVerifyBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the route first, then dismisses; dismissAllowingStateLoss does not throw
                // if the host's state has already been saved.
                UrlSchemeRouter.openSkipUrl(getContext(), "sjapp://mine.auth.html", false);
                dismissAllowingStateLoss();
            }
        });
    }
}
