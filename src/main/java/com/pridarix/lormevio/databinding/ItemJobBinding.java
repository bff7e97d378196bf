/*
 * Binds a job list row whose root is a LinearLayout with one TextView for the name. The inflate
 * overloads build the tree from item_job and hand it to bind, which casts the root, finds the text
 * view and builds the instance. The root fills both the private rootView and the public layout
 * field.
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

public final class ItemJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView nameText;

  private ItemJobBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.layout = layout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobBinding bind(@NonNull View rootView) {
    // The root view doubles as the layout field; the text view is looked up among its children.
    LinearLayout layout = (LinearLayout) rootView;

    // The root was already cast above, so a non-LinearLayout root fails with ClassCastException
    // before this lookup runs.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemJobBinding((LinearLayout) rootView, layout, nameText);
    }
    // Reached only when tv_name is missing below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
