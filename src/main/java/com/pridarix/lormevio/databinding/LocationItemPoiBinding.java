/*
 * Holds typed references for the location_item_poi row: its LinearLayout root, a current-point
 * ImageView, and address and name TextViews. Either inflate overload inflates the layout without
 * attaching and then calls bind. bind checks img_cur_point, tv_poi_address and tv_poi_name in that
 * order and throws on the first that is absent. The root is cast only when the binding is built.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class LocationItemPoiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView currentPointImage;

    @NonNull
    public final TextView poiAddressText;

    @NonNull
    public final TextView poiNameText;

    /**
     * poiAddressText and poiNameText are both TextView and bind by position, so exchanging them at
     * a call site compiles but fills the wrong fields.
     */
    private LocationItemPoiBinding(@NonNull LinearLayout rootView, @NonNull ImageView currentPointImage,
                                   @NonNull TextView poiAddressText, @NonNull TextView poiNameText) {
        this.rootView = rootView;
        this.currentPointImage = currentPointImage;
        this.poiAddressText = poiAddressText;
        this.poiNameText = poiNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated without parent-based layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent supplies layout params while attachment is left to addView below, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.location_item_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationItemPoiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            id = R.id.img_cur_point;
            ImageView currentPointImage = ViewBindings.findChildViewById(rootView, id);
            if (currentPointImage == null) {
                break missingId;
            }

            id = R.id.tv_poi_address;
            TextView poiAddressText = ViewBindings.findChildViewById(rootView, id);
            if (poiAddressText == null) {
                break missingId;
            }

            id = R.id.tv_poi_name;
            TextView poiNameText = ViewBindings.findChildViewById(rootView, id);
            if (poiNameText == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all three children are found. A missing
            // child is therefore reported first, and a root of the wrong type fails here with
            // ClassCastException.
            return new LocationItemPoiBinding((LinearLayout) rootView, currentPointImage,
                    poiAddressText, poiNameText);
        }
        // For example, if img_cur_point and tv_poi_address exist but tv_poi_name does not, id is
        // R.id.tv_poi_name, and getResourceName renders it in package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
