/*
 * Gives typed access to view_likes_empty: its LinearLayout root and the two TextViews emptyText
 * and emptyButton. bind casts the root first and then finds the two texts by id beneath it. If
 * either is missing, it fails with a NullPointerException naming the first one not found.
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

/**
 * Binding for the likes empty-state view; emptyContainer is the root LinearLayout itself.
 */
public final class ViewLikesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either affect one view.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyButton;

  private ViewLikesEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyContainer,
      @NonNull TextView emptyText, @NonNull TextView emptyButton) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.emptyButton = emptyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.view_likes_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikesEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout emptyContainer = (LinearLayout) rootView;

      // A missing emptyText stops the search, so the message names it even if emptyButton is
      // absent too.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      // This second cast cannot fail, as the same cast already succeeded above.
      return new ViewLikesEmptyBinding((LinearLayout) rootView, emptyContainer, emptyText, emptyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
