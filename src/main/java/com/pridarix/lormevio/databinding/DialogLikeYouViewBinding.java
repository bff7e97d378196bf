/*
 * Binds the dialog_like_you_view layout: a LinearLayout root holding a BGABanner, a close image, a
 * RecyclerView, a next button and two text views. The inflate overloads create the tree and
 * delegate to bind. bind resolves the six children by id in order, and the first absent one ends
 * the call with an error. Several fields are named differently from their ids, so error messages
 * name the id, not the field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pridarix.lormevio.R;

public final class DialogLikeYouViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id bgabBGABanner.
   */
  @NonNull
  public final BGABanner banner;

  /**
   * Looked up under the id ivCloseBtn.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Looked up under the id rvRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvTermsDesc;

  @NonNull
  public final TextView tvTips;

  private DialogLikeYouViewBinding(@NonNull LinearLayout rootView, @NonNull BGABanner banner,
      @NonNull ImageView closeImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNextBtn, @NonNull TextView tvTermsDesc, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.tvNextBtn = tvNextBtn;
    this.tvTermsDesc = tvTermsDesc;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikeYouViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeYouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root, and attachment is done by addView. A
    // null parent with attachToParent true would fail at that call.
    View root = inflater.inflate(R.layout.dialog_like_you_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeYouViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // Lookups go banner, close button, list, next button, terms text, tips. The label break
      // carries the current id to the report below.
      id = R.id.bgabBGABanner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivCloseBtn;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tvTermsDesc;
      TextView tvTermsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsDesc == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here, not a missing-view error.
      return new DialogLikeYouViewBinding((LinearLayout) rootView, banner, closeImage, recyclerView,
          tvNextBtn, tvTermsDesc, tvTips);
    }
    // For example, if the RecyclerView is absent, id holds R.id.rvRecyclerView and the message
    // shows that id's resource name, not the field name recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
