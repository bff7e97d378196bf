/*
 * Binds pop_image_picker_layout to typed fields. The inflate overloads build the tree and delegate
 * to bind, which resolves one LinearLayout and three TextViews in order and only then constructs
 * the binding. Each instance therefore holds the ConstraintLayout root plus four final, non-null
 * child references.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopImagePickerLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPopSelectContainer;

  @NonNull
  public final TextView tvPopBottom;

  @NonNull
  public final TextView tvPopCancel;

  @NonNull
  public final TextView tvPopTop;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private PopImagePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPopSelectContainer, @NonNull TextView tvPopBottom,
      @NonNull TextView tvPopCancel, @NonNull TextView tvPopTop) {
    this.rootView = rootView;
    this.llPopSelectContainer = llPopSelectContainer;
    this.tvPopBottom = tvPopBottom;
    this.tvPopCancel = tvPopCancel;
    this.tvPopTop = tvPopTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImagePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, so the caller is responsible for adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImagePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root itself. Any parent given
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.pop_image_picker_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImagePickerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order. If several IDs are absent, the exception names whichever comes
      // first in this sequence.
      id = R.id.ll_pop_select_container;
      LinearLayout llPopSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPopSelectContainer == null) {
        break missingId;
      }

      id = R.id.tv_pop_bottom;
      TextView tvPopBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBottom == null) {
        break missingId;
      }

      // tvPopCancel is read from the ID tv_pop_cancle; search the layout by that ID.
      id = R.id.tv_pop_cancle;
      TextView tvPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_top;
      TextView tvPopTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTop == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopImagePickerLayoutBinding((ConstraintLayout) rootView, llPopSelectContainer,
          tvPopBottom, tvPopCancel, tvPopTop);
    }
    // Reached only through a break, while id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
