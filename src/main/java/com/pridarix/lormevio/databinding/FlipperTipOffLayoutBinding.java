/*
 * Binds the flipper_tip_off_layout tree: a LinearLayout root holding a circular avatar and a
 * description TextView. The inflate overloads create the views and delegate to bind, which can
 * also bind a root inflated elsewhere. A returned binding has both fields non-null; otherwise bind
 * throws with the missing view's resource name.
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

public final class FlipperTipOffLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView descText;

  private FlipperTipOffLayoutBinding(@NonNull LinearLayout rootView,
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
  public static FlipperTipOffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_ attributes wait until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperTipOffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and attachment happens only through addView;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.flipper_tip_off_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The avatar is looked up before the description. When only the description is missing, the
   * avatar check passes and the error names tv_flipper_tip_off_desc.
   */
  @NonNull
  public static FlipperTipOffLayoutBinding bind(@NonNull View rootView) {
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

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FlipperTipOffLayoutBinding((LinearLayout) rootView, avatarView, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
