/*
 * Exposes the required children of the dialog_topic_auto_a_view layout as public final fields: ten
 * found by id, plus the CoordinatorLayout root, which is both getRoot() and layout. Callers either
 * inflate the layout through inflate, which always ends in bind, or pass an existing root to bind.
 * bind looks each child up in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. Only when all are found does it build the binding, so no
 * field is ever null.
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

public final class DialogTopicAutoAViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cdCardView;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final ImageView ivRealPersonStatus;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final PAGImageView pagOnline;

  @NonNull
  public final ShapeableImageView sivImg;

  @NonNull
  public final ShapeableImageView sivPhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMilesAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextBtn;

  /**
   * Private, so the only way in is bind, which has already checked every view.
   */
  private DialogTopicAutoAViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cdCardView, @NonNull ImageView ivCloseBtn,
      @NonNull ImageView ivRealPersonStatus, @NonNull CoordinatorLayout layout,
      @NonNull PAGImageView pagOnline, @NonNull ShapeableImageView sivImg,
      @NonNull ShapeableImageView sivPhoto, @NonNull TextView tvDesc, @NonNull TextView tvMilesAge,
      @NonNull TextView tvName, @NonNull TextView tvNextBtn) {
    this.rootView = rootView;
    this.cdCardView = cdCardView;
    this.ivCloseBtn = ivCloseBtn;
    this.ivRealPersonStatus = ivRealPersonStatus;
    this.layout = layout;
    this.pagOnline = pagOnline;
    this.sivImg = sivImg;
    this.sivPhoto = sivPhoto;
    this.tvDesc = tvDesc;
    this.tvMilesAge = tvMilesAge;
    this.tvName = tvName;
    this.tvNextBtn = tvNextBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance as the layout field.
    return rootView;
  }

  @NonNull
  public static DialogTopicAutoAViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicAutoAViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root and not the
    // parent. The parent is still passed so that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.dialog_topic_auto_a_view, parent, false);
    // Attaching here needs a non-null parent; a null one makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicAutoAViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // A missing child breaks to the code after this block, with id naming it. For example, if both
    // tvName and tvNextBtn are absent, the tvName lookup runs first, so the message names tvName.
    missingId: {
      id = R.id.cdCardView;
      CardView cdCardView = ViewBindings.findChildViewById(rootView, id);
      if (cdCardView == null) {
        break missingId;
      }

      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.ivRealPersonStatus;
      ImageView ivRealPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPersonStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CoordinatorLayout. This
      // happens after three lookups, so an earlier missing child is reported first.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.pagOnline;
      PAGImageView pagOnline = ViewBindings.findChildViewById(rootView, id);
      if (pagOnline == null) {
        break missingId;
      }

      id = R.id.sivImg;
      ShapeableImageView sivImg = ViewBindings.findChildViewById(rootView, id);
      if (sivImg == null) {
        break missingId;
      }

      id = R.id.sivPhoto;
      ShapeableImageView sivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sivPhoto == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMilesAge;
      TextView tvMilesAge = ViewBindings.findChildViewById(rootView, id);
      if (tvMilesAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object as layout.
      return new DialogTopicAutoAViewBinding((CoordinatorLayout) rootView, cdCardView, ivCloseBtn,
          ivRealPersonStatus, layout, pagOnline, sivImg, sivPhoto, tvDesc, tvMilesAge, tvName,
          tvNextBtn);
    }
    // getResourceName maps the id to its full resource name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
