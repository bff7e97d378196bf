/*
 * Wraps an inflated layout whose root view is itself a MyRecyclerView, and exposes that view
 * through both getRoot and the recyclerView field. The inflate overloads build the view and
 * optionally attach it to a parent. They then hand off to bind, which casts the root and builds
 * the holder.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.MyRecyclerView;

public final class ViewpagerContentLayoutBinding implements ViewBinding {
    @NonNull
    private final MyRecyclerView rootView;
    @NonNull
    public final MyRecyclerView recyclerView;

    /**
     * When built through bind, both arguments are the same object, so rootView and recyclerView
     * always refer to one view.
     */
    private ViewpagerContentLayoutBinding(@NonNull MyRecyclerView rootView, @NonNull MyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public MyRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewpagerContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params, and
        // attaching is then done explicitly. Because of that, attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.viewpager_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpagerContentLayoutBinding bind(@NonNull View rootView) {
        // A null argument fails here with a NullPointerException naming the parameter, before the
        // cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the recycler view.
        MyRecyclerView recyclerView = (MyRecyclerView) rootView;

        // The cast throws ClassCastException if the given view is not a MyRecyclerView.
        return new ViewpagerContentLayoutBinding((MyRecyclerView) rootView, recyclerView);
    }
}
