/*
 * Binds the flipper_message_layout_pin tree: a ConstraintLayout root with two TextViews, the main
 * content and a second content line. Inflating goes through bind, as does binding a root inflated
 * elsewhere. A binding is returned only if both text views are found; otherwise a
 * NullPointerException names the missing id.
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

public final class FlipperMessageLayoutPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView content2Text;

  private FlipperMessageLayoutPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView content2Text) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.content2Text = content2Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperMessageLayoutPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperMessageLayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView attaches when asked; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.flipper_message_layout_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_flipper_message_content is checked before tv_flipper_message_content2, so if both are
   * absent the message names the first, and the second lookup never runs.
   */
  @NonNull
  public static FlipperMessageLayoutPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_flipper_message_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_flipper_message_content2;
      TextView content2Text = ViewBindings.findChildViewById(rootView, id);
      if (content2Text == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new FlipperMessageLayoutPinBinding((ConstraintLayout) rootView, contentText,
          content2Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
