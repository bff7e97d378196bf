/*
 * Collects the thirteen child views of an inflated hm_items_explore_view tree, including libpag
 * PAGView and PAGImageView widgets, a RecyclerView and several text and image views, behind final
 * fields on one object. inflate creates the tree and delegates to bind, which resolves the
 * children one by one and either constructs the instance with all of them or throws naming the
 * first absent id. The fields are final, so an instance stays tied to the tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGImageView;
import org.libpag.PAGView;
import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_items_explore_view.
 */
public final class HmItemsExploreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PAGView pagOnlineTips;

  @NonNull
  public final ImageView ivRealPersonStatus;

  @NonNull
  public final ImageView ivHiBtn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvDistanceAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final ImageView ivLikeBtn;

  /**
   * rvImages is only located here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * Declared as FrameLayout, so the view at R.id.llInfoView must be a FrameLayout or subclass,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llInfoView;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final PAGImageView pagLiked;

  /**
   * Private; bind passes the children in field order and has verified each one.
   */
  private HmItemsExploreViewBinding(@NonNull LinearLayout rootView, @NonNull PAGView pagOnlineTips, @NonNull ImageView ivRealPersonStatus, @NonNull ImageView ivHiBtn, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvDistanceAge, @NonNull TextView tvContent, @NonNull TextView tvLikeCount, @NonNull ImageView ivLikeBtn, @NonNull RecyclerView rvImages, @NonNull FrameLayout llInfoView, @NonNull TextView tvLikeNum, @NonNull PAGImageView pagLiked) {
    this.rootView = rootView;
    this.pagOnlineTips = pagOnlineTips;
    this.ivRealPersonStatus = ivRealPersonStatus;
    this.ivHiBtn = ivHiBtn;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.tvDistanceAge = tvDistanceAge;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.ivLikeBtn = ivLikeBtn;
    this.rvImages = rvImages;
    this.llInfoView = llInfoView;
    this.tvLikeNum = tvLikeNum;
    this.pagLiked = pagLiked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemsExploreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemsExploreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params; attaching, if requested, happens in
    // the next statement, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.hm_items_explore_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemsExploreViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen steps assigns id first, then looks the view up and breaks on null;
    // after a break, id identifies the failed step, e.g. if everything through tvContent resolves
    // but tvLikeCount is absent, the message names tvLikeCount and the later lookups never run.
    missingId: {
      id = R.id.pagOnlineTips;
      // PAGView and PAGImageView come from libpag; the lookup only finds them, and no animation is
      // loaded or started here.
      PAGView pagOnlineTips = ViewBindings.findChildViewById(rootView, id);
      if (pagOnlineTips == null) {
        break missingId;
      }

      id = R.id.ivRealPersonStatus;
      ImageView ivRealPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPersonStatus == null) {
        break missingId;
      }

      id = R.id.ivHiBtn;
      ImageView ivHiBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivHiBtn == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvDistanceAge;
      TextView tvDistanceAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceAge == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.ivLikeBtn;
      ImageView ivLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeBtn == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.llInfoView;
      FrameLayout llInfoView = ViewBindings.findChildViewById(rootView, id);
      if (llInfoView == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.pagLiked;
      PAGImageView pagLiked = ViewBindings.findChildViewById(rootView, id);
      if (pagLiked == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, so the constructor's NonNull contract
      // holds; the root cast still throws ClassCastException for a non-LinearLayout root.
      return new HmItemsExploreViewBinding((LinearLayout) rootView, pagOnlineTips, ivRealPersonStatus, ivHiBtn, ivAvatar, tvNickName, tvDistanceAge, tvContent, tvLikeCount, ivLikeBtn, rvImages, llInfoView, tvLikeNum, pagLiked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
