/*
 * Binds the item_card_quick layout, a ConstraintLayout root containing one TextView, to typed
 * fields. bind treats the root itself as clTagIdLayout and looks up only tv_item_name, throwing a
 * NullPointerException with that id's name when it is missing. Both inflate overloads end in bind.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemCardQuickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so either field reaches the root layout.
   */
  @NonNull
  public final ConstraintLayout clTagIdLayout;

  @NonNull
  public final TextView tvItemName;

  private ItemCardQuickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTagIdLayout, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.clTagIdLayout = clTagIdLayout;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root, which is then added to the parent
    // by hand when requested.
    View root = inflater.inflate(R.layout.item_card_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardQuickBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // The root cast succeeds only if the layout's top element is a ConstraintLayout; a mismatch
      // throws a ClassCastException before any id lookup.
      ConstraintLayout clTagIdLayout = (ConstraintLayout) rootView;

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemCardQuickBinding((ConstraintLayout) rootView, clTagIdLayout, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
