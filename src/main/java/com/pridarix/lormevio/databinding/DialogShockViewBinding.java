/*
 * Binds the views of the dialog_shock_view layout to typed fields, so callers reach each child
 * without looking it up themselves. Both inflate methods inflate that layout and end in bind, and
 * bind can also be called on a root inflated elsewhere. bind checks every required child and
 * either returns a binding with every field set or throws, naming the first child it could not
 * find. The CoordinatorLayout root serves as both getRoot() and the layout field.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

import org.libpag.PAGImageView;

public final class DialogShockViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cdCardView;

  @NonNull
  public final ImageView ivHeadBG;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final PAGImageView pivPagView;

  @NonNull
  public final ShapeableImageView sivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBG;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private DialogShockViewBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cdCardView,
      @NonNull ImageView ivHeadBG, @NonNull CoordinatorLayout layout,
      @NonNull PAGImageView pivPagView, @NonNull ShapeableImageView sivImg,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View vBG) {
    this.rootView = rootView;
    this.cdCardView = cdCardView;
    this.ivHeadBG = ivHeadBG;
    this.layout = layout;
    this.pivPagView = pivPagView;
    this.sivImg = sivImg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vBG = vBG;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs. Passing parent still lets the inflater build matching layout params, and
    // the attach is done by hand below.
    View root = inflater.inflate(R.layout.dialog_shock_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShockViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // A break skips the return and lands on the error path, with id still holding the lookup that
    // failed. Lookups run in a fixed order, so if several views are missing only the first in that
    // order is reported.
    missingId: {
      id = R.id.cdCardView;
      CardView cdCardView = ViewBindings.findChildViewById(rootView, id);
      if (cdCardView == null) {
        break missingId;
      }

      id = R.id.ivHeadBG;
      ImageView ivHeadBG = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBG == null) {
        break missingId;
      }

      // The root is used here, not an id lookup, and the cast throws ClassCastException for a root
      // of another type. id keeps its previous value, which is never read because the next
      // assignment comes before any break.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.pivPagView;
      PAGImageView pivPagView = ViewBindings.findChildViewById(rootView, id);
      if (pivPagView == null) {
        break missingId;
      }

      id = R.id.siv_img;
      ShapeableImageView sivImg = ViewBindings.findChildViewById(rootView, id);
      if (sivImg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBG;
      View vBG = ViewBindings.findChildViewById(rootView, id);
      if (vBG == null) {
        break missingId;
      }

      return new DialogShockViewBinding((CoordinatorLayout) rootView, cdCardView, ivHeadBG, layout,
          pivPagView, sivImg, tvDesc, tvTitle, vBG);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
