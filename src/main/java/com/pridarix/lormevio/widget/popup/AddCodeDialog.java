/*
 * A dialog fragment that shows the add-code layout on a transparent window, finds its views by id
 * and keeps the add button enabled only while the code field has text. onCreateView builds the
 * views and the text watcher. onStart then sets the window width to wrap its content before the
 * dialog is shown.
 */
package com.pridarix.lormevio.widget.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ClearCopyEditText;

public class AddCodeDialog extends DialogFragment {
    public ClearCopyEditText etCode;
    public Button btnAdd;
    public ImageView ivClose;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() must be non-null here, which holds when the fragment is shown as a dialog;
        // the transparent background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.pop_share_code_layout, container, false);
        etCode = view.findViewById(R.id.et_pop_add_code);
        btnAdd = view.findViewById(R.id.btn_pop_add_code);
        ivClose = view.findViewById(R.id.iv_pop_add_wechat_close);
        // The button state changes only on edits; before the first edit it keeps whatever state
        // the layout sets.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Disables the button when the text before the edit is empty; afterTextChanged
                // then sets the final state, so typing one letter into an empty field first
                // disables the button and then enables it.
                if (s.toString().length() == 0) {
                    btnAdd.setEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    btnAdd.setEnabled(false);
                } else {
                    btnAdd.setEnabled(true);
                }
            }
        });

        btnAdd.setOnClickListener(v -> onConfirm());
        return view;
    }

    private void onConfirm() {
    }

    @Override
    public void onStart() {
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // The width is set before super.onStart, which shows the dialog, so the window appears
        // with the wrapped width.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
