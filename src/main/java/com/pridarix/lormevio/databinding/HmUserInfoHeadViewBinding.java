/*
 * Binds the hm_user_info_head_view layout, whose root is a CardView, to typed fields: a banner,
 * three PAG animation views, an online-status row with its dot, text and wave view, and a distance
 * label. Callers either inflate through one of the two inflate overloads or pass an existing view
 * to bind. Either way, bind resolves all eight children by id, and the binding is built only when
 * every one is present. A missing view stops the lookup at that id and surfaces as a
 * NullPointerException carrying its resource name.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

import org.libpag.PAGImageView;

public final class HmUserInfoHeadViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BGABanner bgaBGABanner;

  @NonNull
  public final PAGImageView boostPAGView;

  @NonNull
  public final PAGImageView guideTipsPAGView;

  @NonNull
  public final LinearLayout llOnlineView;

  @NonNull
  public final ShapeableImageView sivOnlineDots;

  @NonNull
  public final TextView tvDistanceMile;

  @NonNull
  public final TextView tvOnlineTxt;

  @NonNull
  public final PAGImageView wvOnlineWaveView;

  private HmUserInfoHeadViewBinding(@NonNull CardView rootView, @NonNull BGABanner bgaBGABanner,
      @NonNull PAGImageView boostPAGView, @NonNull PAGImageView guideTipsPAGView,
      @NonNull LinearLayout llOnlineView, @NonNull ShapeableImageView sivOnlineDots,
      @NonNull TextView tvDistanceMile, @NonNull TextView tvOnlineTxt,
      @NonNull PAGImageView wvOnlineWaveView) {
    this.rootView = rootView;
    this.bgaBGABanner = bgaBGABanner;
    this.boostPAGView = boostPAGView;
    this.guideTipsPAGView = guideTipsPAGView;
    this.llOnlineView = llOnlineView;
    this.sivOnlineDots = sivOnlineDots;
    this.tvDistanceMile = tvDistanceMile;
    this.tvOnlineTxt = tvOnlineTxt;
    this.wvOnlineWaveView = wvOnlineWaveView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HmUserInfoHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the inflated root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmUserInfoHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. This way bind
    // receives the inflated root itself, not the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.hm_user_info_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmUserInfoHeadViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names bgaBGABanner
      // first, then the next absent id down the list.
      id = R.id.bgaBGABanner;
      BGABanner bgaBGABanner = ViewBindings.findChildViewById(rootView, id);
      if (bgaBGABanner == null) {
        break missingId;
      }

      id = R.id.boostPAGView;
      PAGImageView boostPAGView = ViewBindings.findChildViewById(rootView, id);
      if (boostPAGView == null) {
        break missingId;
      }

      id = R.id.guideTipsPAGView;
      PAGImageView guideTipsPAGView = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsPAGView == null) {
        break missingId;
      }

      id = R.id.llOnlineView;
      LinearLayout llOnlineView = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineView == null) {
        break missingId;
      }

      id = R.id.sivOnlineDots;
      ShapeableImageView sivOnlineDots = ViewBindings.findChildViewById(rootView, id);
      if (sivOnlineDots == null) {
        break missingId;
      }

      id = R.id.tvDistanceMile;
      TextView tvDistanceMile = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceMile == null) {
        break missingId;
      }

      id = R.id.tvOnlineTxt;
      TextView tvOnlineTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTxt == null) {
        break missingId;
      }

      id = R.id.wvOnlineWaveView;
      PAGImageView wvOnlineWaveView = ViewBindings.findChildViewById(rootView, id);
      if (wvOnlineWaveView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; the eight children go to the
      // constructor in the order of its parameters.
      return new HmUserInfoHeadViewBinding((CardView) rootView, bgaBGABanner, boostPAGView, guideTipsPAGView, llOnlineView, sivOnlineDots, tvDistanceMile, tvOnlineTxt, wvOnlineWaveView);
    }
    // getResourceName turns the int id into its package-qualified resource name, so the message
    // shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
