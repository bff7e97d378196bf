/*
 * Wraps the layout_draw_canvas2 view tree in an object that holds typed references to its
 * ConstraintLayout root and three children: a CircleImageView head image, a QR ImageView and a
 * content LinearLayout. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and throws as soon as one is absent, so any instance it returns has every field
 * non-null.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutDrawCanvas2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is the same object as rootView, because bind casts the one root view and passes it for
     * both parameters.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CircleImageView topHeadImage;
    @NonNull
    public final ImageView topQrImage;

    private LayoutDrawCanvas2Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView topHeadImage,
                                     @NonNull ImageView topQrImage, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.topHeadImage = topHeadImage;
        this.topQrImage = topQrImage;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawCanvas2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params from, so the
        // root's layout_* attributes are dropped and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawCanvas2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but not attaching lets the inflater create layout params suited to that
        // parent. The addView below then does the attaching, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_draw_canvas2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawCanvas2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            // The root is cast before any child is looked up, so a root of any other type throws
            // ClassCastException rather than a missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.iv_top_head;
            // The found view is cast to the declared type, so a view with this id but a different
            // class throws ClassCastException instead of being reported as missing.
            CircleImageView topHeadImage = ViewBindings.findChildViewById(rootView, id);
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

            return new LayoutDrawCanvas2Binding((ConstraintLayout) rootView, constraintLayout, topHeadImage,
                    topQrImage, contentLayout);
        }
        // id still holds the last id tried. For example, if iv_top_head is found but iv_top_qr is
        // not, the break leaves id = R.id.iv_top_qr, and getResourceName turns it into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
