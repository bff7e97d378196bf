/*
 * Gives typed, non-null references to the root FrameLayout and five child views of the
 * dailog_permission_tips_view layout. An instance comes from inflate, which inflates the layout
 * and passes the new root to bind, or from calling bind directly on a view inflated elsewhere.
 * bind looks up each child by id in a fixed order and throws on the first one it cannot find. So
 * every instance it returns has all fields set, and they never change afterwards.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ypx.imagepicker.R;

public final class DailogPermissionTipsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvDesc;

  /**
   * Bound from the tvIcon id but typed as an ImageView, unlike the other four children, which are
   * TextViews.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvTitle;

  private DailogPermissionTipsViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBtn1,
      @NonNull TextView tvBtn2, @NonNull TextView tvDesc, @NonNull ImageView tvIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvDesc = tvDesc;
    this.tvIcon = tvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPermissionTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPermissionTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the inflated root rather than
    // the parent, which bind needs. Attaching is done by hand below, so attachToParent set to true
    // with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dailog_permission_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPermissionTipsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.tvBtn1;
      TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tvBtn2;
      TextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout. Any other root type throws a
      // ClassCastException, and only after all five children were found.
      return new DailogPermissionTipsViewBinding((FrameLayout) rootView, tvBtn1, tvBtn2, tvDesc,
          tvIcon, tvTitle);
    }
    // If, say, only tvDesc is absent, tvBtn1 and tvBtn2 were found first, id still holds
    // R.id.tvDesc, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
