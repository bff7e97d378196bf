/*
 * Shows a centred tips dialog whose icon, title, description and up to two buttons come from a
 * dialog model passed as the serialized "data" argument. The static helpers build the fragment,
 * attach the optional listener and show it. onViewCreated then reads the model back, applies its
 * closability, fills the views and wires the buttons. Each button either opens its URL through the
 * router or reports its index and label to the listener, and then dismisses the dialog.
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

import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmmodel.HMDialogModel;
import com.pridarix.lormevio.databinding.DailogTipsVerticalLayViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import click.ViewClickListener;

public class TipsVerticalDialog extends BaseDialogFragmentHm<BasePresenter> {

    /**
     * Set in createView and dereferenced in onViewCreated without a null check.
     */
    private DailogTipsVerticalLayViewBinding binding;

    /**
     * Read from the arguments in onViewCreated; it stays null when the arguments have no "data"
     * entry.
     */
    private HMDialogModel model;
    /**
     * Kept only in this field and not in the arguments, so only the instance created by
     * showWithListener has it.
     */
    private ButtonClickListener listener;

    /**
     * Passes no listener, so a button without a URL only closes the dialog.
     */
    public static void showDialog(FragmentManager manager, HMDialogModel model) {
        showWithListener(manager, model, null);
    }
    /**
     * A null model leaves the bundle without "data", so the dialog shows the bare layout and its
     * buttons ignore clicks.
     */
    public static void showWithListener(FragmentManager manager, HMDialogModel model, ButtonClickListener listener) {
        TipsVerticalDialog fragment = new TipsVerticalDialog();
        Bundle bundle = new Bundle();
        if (model != null)
            bundle.putSerializable( "data", model);

        fragment.setListener(listener);
        fragment.setArguments(bundle);
        fragment.show(manager, "oops_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        // Full screen width, height fitted to the content, centred on screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; nothing in this dialog calls one.
        return null;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the width comes from setDialogLayout and not from the
        // root's layout parameters.
        binding = DailogTipsVerticalLayViewBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("data")) {
            model = (HMDialogModel) getArguments().getSerializable("data");
        }

        // Closable defaults are set first so the model check below can only tighten them; with no
        // model the dialog stays closable.
        if (getDialog() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }

        if (model != null) {

            // When isCanClose is false, back presses and outside taps are ignored, so only a
            // button can close the dialog.
            if (!model.isCanClose() && getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }

            // An image resource of 0 means no icon. These blocks only switch views to VISIBLE, so
            // absent fields keep whatever visibility the layout gives them.
            if (model.getImageRes() != 0) {
                binding.icon.setImageResource(model.getImageRes());
                binding.icon.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(model.getTitle())) {
                binding.title.setText(model.getTitle());
                binding.title.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(model.getDesc())) {
                binding.description.setText(model.getDesc());
                binding.description.setVisibility(View.VISIBLE);
            }

            // Only the first two entries are used; with three buttons the third is ignored.
            if (model.getButtons() != null && !model.getButtons().isEmpty()) {

                binding.button1.setText(model.getButtons().get(0).getBtnName());
                binding.button1.setVisibility(View.VISIBLE);

                if (model.getButtons().size() > 1) {
                    binding.button2.setText(model.getButtons().get(1).getBtnName());
                    binding.button2.setVisibility(View.VISIBLE);
                }
            }
        }


        // Listeners are attached even without a model, so each handler re-checks it; with no
        // buttons a click does nothing and the dialog stays open.
        binding.button1.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (model != null && model.getButtons() != null && !model.getButtons().isEmpty()) {
                    // A non-empty URL takes priority, and the listener is not told about that
                    // click; the dialog is dismissed in both cases.
                    if (!TextUtils.isEmpty(model.getButtons().get(0).getGotoUrl())) {
                        UrlSchemeRouter.openSkipUrl(getContext(), model.getButtons().get(0).getGotoUrl(), false);
                    } else if (listener != null) {
                        listener.onButtonClick(0, model.getButtons().get(0).getBtnName());
                    }
                    dismissAllowingStateLoss();
                }
            }
        });

        binding.button2.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Needs at least two entries, matching the condition under which button2 was made
                // visible.
                if (model != null && model.getButtons() != null && !model.getButtons().isEmpty() && model.getButtons().size() > 1) {
                    if (!TextUtils.isEmpty(model.getButtons().get(1).getGotoUrl())) {
                        UrlSchemeRouter.openSkipUrl(getContext(), model.getButtons().get(1).getGotoUrl(), false);
                    } else if (listener != null) {
                        listener.onButtonClick(1, model.getButtons().get(1).getBtnName());
                    }
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * index is 0 or 1, and btnText is that button's label from the model.
     */
    public interface ButtonClickListener {
        void onButtonClick(int index, String btnText);
    }
}
