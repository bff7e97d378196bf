/*
 * Bottom-anchored dialog offering edit, delete and cancel for the photo at a given position.
 * showEditPhotoDialog packs the position and the delete flag into arguments, sets the listener and
 * shows the dialog. onViewCreated reads the arguments back, sizes the window and wires the three
 * buttons. Edit reports action 0 and delete reports action 1 to the listener with the stored
 * position, and each button then dismisses the dialog.
 */
package com.pridarix.lormevio.ui.mine.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pridarix.lormevio.R;

public class EditPhotoDialog extends DialogFragment {
    public static final String TAG = "editPhoto";
    private boolean canDelete;
    /**
     * The listener is held only in this field, not in the arguments. A dialog restored by the
     * fragment manager has no listener, so its edit and delete buttons only dismiss.
     */
    private OnPhotoEditListener listener;
    private int position;

    public interface OnPhotoEditListener {
        void onPhotoAction(int action, int position);
    }

    private void configureWindow() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 80 is Gravity.BOTTOM, so the dialog
            // spans the screen width along the bottom edge.
            window.setLayout(-1, -2);
            window.setGravity(80);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    private void onEditClick(View v) {
        if (this.listener != null) {
            this.listener.onPhotoAction(0, this.position);
        }
        dismissAllowingStateLoss();
    }

    private void onDeleteClick(View v) {
        if (this.listener != null) {
            this.listener.onPhotoAction(1, this.position);
        }
        dismissAllowingStateLoss();
    }

    private void onCancelClick(View v) {
        dismissAllowingStateLoss();
    }


    /**
     * The new instance is returned even when show fails and its exception is swallowed.
     */
    public static EditPhotoDialog showEditPhotoDialog(FragmentManager fragmentManager, int position, boolean canDelete, OnPhotoEditListener listener) {
        EditPhotoDialog dialog = new EditPhotoDialog();
        Bundle args = new Bundle();
        args.putBoolean("canDelete", canDelete);
        args.putInt("position", position);
        dialog.setArguments(args);
        dialog.setListener(listener);
        dialog.show(fragmentManager, "editPhoto");
        return dialog;
    }

    public void setListener(OnPhotoEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Forwards only while the fragment is attached, so a second tap or a late call after
        // removal does nothing.
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_default_style);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_edit_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != getArguments()) {
            // Without arguments the fields keep their defaults, false and 0. With arguments but
            // missing keys, delete defaults to allowed and position to 0.
            canDelete = getArguments().getBoolean("canDelete", true);
            position = getArguments().getInt("position", 0);
        }

        // This runs here because by the time the view is created, the dialog and its window exist.
        configureWindow();
        view.findViewById(R.id.tvEdit).setOnClickListener(v -> onEditClick(v));
        View deleteView = view.findViewById(R.id.tvDelete);
        deleteView.setVisibility(!canDelete ? View.GONE : View.VISIBLE);
        deleteView.setOnClickListener(v -> onDeleteClick(v));
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Exceptions from showing, such as a state-loss IllegalStateException after
        // onSaveInstanceState, are printed and the dialog is not shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
