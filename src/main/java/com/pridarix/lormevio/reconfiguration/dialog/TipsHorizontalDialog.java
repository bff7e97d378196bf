/*
 * Shows a centered tip dialog whose icon, description and up to two buttons come from an
 * HMDialogModel in the arguments. Each button either opens its gotoUrl through UrlSchemeRouter or,
 * when it has no URL, reports its index and name to the optional TipsButtonListener, and then
 * dismisses. The dialog can be closed by back or an outside tap unless the model's isCanClose is
 * false. As with a field-held listener in general, an instance the system rebuilds from its
 * arguments has no listener.
 */
package com.pridarix.lormevio.reconfiguration.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.hm.hol666.lib.hmbase.BaseDialogFragmentHm;
import com.hm.hol666.lib.hmmodel.HMDialogModel;
import com.pridarix.lormevio.databinding.DailogTipsHorizontalLayViewBinding;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;

import app.net.BasePresenter;
import click.ViewClickListener;

public class TipsHorizontalDialog extends BaseDialogFragmentHm<BasePresenter> {
    private HMDialogModel model;
    private DailogTipsHorizontalLayViewBinding binding;
    private TipsButtonListener listener;

    public interface TipsButtonListener {
        void onSelected(int selectPos, String str);
    }

    public static void showDialog(FragmentManager fm, HMDialogModel model) {
        showWithListener(fm, model, null);
    }

    public static void showWithListener(FragmentManager fm, HMDialogModel model, TipsButtonListener listener) {
        TipsHorizontalDialog fragment = new TipsHorizontalDialog();

        Bundle bundle = new Bundle();
        if (model != null)
            bundle.putSerializable("data", model);
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        // No existing dialog with this tag is checked for, so calling this twice shows two
        // dialogs.
        fragment.show(fm, "oops_dialog");
    }

    @Override
    public void setDialogLayout(@NonNull Dialog dialog, @NonNull Window window) {
        super.setDialogLayout(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without the container, so its root layout params come from the
        // window set in setDialogLayout.
        binding = DailogTipsHorizontalLayViewBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void setListener(TipsButtonListener listener) {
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
        // Closing by back and by outside tap is turned on first; the model check below can then
        // turn it off. This order lets the model's setting win.
        if (getDialog() != null) {
            getDialog().setCancelable(true);//响应返回键
            getDialog().setCanceledOnTouchOutside(true);
        }
        if (model != null) {
            if (!model.isCanClose() && getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);//点击空白处不结束对话框
            }
            // A resource id of 0 means no icon is given, so the layout's default image stays.
            if (model.getImageRes() != 0) {
                binding.icon.setImageResource(model.getImageRes());
            }
            if (!TextUtils.isEmpty(model.getDesc())) {
                binding.description.setText(model.getDesc());
            }
            // Only the first two entries are used; a third button is ignored. When there is just
            // one entry, button2 keeps its text from the layout.
            if (model.getButtons() != null && !model.getButtons().isEmpty()) {
                binding.button1.setText(model.getButtons().get(0).getBtnName());
                if (!TextUtils.isEmpty(model.getButtons().get(0).getBtnNameColor())) {
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse, such as one missing the leading '#'.
                    binding.button1.setTextColor(Color.parseColor(model.getButtons().get(0).getBtnNameColor()));
                }
                if (model.getButtons().size() > 1) {
                    binding.button2.setText(model.getButtons().get(1).getBtnName());
                    if (!TextUtils.isEmpty(model.getButtons().get(1).getBtnNameColor())) {
                        binding.button2.setTextColor(Color.parseColor(model.getButtons().get(1).getBtnNameColor()));
                    }
                }
            }
        }
        binding.button1.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // With no model or no buttons, a tap does nothing and the dialog stays open.
                if (model != null && model.getButtons() != null && !model.getButtons().isEmpty()) {
                    // A gotoUrl takes precedence: when it is present, the listener is not called
                    // for that tap.
                    if (!TextUtils.isEmpty(model.getButtons().get(0).getGotoUrl())) {
                        UrlSchemeRouter.openSkipUrl(TipsHorizontalDialog.this.getContext(), model.getButtons().get(0).getGotoUrl(), false);
                    } else if (listener != null) {
                        listener.onSelected(0, model.getButtons().get(0).getBtnName());
                    }
                    dismissAllowingStateLoss();
                }

            }
        });
        binding.button2.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // button2 works only when there are at least two entries. With one entry, tapping
                // it does nothing and the dialog stays open.
                if (model != null && model.getButtons() != null && !model.getButtons().isEmpty() && model.getButtons().size() > 1) {
                    if (!TextUtils.isEmpty(model.getButtons().get(1).getGotoUrl())) {
                        UrlSchemeRouter.openSkipUrl(TipsHorizontalDialog.this.getContext(), model.getButtons().get(1).getGotoUrl(), false);
                    } else if (listener != null) {
                        listener.onSelected(1, model.getButtons().get(1).getBtnName());
                    }
                    dismissAllowingStateLoss();
                }
            }
        });
    }

}
