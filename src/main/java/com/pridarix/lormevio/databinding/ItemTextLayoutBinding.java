/*
 * Wraps an inflated R.layout.item_text_layout view whose root is a ConstraintLayout holding one
 * required TextView. inflate creates the view and delegates to bind, which looks up the text view
 * and builds the binding through the private constructor.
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

public final class ItemTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView contentText;

  private ItemTextLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView contentText) {
    this.root = root;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated layout rather than the parent, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If tv_item_tips_content is missing, the break carries that id to the error below.
    missingId: {
      id = R.id.tv_item_tips_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException, but only when the child is
      // present.
      return new ItemTextLayoutBinding((ConstraintLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
