/*
 * Wraps an inflated R.layout.item_user_more_about_me row whose LinearLayout root contains four
 * required children. These are an ImageView, two TextViews and a plain View. inflate creates the
 * row and calls bind. bind looks up the children in order and builds the binding, or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemUserMoreAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so the view with vBorderView can be of any class without failing a cast.
   */
  @NonNull
  public final View borderView;

  private ItemUserMoreAboutMeBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull TextView desc, @NonNull TextView title, @NonNull View borderView) {
    this.root = root;
    this.image = image;
    this.desc = desc;
    this.title = title;
    this.borderView = borderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserMoreAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMoreAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the returned view, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_more_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMoreAboutMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id naming the failed view. For
      // example, a missing tvTitle is reported as tvTitle while vBorderView is never checked.
      id = R.id.ivImg;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vBorderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so the root's
      // type is checked last.
      return new ItemUserMoreAboutMeBinding((LinearLayout) rootView, image, desc, title,
          borderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
