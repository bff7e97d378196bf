/*
 * Binds the activity_wallet layout, whose root is a ConstraintLayout, and exposes one required
 * child, the FrameLayout flActWalletTop. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks the child up by id and throws if it is absent, so a returned binding
 * never holds a null field.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flActWalletTop;

    private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flActWalletTop) {
        this.rootView = rootView;
        this.flActWalletTop = flActWalletTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; a non-null parent only supplies layout params.
     * Attaching happens through addView when attachToParent is true, and in that case parent must
     * be non-null.
     */
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id that can be reported is R.id.fl_act_wallet_top; the
        // cast below also requires the root to be a ConstraintLayout.
        missingId: {
            id = R.id.fl_act_wallet_top;
            FrameLayout flActWalletTop = ViewBindings.findChildViewById(rootView, id);
            if (flActWalletTop == null) {
                break missingId;
            }

            return new ActivityWalletBinding((ConstraintLayout) rootView, flActWalletTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
