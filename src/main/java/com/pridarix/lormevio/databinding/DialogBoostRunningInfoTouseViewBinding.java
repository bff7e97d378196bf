/*
 * Binds dialog_boost_running_info_touse_view: a FrameLayout root with seven required children,
 * including a BoostView, a PAGImageView and a CountdownView in the tvTitle slot. inflate creates
 * the view tree and delegates to bind. bind finds each child by id in field order and constructs
 * the binding only when all are present; otherwise it throws, naming the first absent id. Every
 * field is final and set once in the private constructor; callers read the public fields and
 * getRoot.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.views.CountdownView;
import com.pridarix.lormevio.widget.BoostView;

import org.libpag.PAGImageView;

public final class DialogBoostRunningInfoTouseViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoostView bvBoostView;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final PAGImageView pivPAGImageView;

  @NonNull
  public final TextView tvBtnName;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The name matches the id R.id.tvTitle, but the declared type is CountdownView. bind assigns the
   * found view to that type, so a plain TextView under this id fails with ClassCastException.
   */
  @NonNull
  public final CountdownView tvTitle;

  private DialogBoostRunningInfoTouseViewBinding(@NonNull FrameLayout rootView,
      @NonNull BoostView bvBoostView, @NonNull ImageView ivCloseBtn,
      @NonNull PAGImageView pivPAGImageView, @NonNull TextView tvBtnName,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvSubTitle, @NonNull CountdownView tvTitle) {
    this.rootView = rootView;
    this.bvBoostView = bvBoostView;
    this.ivCloseBtn = ivCloseBtn;
    this.pivPAGImageView = pivPAGImageView;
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
  public static DialogBoostRunningInfoTouseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostRunningInfoTouseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching, so root is the layout's own top
    // view rather than the parent. attachToParent is honored just below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_boost_running_info_touse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostRunningInfoTouseViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      // BoostView is checked first, so if it and later children are all absent, the error names
      // bvBoostView.
      id = R.id.bvBoostView;
      BoostView bvBoostView = ViewBindings.findChildViewById(rootView, id);
      if (bvBoostView == null) {
        break missingId;
      }

      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.pivPAGImageView;
      PAGImageView pivPAGImageView = ViewBindings.findChildViewById(rootView, id);
      if (pivPAGImageView == null) {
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
      CountdownView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBoostRunningInfoTouseViewBinding((FrameLayout) rootView, bvBoostView,
          ivCloseBtn, pivPAGImageView, tvBtnName, tvCancelBtn, tvSubTitle, tvTitle);
    }
    // Resources.getResourceName turns the numeric id into package:type/entry form. For example, it
    // gives package:id/tvTitle when the CountdownView is the only missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
