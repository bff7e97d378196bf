/*
 * Gives typed access to the layout_draw_canvas_head view tree: a ConstraintLayout root, a
 * RelativeLayout container, a RoundAngleImageFourView head image, a QR ImageView, a content
 * LinearLayout, and name and position TextViews. Both inflate paths inflate without attaching,
 * optionally add the root to the parent, and hand off to bind. bind resolves the six ids one by
 * one, in the order they appear below. It stops at the first one not found and throws with that
 * id's resource name, so construction happens only when all six exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;

public final class LayoutDrawCanvasHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the one root view for both.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RoundAngleImageFourView topHeadImage;
    @NonNull
    public final TextView topNameText;
    @NonNull
    public final TextView topPositionText;
    @NonNull
    public final ImageView topQrImage;
    /**
     * This is filled from id ct_top, which is the first id bind checks, so an absent ct_top is
     * reported ahead of every other missing child.
     */
    @NonNull
    public final RelativeLayout topContainer;

    /**
     * All eight arguments are positional. topNameText and topPositionText share the type TextView,
     * so swapping them at the call site would compile and silently cross the two fields.
     */
    private LayoutDrawCanvasHeadBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout constraintLayout,
                                        @NonNull RelativeLayout topContainer,
                                        @NonNull RoundAngleImageFourView topHeadImage,
                                        @NonNull ImageView topQrImage,
                                        @NonNull LinearLayout contentLayout, @NonNull TextView topNameText,
                                        @NonNull TextView topPositionText) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.topContainer = topContainer;
        this.topHeadImage = topHeadImage;
        this.topQrImage = topQrImage;
        this.contentLayout = contentLayout;
        this.topNameText = topNameText;
        this.topPositionText = topPositionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawCanvasHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes have no parent to build params from,
        // and the result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawCanvasHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent here lets the inflater create matching layout params without
        // attaching. The addView below does the attaching, so a non-null parent is required when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_draw_canvas_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawCanvasHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            // This cast runs first, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any child check.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.ct_top;
            RelativeLayout ctTop = ViewBindings.findChildViewById(rootView, id);
            if (ctTop == null) {
                break missingId;
            }

            id = R.id.iv_top_head;
            // The lookup's result is cast to RoundAngleImageFourView. A view with id iv_top_head
            // but another class throws ClassCastException here rather than going through the
            // missing-id path.
            RoundAngleImageFourView topHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (topHeadImage == null) {
                break missingId;
            }

            id = R.id.iv_top_qr;
            ImageView topQrImage = ViewBindings.findChildViewById(rootView, id);
            if (topQrImage == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_top_name;
            TextView topNameText = ViewBindings.findChildViewById(rootView, id);
            if (topNameText == null) {
                break missingId;
            }

            id = R.id.tv_top_position;
            TextView topPositionText = ViewBindings.findChildViewById(rootView, id);
            if (topPositionText == null) {
                break missingId;
            }

            return new LayoutDrawCanvasHeadBinding((ConstraintLayout) rootView, constraintLayout, ctTop,
                    topHeadImage, topQrImage, contentLayout, topNameText, topPositionText);
        }
        // Example: if only tv_top_position is absent, the first five lookups pass, id ends as
        // R.id.tv_top_position, and the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
