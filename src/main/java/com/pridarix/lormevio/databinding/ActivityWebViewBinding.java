/*
 * Binds the activity_web_view layout to a LinearLayout root and two required containers, the
 * FrameLayout flWebContainer and the LinearLayout llActWebContainer. The inflate overloads inflate
 * the layout and pass the root to bind. bind resolves both children in order and throws on the
 * first one missing, so the returned binding has both fields set. Callers reach the root through
 * getRoot.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flWebContainer;

    @NonNull
    public final LinearLayout llActWebContainer;

    private ActivityWebViewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flWebContainer, @NonNull LinearLayout llActWebContainer) {
        this.rootView = rootView;
        this.flWebContainer = flWebContainer;
        this.llActWebContainer = llActWebContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the layout itself. When attachToParent is true, parent must be
     * non-null because addView is called on it after inflation.
     */
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so if fl_web_container is found but
        // ll_act_web_container is not, the exception message names ll_act_web_container. A missing
        // first child stops the search before the second is tried.
        missingId: {
            id = R.id.fl_web_container;
            FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
            if (flWebContainer == null) {
                break missingId;
            }

            id = R.id.ll_act_web_container;
            LinearLayout llActWebContainer = ViewBindings.findChildViewById(rootView, id);
            if (llActWebContainer == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((LinearLayout) rootView, flWebContainer,
                    llActWebContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
