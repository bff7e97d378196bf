/*
 * Binds the picker_wx_crop_titlebar layout, a RelativeLayout holding a back image, a right-hand
 * button text and a title text, to typed final fields. The root is also exposed as container.
 * inflate creates the layout and passes it to bind, which finds each child by ID and builds the
 * instance only when all three exist. A missing child ends binding with a NullPointerException
 * naming its ID.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ypx.imagepicker.R;

public final class PickerWxCropTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView tvTitle;

  private PickerWxCropTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImg, @NonNull RelativeLayout container, @NonNull TextView rightBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.container = container;
    this.rightBtn = rightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerWxCropTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerWxCropTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. addView attaches on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_wx_crop_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerWxCropTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The back image is looked up under iv_back but stored as backImg. After a break, id names the
    // first failed lookup, so a missing tv_rightBtn is reported and tv_title is skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // This cast sits between lookups. A non-RelativeLayout root throws ClassCastException before
      // tv_rightBtn and tv_title are checked, provided iv_back was found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new PickerWxCropTitlebarBinding((RelativeLayout) rootView, backImg, container, rightBtn,
              tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
