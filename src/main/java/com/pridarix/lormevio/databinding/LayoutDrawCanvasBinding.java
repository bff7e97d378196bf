/*
 * Binds the layout_draw_canvas view tree: it keeps its ConstraintLayout root and four children,
 * namely a bottom FrameLayout, a CircleImageView head image, a QR ImageView and a top
 * LinearLayout. Callers use either inflate overload or pass an already inflated view to bind. bind
 * checks the four ids in a fixed order and throws NullPointerException naming the first one it
 * cannot find. The constructor is private and only bind calls it, so a returned binding never
 * holds a null field.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutDrawCanvasBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CircleImageView topHeadImage;
    @NonNull
    public final LinearLayout topViewLayout;
    /**
     * This refers to the same view as rootView, since bind hands the single root to both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * fl_bottom_view is the first id bind checks. If several children are absent, this is the one
     * the error names, provided it is among them.
     */
    @NonNull
    public final FrameLayout bottomViewLayout;
    @NonNull
    public final ImageView topQrImage;

    private LayoutDrawCanvasBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout constraintLayout,
                                    @NonNull FrameLayout bottomViewLayout,
                                    @NonNull CircleImageView topHeadImage,
                                    @NonNull ImageView topQrImage,
                                    @NonNull LinearLayout topViewLayout) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.bottomViewLayout = bottomViewLayout;
        this.topHeadImage = topHeadImage;
        this.topQrImage = topQrImage;
        this.topViewLayout = topViewLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawCanvasBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params derived from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawCanvasBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so that layout params fit it, but attachment is held back. The
        // addView below attaches only when asked, and it needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.layout_draw_canvas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawCanvasBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            // If the root is not a ConstraintLayout, the cast throws ClassCastException before any
            // lookup.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.fl_bottom_view;
            // findChildViewById casts the result to FrameLayout, so a view of another class under
            // this id throws ClassCastException rather than counting as missing.
            FrameLayout bottomViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewLayout == null) {
                break missingId;
            }

            id = R.id.iv_top_head;
            CircleImageView topHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (topHeadImage == null) {
                break missingId;
            }

            id = R.id.iv_top_qr;
            ImageView topQrImage = ViewBindings.findChildViewById(rootView, id);
            if (topQrImage == null) {
                break missingId;
            }

            id = R.id.ll_top_view;
            LinearLayout topViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (topViewLayout == null) {
                break missingId;
            }

            // The arguments bind by position and follow a different order from the field
            // declarations. Any change to the parameter list must be matched here, or views of the
            // same type could end up in the wrong fields.
            return new LayoutDrawCanvasBinding((ConstraintLayout) rootView, constraintLayout,
                    bottomViewLayout, topHeadImage, topQrImage, topViewLayout);
        }
        // For example, if the first three lookups succeed and ll_top_view is absent, id is
        // R.id.ll_top_view on exit. getResourceName gives its package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
