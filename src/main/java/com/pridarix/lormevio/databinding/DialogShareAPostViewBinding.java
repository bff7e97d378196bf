/*
 * Binds the dialog_share_a_post_view layout: a LinearLayout root holding a ScrollViewEditText
 * input, close and next images, a description container, a ShapeableImageView, and description and
 * title TextViews. The inflate overloads create the tree and delegate to bind. bind looks up seven
 * children by id in order and fails on the first one missing. The layout field is the root itself.
 * The constructor takes its arguments in lookup order, which differs from the field declaration
 * order.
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
import com.pridarix.lormevio.reconfiguration.views.ScrollViewEditText;

public final class DialogShareAPostViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Looked up under the id llDescView.
   */
  @NonNull
  public final LinearLayout descView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Looked up under the id etInputTxt.
   */
  @NonNull
  public final ScrollViewEditText inputText;

  /**
   * The same object as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow bind's lookup order, not field order, so a new view must be added at the
   * matching position in both the signature and the call in bind.
   */
  private DialogShareAPostViewBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollViewEditText inputText, @NonNull ImageView closeImage,
      @NonNull ImageView nextImage, @NonNull LinearLayout descView, @NonNull LinearLayout layout,
      @NonNull ShapeableImageView image, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.descView = descView;
    this.desc = desc;
    this.image = image;
    this.inputText = inputText;
    this.layout = layout;
    this.nextImage = nextImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root, and attaching happens through addView.
    // A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.dialog_share_a_post_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAPostViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // Lookups run input, close, next, description container, image, description text, title. Ids
      // such as etInputTxt and ivCloseBtn differ from the field names they fill.
      id = R.id.etInputTxt;
      ScrollViewEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.ivCloseBtn;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivNextBtn;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.llDescView;
      LinearLayout descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      // The cast sits between two lookups. A root that is not a LinearLayout throws
      // ClassCastException here, but only if the four earlier lookups all succeeded.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.sivImg;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order: inputText, closeImage, nextImage,
      // descView, layout, image, desc, title.
      return new DialogShareAPostViewBinding((LinearLayout) rootView, inputText, closeImage,
          nextImage, descView, layout, image, desc, title);
    }
    // For example, if sivImg is absent, id holds R.id.sivImg, and the message names that id, not
    // the field name image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
