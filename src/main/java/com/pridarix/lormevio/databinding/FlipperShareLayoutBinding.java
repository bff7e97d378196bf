/*
 * Binds the flipper_share_layout tree: a LinearLayout root holding a circular avatar and a
 * description TextView. Both inflate overloads pass the new root to bind, which looks up the two
 * children by id. bind either returns a binding with both views set or throws naming the first
 * missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FlipperShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView descText;

  private FlipperShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull TextView descText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation, and the addView below attaches;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.flipper_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The avatar id is checked first and the description id second. If the avatar is absent, the
   * block exits at once and the description is never looked up.
   */
  @NonNull
  public static FlipperShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.civ_flipper_tip_off_avatar;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_flipper_tip_off_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a LinearLayout throws ClassCastException here.
      return new FlipperShareLayoutBinding((LinearLayout) rootView, avatarView, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
