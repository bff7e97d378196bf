/*
 * Binds the flipper_gift_pop_layout tree: a LinearLayout root holding an avatar, a gift image and
 * a content TextView. The inflate overloads build the views and pass the root to bind. bind finds
 * each child by id in a fixed order, and it either constructs the binding or throws a
 * NullPointerException carrying the first missing view's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FlipperGiftPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView contentText;

  private FlipperGiftPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull ImageView imageView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperGiftPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, so its layout_ attributes are not applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperGiftPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so adding to the parent happens only in the next step, and only
    // if requested; requesting it with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.flipper_gift_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is avatar, image, content. For a tree that has the avatar but lacks both the image
   * and the text, the error names iv_flipper_gift_pop_img, since the block exits at the first
   * null.
   */
  @NonNull
  public static FlipperGiftPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.civ_flipper_gift_pop_avatar;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_flipper_gift_pop_img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_flipper_gift_pop_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FlipperGiftPopLayoutBinding((LinearLayout) rootView, avatarView, imageView,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
