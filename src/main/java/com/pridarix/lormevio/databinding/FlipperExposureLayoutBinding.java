/*
 * Binds the flipper_exposure_layout tree: a ConstraintLayout root with an avatar, an inner
 * ConstraintLayout and a content TextView. The inner layout is a separate child found by its own
 * id, distinct from the root that getRoot returns. inflate creates the tree and delegates to bind,
 * which either returns a binding with all three children or throws naming the first absent id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FlipperExposureLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentText;

  private FlipperExposureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperExposureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller is responsible for adding the
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperExposureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params during inflation, and attachment happens
    // only through the addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.flipper_exposure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks avatar, inner layout, then text. The first null leaves the labeled block with id still
   * set, so a tree missing only tv_flipper_exposure_content gets past the first two checks and
   * reports that id.
   */
  @NonNull
  public static FlipperExposureLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.civ_flipper_exposure_avatar;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ct_flipper_exposure_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_flipper_exposure_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Both the root and contentLayout are ConstraintLayouts, but only the root goes through this
      // cast, which throws ClassCastException for another root type.
      return new FlipperExposureLayoutBinding((ConstraintLayout) rootView, avatarView,
          contentLayout, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
