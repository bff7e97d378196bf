/*
 * Binds the views of the pop_visited_layout resource to typed fields. The inflate overloads
 * inflate that layout and hand the root to bind. bind checks four required children by id in a
 * fixed order and either returns a full binding or throws, naming the first missing id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopVisitedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as the root: bind casts rootView for both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView descText;

  private PopVisitedLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeImage,
      @NonNull ImageView titleImage, @NonNull TextView buttonText, @NonNull TextView descText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.titleImage = titleImage;
    this.buttonText = buttonText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopVisitedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVisitedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true it is added by hand,
    // so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_visited_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVisitedLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the message after a break can use the id that failed.
    int id;
    missingId: {
      // Throws ClassCastException at once when the root is not a ConstraintLayout, before any
      // child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // A null result breaks out of the block. For example, a missing iv_pop_visited_close skips
      // every later lookup and is the id reported.
      id = R.id.iv_pop_visited_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_pop_visited_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_btn;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tv_pop_visited_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Only reached when all four children were found.
      return new PopVisitedLayoutBinding((ConstraintLayout) rootView, contentLayout, closeImage,
          titleImage, buttonText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
