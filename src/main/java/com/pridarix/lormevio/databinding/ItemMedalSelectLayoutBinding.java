/*
 * Wraps the item_medal_select_layout layout, whose only looked-up view is one TextView under a
 * ConstraintLayout root. The inflate overloads build the tree from that resource and pass the root
 * to bind, which finds the TextView by id or throws a NullPointerException naming the id it could
 * not find.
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

public final class ItemMedalSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemMedal;

  private ItemMedalSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemMedal) {
    this.rootView = rootView;
    this.tvItemMedal = tvItemMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_medal_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalSelectLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path below can still name the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.tv_item_medal;
      TextView tvItemMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedal == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class fails
      // here with ClassCastException.
      return new ItemMedalSelectLayoutBinding((ConstraintLayout) rootView, tvItemMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
