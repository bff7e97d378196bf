/*
 * Shows a centred, full-width dialog fragment built from an HMDialogModel, with an optional icon,
 * title, description and up to two buttons. The static entry points put the model into the
 * fragment's arguments under "data" and keep the click listener in a field before showing.
 * onViewCreated reads the model back, fills and reveals only the views whose content is present
 * and wires the buttons; onStart then sizes and positions the window. A button click reports its
 * index and label to the listener, when one is set, and dismisses the dialog.
 */
package com.ypx.imagepicker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;

public class TipsDialog extends DialogFragment {

    private HMDialogModel model;
    private OnButtonClickListener listener;

    //调起弹窗
    public static void show(FragmentManager fragmentManager, HMDialogModel model) {
        // Passing a null listener means button clicks only dismiss the dialog.
        showWithListener(fragmentManager, model, null);
    }

    public static void showWithListener(FragmentManager fragmentManager, HMDialogModel model, OnButtonClickListener listener) {
        TipsDialog dialog = new TipsDialog();

        Bundle bundle = new Bundle();

        // With a null model the arguments lack "data", so no view is filled and neither button
        // reacts to clicks.
        if (model != null) {
            bundle.putSerializable("data", model);
        }

        // The listener is kept as a field because only the model goes into the argument Bundle.
        dialog.setListener(listener);

        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "permissions_tips_dialog");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_default_style);
    }

    /**
     * Assigned in onCreateView and used in onViewCreated, which runs after it.
     */
    private ImageView iconView;
    private TextView titleView, descView, button1, button2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailog_permission_tips_view, container, false);

        iconView = view.findViewById(R.id.tvIcon);
        titleView = view.findViewById(R.id.tvTitle);
        descView = view.findViewById(R.id.tvDesc);
        button1 = view.findViewById(R.id.tvBtn1);
        button2 = view.findViewById(R.id.tvBtn2);

        // Makes the status and navigation bars transparent with light icons while the dialog is
        // shown.
        ImmersionBar.with(this)
                .transparentStatusBar().transparentNavigationBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Spans the screen width, takes only the content's height and sits in the centre.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
            // onStart runs after onViewCreated and on every start. When canClose is false, back
            // press and outside touch never cancel the dialog, and only a button closes it.
            if (model != null && !model.isCanClose()) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read here, after onCreateView and before onStart, so the cancel check in onStart already
        // sees the model.
        if (getArguments() != null && getArguments().containsKey("data")) {
            model = (HMDialogModel) getArguments().getSerializable("data");
        }

        if (model != null) {
            // Applies the non-cancelable flags as soon as the view exists.
            if (!model.isCanClose() && getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }
            if (model.getImageRes() != 0) {
                iconView.setImageResource(model.getImageRes());
                iconView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(model.getTitle())) {
                titleView.setText(model.getTitle());
                titleView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(model.getDesc())) {
                descView.setText(model.getDesc());
                descView.setVisibility(View.VISIBLE);
            }

            // Only the first two entries are used; button2 is revealed only when a second entry
            // exists.
            if (model.getButtons() != null && !model.getButtons().isEmpty()) {
                button1.setText(model.getButtons().get(0).getBtnName());
                button1.setVisibility(View.VISIBLE);

                if (model.getButtons().size() > 1) {
                    button2.setText(model.getButtons().get(1).getBtnName());
                    button2.setVisibility(View.VISIBLE);
                }
            }

        }

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a model or buttons; otherwise the dialog is dismissed
                // whether or not a listener is set.
                if (model != null && model.getButtons() != null && !model.getButtons().isEmpty()) {
                    if (listener != null) {
                        listener.onButtonClick(0, model.getButtons().get(0).getBtnName());
                    }
                    dismissAllowingStateLoss();
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null && model.getButtons() != null && !model.getButtons().isEmpty()) {
                    // Acts only when a second entry exists, matching when button2 is made visible.
                    if (model.getButtons().size() > 1) {
                        if (listener != null) {
                            listener.onButtonClick(1, model.getButtons().get(1).getBtnName());
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
    }


    /**
     * index is 0 for the first button and 1 for the second; name is that button's label.
     */
    public interface OnButtonClickListener {
        void onButtonClick(int index, String name);
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
