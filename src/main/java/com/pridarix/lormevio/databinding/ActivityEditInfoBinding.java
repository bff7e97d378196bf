/*
 * Holds the root LinearLayout of activity_edit_info and five child views found by id. bind looks
 * the ids up one at a time and throws on the first that is absent. inflate never attaches while
 * inflating; it adds the root to the parent afterwards when asked, then binds.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * Typed references to the views of activity_edit_info.
 */
public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View c;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView f;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull TextView e, @NonNull TextView d, @NonNull TextView f, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.c = c;
    this.e = e;
    this.d = d;
    this.f = f;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failure names exactly the view that was missing.
    int id;
    // Any break leaves this block before the return and falls through to the throw below.
    missingId: {
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityEditInfoBinding((LinearLayout) rootView, c, e, d, f, flContainer);
    }
    // getResourceName gives the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
