/*
 * Wraps the main_add_view layout, whose binding keeps only its ConstraintLayout root and no child
 * references. The inflate overloads route through bind, which only checks for null and casts the
 * root.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridarix.lormevio.R;

public final class MainAddViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MainAddViewBinding(@NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainAddViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAddViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent shapes the layout params without attaching. The addView call then
        // requires parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.main_add_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainAddViewBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation. Without this check, a null would pass the cast below and
        // be stored as the root, so this makes it fail at once with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new MainAddViewBinding((ConstraintLayout) rootView);
    }
}
