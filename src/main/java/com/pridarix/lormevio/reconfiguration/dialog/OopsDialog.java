/*
 * Shows a centred, full-width message dialog built from an HMDialogModel passed as a Serializable
 * in the fragment arguments. The title, description and first button label replace the layout's
 * text only when the model supplies them, and the dialog can be cancelled unless the model forbids
 * closing. The button opens the first button's gotoUrl through UrlSchemeRouter or, when there is
 * no URL, reports index 0 and the button name to the ButtonListener, then dismisses.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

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
import androidx.fragment.app.FragmentManager;

import app.net.BasePresenter;
import click.ViewClickListener;

import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmmodel.HMDialogModel;
import com.pridarix.lormevio.databinding.DailogOposLayViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

public class OopsDialog extends BaseDialogFragmentHm<BasePresenter> {

    private DailogOposLayViewBinding binding;

    /**
     * Null when opened through open; it is checked before use.
     */
    private ButtonListener listener;

    /**
     * Read from the arguments in onViewCreated; null when no model was passed.
     */
    private HMDialogModel model;

    public static void open(FragmentManager fm, HMDialogModel mHMDialogModel) {
        OopsDialog.openWithListener(fm, mHMDialogModel, null);
    }

    public static void openWithListener(FragmentManager fm, HMDialogModel mHMDialogModel, ButtonListener listener) {
        OopsDialog dialog = new OopsDialog();
        Bundle bundle = new Bundle();
        if (mHMDialogModel != null) {
            bundle.putSerializable("data", mHMDialogModel);
        }
        dialog.setListener(listener);
        dialog.setArguments(bundle);
        dialog.show(fm, "oops_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        // Full width with height wrapping the content, centred vertically.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                model = (HMDialogModel) getArguments().getSerializable("data");
            }
        }
        // Cancelling is turned on first, so only a model whose isCanClose is false turns it off.
        if (getDialog() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        if (model != null) {
            if (!model.isCanClose()) {
                if (getDialog() != null) {
                    getDialog().setCancelable(false);
                    getDialog().setCanceledOnTouchOutside(false);
                }
            }
            // Empty fields keep the layout's default text.
            if (!TextUtils.isEmpty(model.getTitle())) {
                binding.tvTitle.setText(model.getTitle());
            }
            if (!TextUtils.isEmpty(model.getDesc())) {
                binding.tvDesc.setText(model.getDesc());
            }
            // Only the first button is used; any others in the list are ignored.
            if (model.getButtons() != null && !model.getButtons().isEmpty()) {
                binding.tvBtn.setText(model.getButtons().get(0).getBtnName());
            }
        }
        binding.tvBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // With no model or no buttons the tap does nothing and the dialog stays open.
                if (model == null || model.getButtons() == null || model.getButtons().isEmpty()) {
                    return;
                }
                // A non-empty URL takes precedence, and in that case the listener isn't called.
                if (!TextUtils.isEmpty(model.getButtons().get(0).getGotoUrl())) {
                    UrlSchemeRouter.openSkipUrl(getContext(), model.getButtons().get(0).getGotoUrl(), false);
                } else {
                    if (listener != null) {
                        // The action index is always 0, matching the single button shown.
                        listener.onButtonClick(0, model.getButtons().get(0).getBtnName());
                    }
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the window layout set in setDialogLayout decides the size.
        binding = DailogOposLayViewBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Receives the clicked button's index and its name as the key.
     */
    public interface ButtonListener {
        void onButtonClick(int action, String key);
    }

}
