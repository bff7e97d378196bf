/*
 * Binds dialog_choose_pic_video, a LinearLayout root with three TextViews. inflate creates the
 * tree from the layout resource and calls bind. bind resolves each TextView by id and returns a
 * binding through the private constructor only when all three exist.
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

public final class DialogChoosePicVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final TextView tvVideos;

  private DialogChoosePicVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPhotos, @NonNull TextView tvVideos) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPhotos = tvPhotos;
    this.tvVideos = tvVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself. When attachToParent is true,
    // the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_pic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePicVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.tvCancel;
      // Lookups run in the order tvCancel, tvPhotos, tvVideos. So if tvCancel is among the absent
      // views, the error names it regardless of the others.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tvVideos;
      TextView tvVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideos == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after every child check passes. A different root
      // type throws ClassCastException here.
      return new DialogChoosePicVideoBinding((LinearLayout) rootView, tvCancel, tvPhotos, tvVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
