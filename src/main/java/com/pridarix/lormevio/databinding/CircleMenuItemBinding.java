/*
 * Binds circle_menu_item. inflate builds the tree, and bind pulls out the one required
 * CircleImageView under the LinearLayout root, failing with a NullPointerException that names the
 * ID if it is absent.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView menuItemImage;

  private CircleMenuItemBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView menuItemImage) {
    this.root = root;
    this.menuItemImage = menuItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // attaching to parent is a separate step afterwards.
    View root = inflater.inflate(R.layout.circle_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_circle_menu_item_image;
      // The search covers only rootView's children. A view of another class with this ID throws
      // ClassCastException at assignment rather than breaking out.
      CircleImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      return new CircleMenuItemBinding((LinearLayout) rootView, menuItemImage);
    }
    // Converts the numeric ID into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
