/*
 * Binds the flipper_barrage_layout_pin layout: a FrameLayout root holding a circular avatar image
 * and a content TextView. Both inflate overloads produce the tree and pass it to bind, which
 * checks the two views in order. bind returns a binding only if both views are found, and
 * otherwise throws with the resource name of the missing one.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FlipperBarrageLayoutPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView contentText;

  private FlipperBarrageLayoutPinBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperBarrageLayoutPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperBarrageLayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params, and the addView below does the attaching;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.flipper_barrage_layout_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The avatar is checked before the content text, so when both are missing the message names
   * civ_flipper_barrage_avatar_01, because the labeled block is left at the first null.
   */
  @NonNull
  public static FlipperBarrageLayoutPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.civ_flipper_barrage_avatar_01;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_flipper_barrage_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new FlipperBarrageLayoutPinBinding((FrameLayout) rootView, avatarView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
