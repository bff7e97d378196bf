/*
 * Binds the dialog_message_alert_layout layout, whose root is a ConstraintLayout, exposing four
 * TextViews: title, content, cancel and ensure. The inflate overloads build the tree and hand it
 * to bind. bind looks up each child by its snake_case id, stores it under a camelCase field, and
 * throws naming the first id it cannot find. Unlike the LinearLayout-rooted bindings, getRoot here
 * returns a ConstraintLayout.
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

public final class DialogMessageAlertLayoutBinding implements ViewBinding {
  /**
   * The root's declared type is ConstraintLayout, so bind casts the incoming view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopPermissionCancel;

  @NonNull
  public final TextView tvPopPermissionContent;

  @NonNull
  public final TextView tvPopPermissionEnsure;

  @NonNull
  public final TextView tvPopPermissionTitle;

  private DialogMessageAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopPermissionCancel, @NonNull TextView tvPopPermissionContent,
      @NonNull TextView tvPopPermissionEnsure, @NonNull TextView tvPopPermissionTitle) {
    this.rootView = rootView;
    this.tvPopPermissionCancel = tvPopPermissionCancel;
    this.tvPopPermissionContent = tvPopPermissionContent;
    this.tvPopPermissionEnsure = tvPopPermissionEnsure;
    this.tvPopPermissionTitle = tvPopPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attachment is left to addView. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageAlertLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // The order is cancel, content, ensure, title. If more than one is absent, only the first of
      // these is reported.
      id = R.id.tv_pop_permission_cancel;
      TextView tvPopPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPermissionCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_permission_content;
      TextView tvPopPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_permission_ensure;
      TextView tvPopPermissionEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPermissionEnsure == null) {
        break missingId;
      }

      id = R.id.tv_pop_permission_title;
      TextView tvPopPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPermissionTitle == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than a missing-view error.
      return new DialogMessageAlertLayoutBinding((ConstraintLayout) rootView,
          tvPopPermissionCancel, tvPopPermissionContent, tvPopPermissionEnsure,
          tvPopPermissionTitle);
    }
    // For example, if tv_pop_permission_ensure is absent, cancel and content were found and id
    // names the ensure view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
