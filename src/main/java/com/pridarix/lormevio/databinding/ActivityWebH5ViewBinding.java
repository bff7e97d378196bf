/*
 * Wraps the activity_web_h5_view layout, whose root is a LinearLayout, and exposes only that root;
 * no child views are bound. Both inflate overloads end in bind, which just checks for null and
 * casts.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridarix.lormevio.R;

public final class ActivityWebH5ViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityWebH5ViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebH5ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebH5ViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_h5_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebH5ViewBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation. A non-null root that is
        // not a LinearLayout fails on the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityWebH5ViewBinding((LinearLayout) rootView);
    }
}
