/*
 * Binds the detail item layout, a ConstraintLayout root whose single required child is the content
 * TextView. inflate creates the view and bind checks that child, returning the binding or throwing
 * NullPointerException with the child's resource name.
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

public final class ItemDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemDetailContent;

  private ItemDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemDetailContent) {
    this.rootView = rootView;
    this.tvItemDetailContent = tvItemDetailContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters from the XML
   * are not applied.
   */
  @NonNull
  public static ItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is added before bind, so a binding
   * failure leaves it attached.
   */
  @NonNull
  public static ItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // An absent tv_item_detail_content ends the block and is reported by resource name, e.g.
    // "Missing required view with ID: com.pridarix.lormevio:id/tv_item_detail_content".
    missingId: {
      id = R.id.tv_item_detail_content;
      TextView tvItemDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDetailContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though the child was found.
      return new ItemDetailLayoutBinding((ConstraintLayout) rootView, tvItemDetailContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
