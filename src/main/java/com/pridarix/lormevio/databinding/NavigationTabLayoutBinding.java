/*
 * Binds the navigation_tab_layout view tree: a RelativeLayout root plus a content LinearLayout, a
 * message-count TextView, a red point view, an icon ImageView and a label TextView. Both inflate
 * overloads inflate the layout without attaching, add the root to the parent on request, and pass
 * it to bind. bind looks up the five ids in the order they appear below, throwing with the name of
 * the first absent one. It casts the root to RelativeLayout only after every child is found.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class NavigationTabLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout tabContentLayout;

    @NonNull
    public final TextView msgPointText;

    /**
     * This is typed as plain View, so whatever class the layout uses under red_point is accepted,
     * and its lookup can fail only by being absent.
     */
    @NonNull
    public final View redPointView;

    @NonNull
    public final ImageView tabIconImage;

    @NonNull
    public final TextView tabTextView;

    /**
     * msgPointText and tabTextView are both TextView and are matched by position, so swapping them
     * in the call compiles yet crosses the two fields.
     */
    private NavigationTabLayoutBinding(@NonNull RelativeLayout rootView,
                                       @NonNull LinearLayout tabContentLayout, @NonNull TextView msgPointText,
                                       @NonNull View redPointView, @NonNull ImageView tabIconImage,
                                       @NonNull TextView tabTextView) {
        this.rootView = rootView;
        this.tabContentLayout = tabContentLayout;
        this.msgPointText = msgPointText;
        this.redPointView = redPointView;
        this.tabIconImage = tabIconImage;
        this.tabTextView = tabTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tab is inflated without parent-derived layout params and returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. The addView below attaches, and it requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.navigation_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationTabLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            // ll_tab_content is tried first, so it is the id reported when it and later children
            // are absent together.
            id = R.id.ll_tab_content;
            LinearLayout tabContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabContentLayout == null) {
                break missingId;
            }

            id = R.id.msg_point_tv;
            TextView msgPointText = ViewBindings.findChildViewById(rootView, id);
            if (msgPointText == null) {
                break missingId;
            }

            id = R.id.red_point;
            View redPointView = ViewBindings.findChildViewById(rootView, id);
            if (redPointView == null) {
                break missingId;
            }

            id = R.id.tab_icon_iv;
            // The result is cast to ImageView, so a view of another class under tab_icon_iv throws
            // ClassCastException rather than being reported missing.
            ImageView tabIconImage = ViewBindings.findChildViewById(rootView, id);
            if (tabIconImage == null) {
                break missingId;
            }

            id = R.id.tab_text_tv;
            TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
            if (tabTextView == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes after all lookups. A missing child is therefore
            // reported before a wrong root type, which throws ClassCastException here.
            return new NavigationTabLayoutBinding((RelativeLayout) rootView, tabContentLayout,
                    msgPointText, redPointView, tabIconImage, tabTextView);
        }
        // Example: if ll_tab_content and msg_point_tv are found but red_point is not, id is
        // R.id.red_point on exit, and getResourceName expands it into the package:type/name string
        // shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
