/*
 * Wraps the item_medal_type_layout layout, which has a LinearLayout root holding one TextView
 * looked up by id. The inflate overloads build the tree from that resource and hand the root to
 * bind. bind returns the binding when the TextView exists and otherwise throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemMedalTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemMedalTypeName;

  private ItemMedalTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemMedalTypeName) {
    this.rootView = rootView;
    this.tvItemMedalTypeName = tvItemMedalTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // container; it is attached only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_medal_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return, so the code after the block runs only when the lookup failed.
    missingId: {
      id = R.id.tv_item_medal_type_name;
      TextView tvItemMedalTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedalTypeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, matching the type getRoot returns.
      return new ItemMedalTypeLayoutBinding((LinearLayout) rootView, tvItemMedalTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
