/*
 * Binds the dialog_boost_info_touse_view layout, whose FrameLayout root contains eight required
 * children: an ImageView, a LinearLayout, a PAGImageView and five TextViews. inflate builds the
 * tree from the layout resource and passes its root to bind. bind resolves every child by id and
 * stops at the first absent one; only when all eight are found does it call the private
 * constructor. The root is kept private and exposed through getRoot, while the children are public
 * final fields set once at construction.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import org.libpag.PAGImageView;

public final class DialogBoostInfoTouseViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final LinearLayout llSaveBoostBtn;

  @NonNull
  public final PAGImageView pivPAGImageView;

  @NonNull
  public final TextView tvBoostNum;

  @NonNull
  public final TextView tvBtnName;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogBoostInfoTouseViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCloseBtn, @NonNull LinearLayout llSaveBoostBtn,
      @NonNull PAGImageView pivPAGImageView, @NonNull TextView tvBoostNum,
      @NonNull TextView tvBtnName, @NonNull TextView tvCancelBtn, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
    this.llSaveBoostBtn = llSaveBoostBtn;
    this.pivPAGImageView = pivPAGImageView;
    this.tvBoostNum = tvBoostNum;
    this.tvBtnName = tvBtnName;
    this.tvCancelBtn = tvCancelBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostInfoTouseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostInfoTouseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater resolve the root's layout_
    // attributes against that parent without adding the root to it. A null parent, as from the
    // one-argument overload, drops those attributes.
    View root = inflater.inflate(R.layout.dialog_boost_info_touse_view, parent, false);
    // Inflating with attachToRoot true would return the parent instead of the new root, so
    // attaching here keeps root pointing at the layout's own top view for bind. When
    // attachToParent is true the parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostInfoTouseViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      // llSaveBoostBtn is required just like the text views. A layout without this LinearLayout
      // makes bind throw rather than return a binding with a null field.
      id = R.id.llSaveBoostBtn;
      LinearLayout llSaveBoostBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSaveBoostBtn == null) {
        break missingId;
      }

      id = R.id.pivPAGImageView;
      PAGImageView pivPAGImageView = ViewBindings.findChildViewById(rootView, id);
      if (pivPAGImageView == null) {
        break missingId;
      }

      id = R.id.tvBoostNum;
      TextView tvBoostNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostNum == null) {
        break missingId;
      }

      id = R.id.tvBtnName;
      TextView tvBtnName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnName == null) {
        break missingId;
      }

      id = R.id.tvCancelBtn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight children are found, so a missing
      // child is reported before a wrong root type would be.
      return new DialogBoostInfoTouseViewBinding((FrameLayout) rootView, ivCloseBtn, llSaveBoostBtn,
          pivPAGImageView, tvBoostNum, tvBtnName, tvCancelBtn, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
