/*
 * Binds the activity_watch_snap_chat layout, a FrameLayout root holding one
 * MultiTouchZoomableImageView, and hands that view to callers as watchImageView. Both inflate
 * overloads end in bind, which finds the view by id. If the view is missing, bind throws a
 * NullPointerException naming the id, so the field is always set on a returned binding.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.netease.nim.uikit.common.ui.imageview.MultiTouchZoomableImageView;

public final class ActivityWatchSnapChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as MultiTouchZoomableImageView rather than a plain ImageView, so callers can use that
     * class's own methods without a cast.
     */
    @NonNull
    public final MultiTouchZoomableImageView watchImageView;

    private ActivityWatchSnapChatBinding(@NonNull FrameLayout rootView,
            @NonNull MultiTouchZoomableImageView watchImageView) {
        this.rootView = rootView;
        this.watchImageView = watchImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWatchSnapChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here; when attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    @NonNull
    public static ActivityWatchSnapChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_watch_snap_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWatchSnapChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.watch_image_view;
            MultiTouchZoomableImageView watchImageView = ViewBindings.findChildViewById(rootView, id);
            if (watchImageView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout, even
            // though the child lookup succeeded.
            return new ActivityWatchSnapChatBinding((FrameLayout) rootView, watchImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
