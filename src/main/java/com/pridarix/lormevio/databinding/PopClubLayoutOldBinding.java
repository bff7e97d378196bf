/*
 * Binds the pop_club_layout_old layout, whose root is a FrameLayout. It exposes that root a second
 * time as rootFrame, along with two images, a PAGView, a description TextView, a
 * ScrollingDigitalAnimation and a ViewSwitcherEx. The inflate overloads create the tree and
 * delegate to bind, which checks every child ID before building the immutable binding.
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

import com.hm.hol666.lib.hmviews.ViewSwitcherEx;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.views.ScrollingDigitalAnimation;

import org.libpag.PAGView;

public final class PopClubLayoutOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed publicly under the layout root's ID name; it is a cast,
   * not a lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView ivDismissBtn;

  @NonNull
  public final ImageView ivImgView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvNumDesc;

  @NonNull
  public final ScrollingDigitalAnimation tvNumTxt;

  @NonNull
  public final ViewSwitcherEx vseViewSwitcherEx;

  private PopClubLayoutOldBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull ImageView ivDismissBtn, @NonNull ImageView ivImgView, @NonNull PAGView pagView,
      @NonNull TextView tvNumDesc, @NonNull ScrollingDigitalAnimation tvNumTxt,
      @NonNull ViewSwitcherEx vseViewSwitcherEx) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.ivDismissBtn = ivDismissBtn;
    this.ivImgView = ivImgView;
    this.pagView = pagView;
    this.tvNumDesc = tvNumDesc;
    this.tvNumTxt = tvNumTxt;
    this.vseViewSwitcherEx = vseViewSwitcherEx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopClubLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree whose root LayoutParams are not resolved, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClubLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, and the parent,
    // if any, still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.pop_club_layout_old, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopClubLayoutOldBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root
      // itself is taken by a cast. Because this cast runs before any lookup, a wrong root type
      // fails with ClassCastException before any missing child is reported.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.iv_dismissBtn;
      ImageView ivDismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDismissBtn == null) {
        break missingId;
      }

      id = R.id.iv_imgView;
      ImageView ivImgView = ViewBindings.findChildViewById(rootView, id);
      if (ivImgView == null) {
        break missingId;
      }

      // The ID names here mix camelCase (pagView, tvNumDesc, tvNumTxt) with snake-style prefixes;
      // the field names match them after the prefix underscore is dropped.
      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tvNumDesc;
      TextView tvNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDesc == null) {
        break missingId;
      }

      id = R.id.tvNumTxt;
      ScrollingDigitalAnimation tvNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTxt == null) {
        break missingId;
      }

      id = R.id.vse_viewSwitcherEx;
      ViewSwitcherEx vseViewSwitcherEx = ViewBindings.findChildViewById(rootView, id);
      if (vseViewSwitcherEx == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root object.
      return new PopClubLayoutOldBinding((FrameLayout) rootView, rootFrame, ivDismissBtn, ivImgView,
          pagView, tvNumDesc, tvNumTxt, vseViewSwitcherEx);
    }
    // Reports the first missing child in lookup order, dismiss button through view switcher, in
    // the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
