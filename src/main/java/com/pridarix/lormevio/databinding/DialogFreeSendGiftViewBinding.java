/*
 * Binds the dialog_free_send_gift_view layout: a LinearLayout root with a gift image, a Material
 * ShapeableImageView, a title, a description and a next button. The inflate overloads create the
 * view tree and delegate to bind. bind resolves every child by id and throws as soon as one is
 * absent, so a returned binding always has all fields set. The layout field is the root itself,
 * cast rather than looked up.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

public final class DialogFreeSendGiftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftImg;

  /**
   * Holds the same LinearLayout as rootView, taken from the root by a cast.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ShapeableImageView sivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogFreeSendGiftViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGiftImg, @NonNull LinearLayout layout,
      @NonNull ShapeableImageView sivImg, @NonNull TextView tvDesc, @NonNull TextView tvNextBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGiftImg = ivGiftImg;
    this.layout = layout;
    this.sivImg = sivImg;
    this.tvDesc = tvDesc;
    this.tvNextBtn = tvNextBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeSendGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeSendGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachment happens through addView below.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_free_send_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeSendGiftViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // ivGiftImg is looked up before the root is cast. A missing ivGiftImg is therefore reported
      // by id even when the root is also of the wrong type.
      id = R.id.ivGiftImg;
      ImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      // This cast has no break path: a root that is not a LinearLayout throws ClassCastException
      // here, not the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.sivImg;
      ShapeableImageView sivImg = ViewBindings.findChildViewById(rootView, id);
      if (sivImg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFreeSendGiftViewBinding((LinearLayout) rootView, ivGiftImg, layout, sivImg,
          tvDesc, tvNextBtn, tvTitle);
    }
    // For example, if sivImg is absent, ivGiftImg was found and id holds R.id.sivImg, so the
    // message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
