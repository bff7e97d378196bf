/*
 * Wraps an inflated items_contact_info_view layout and holds typed references to its title,
 * content and edit text views and its two line views. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first id it could not find. Instances come only from bind, so every public
 * field is set once and is non-null.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemsContactInfoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView titleText;

  private ItemsContactInfoViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull TextView contentText, @NonNull TextView editButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.contentText = contentText;
    this.editButton = editButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsContactInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsContactInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params without
    // adding the view, and keeps the returned view the layout's own root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.items_contact_info_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsContactInfoViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing id is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // Example: if tv_contentTxt is absent, id keeps R.id.tv_contentTxt, the break skips the
      // tv_editBtn and tv_title lookups, and the exception names that id.
      id = R.id.tv_contentTxt;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_editBtn;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemsContactInfoViewBinding((FrameLayout) rootView, root, lineBottom, lineTop,
          contentText, editButton, titleText);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
