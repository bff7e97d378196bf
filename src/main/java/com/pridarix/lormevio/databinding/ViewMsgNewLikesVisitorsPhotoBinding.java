/*
 * Gives typed access to the views of the view_msg_new_likes_visitors_photo layout, a FrameLayout
 * holding a small type icon and a shaped photo. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by ID and only then builds the
 * instance, so any binding that is returned has every field set. bind can also be called on a root
 * that is already inflated.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

public final class ViewMsgNewLikesVisitorsPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView toastTypeIcon;

  @NonNull
  public final ShapeableImageView photo;

  private ViewMsgNewLikesVisitorsPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView toastTypeIcon, @NonNull ShapeableImageView photo) {
    this.rootView = rootView;
    this.toastTypeIcon = toastTypeIcon;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgNewLikesVisitorsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgNewLikesVisitorsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout parameters
    // without attaching it. Attaching happens just below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_msg_new_likes_visitors_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgNewLikesVisitorsPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves the code after this block knowing
    // exactly which child was absent.
    missingId: {
      id = R.id.iv_msgToastType;
      ImageView toastTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastTypeIcon == null) {
        break missingId;
      }

      id = R.id.siv_photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found, so a root of another
      // type throws ClassCastException here.
      return new ViewMsgNewLikesVisitorsPhotoBinding((FrameLayout) rootView, toastTypeIcon, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
