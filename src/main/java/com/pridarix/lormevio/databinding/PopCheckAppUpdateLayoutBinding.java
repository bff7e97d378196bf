/*
 * Wraps the pop_check_app_update_layout layout: inflate creates the view tree, and bind checks for
 * the dismiss icon, the button, the content text and the title under the ConstraintLayout root,
 * then stores them as final fields. A missing view ends bind with a NullPointerException that
 * names its resource ID, so a valid binding always has all four fields non-null.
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

public final class PopCheckAppUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopUpdateDismiss;

  @NonNull
  public final TextView tvPopUpdateBtn;

  @NonNull
  public final TextView tvPopUpdateContent;

  @NonNull
  public final TextView tvPopUpdateTitle;

  private PopCheckAppUpdateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopUpdateDismiss, @NonNull TextView tvPopUpdateBtn,
      @NonNull TextView tvPopUpdateContent, @NonNull TextView tvPopUpdateTitle) {
    this.rootView = rootView;
    this.ivPopUpdateDismiss = ivPopUpdateDismiss;
    this.tvPopUpdateBtn = tvPopUpdateBtn;
    this.tvPopUpdateContent = tvPopUpdateContent;
    this.tvPopUpdateTitle = tvPopUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCheckAppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCheckAppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent
    // still supplies the root's LayoutParams, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.pop_check_app_update_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCheckAppUpdateLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order dismiss, button, content, title; a break carries the ID just
    // assigned to the throw below.
    missingId: {
      id = R.id.iv_pop_update_dismiss;
      ImageView ivPopUpdateDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivPopUpdateDismiss == null) {
        break missingId;
      }

      id = R.id.tv_pop_update_btn;
      TextView tvPopUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpdateBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_update_content;
      TextView tvPopUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_update_title;
      TextView tvPopUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpdateTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all four
      // lookups succeed.
      return new PopCheckAppUpdateLayoutBinding((ConstraintLayout) rootView, ivPopUpdateDismiss,
          tvPopUpdateBtn, tvPopUpdateContent, tvPopUpdateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full package:id/name form from getResourceName, e.g. a missing
    // tv_pop_update_content ends the message with id/tv_pop_update_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
