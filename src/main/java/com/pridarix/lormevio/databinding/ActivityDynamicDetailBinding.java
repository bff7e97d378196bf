/*
 * Binds the activity_dynamic_detail layout, whose root is a LinearLayout, to fourteen typed
 * fields. They include an ExpandableTextView with two TextViews found by their own ids, a
 * FrameLayout image area holding a single ImageView and a BGANinePhotoLayout grid, a
 * CircleImageView, and like, report and vip icons with date, like-count and name labels. Both
 * inflate overloads end in bind, which checks all ids in order and creates the binding only when
 * every view exists. Callers use the fields directly and pass getRoot to setContentView.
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
import com.pridarix.lormevio.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import com.pridarix.lormevio.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's ExpandableTextView, so the view under
   * R.id.expand_act_dynamic_detail_content must be of that class for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final ExpandableTextView expandActDynamicDetailContent;

  /**
   * Found by R.id.expand_collapse anywhere below the root, so this field refers to the same view
   * whether or not it sits inside expandActDynamicDetailContent.
   */
  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final FrameLayout flActDynamicDetailImgRoot;

  @NonNull
  public final CircleImageView ivActDynamicDetailHead;

  @NonNull
  public final ImageView ivActDynamicDetailLike;

  @NonNull
  public final ImageView ivActDynamicDetailReport;

  @NonNull
  public final ImageView ivActDynamicDetailVip;

  @NonNull
  public final ImageView ivActDynamicImgOne;

  /**
   * Typed as BGANinePhotoLayout, so the layout must declare that class, or a subclass, under
   * R.id.npl_act_dynamic_detail_grid.
   */
  @NonNull
  public final BGANinePhotoLayout nplActDynamicDetailGrid;

  @NonNull
  public final TextView tvActDynamicDetailDate;

  @NonNull
  public final TextView tvActDynamicDetailLikeNum;

  @NonNull
  public final TextView tvActDynamicDetailName;

  /**
   * A plain View field, so no particular view class is required for
   * R.id.view_act_dynamic_detail_line.
   */
  @NonNull
  public final View viewActDynamicDetailLine;

  /**
   * Private, so only bind creates instances, and it does so only after all fourteen lookups
   * returned non-null views.
   */
  private ActivityDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandActDynamicDetailContent,
      @NonNull TextView expandCollapse, @NonNull TextView expandableText,
      @NonNull FrameLayout flActDynamicDetailImgRoot,
      @NonNull CircleImageView ivActDynamicDetailHead, @NonNull ImageView ivActDynamicDetailLike,
      @NonNull ImageView ivActDynamicDetailReport, @NonNull ImageView ivActDynamicDetailVip,
      @NonNull ImageView ivActDynamicImgOne,
      @NonNull BGANinePhotoLayout nplActDynamicDetailGrid,
      @NonNull TextView tvActDynamicDetailDate, @NonNull TextView tvActDynamicDetailLikeNum,
      @NonNull TextView tvActDynamicDetailName, @NonNull View viewActDynamicDetailLine) {
    this.rootView = rootView;
    this.expandActDynamicDetailContent = expandActDynamicDetailContent;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.flActDynamicDetailImgRoot = flActDynamicDetailImgRoot;
    this.ivActDynamicDetailHead = ivActDynamicDetailHead;
    this.ivActDynamicDetailLike = ivActDynamicDetailLike;
    this.ivActDynamicDetailReport = ivActDynamicDetailReport;
    this.ivActDynamicDetailVip = ivActDynamicDetailVip;
    this.ivActDynamicImgOne = ivActDynamicImgOne;
    this.nplActDynamicDetailGrid = nplActDynamicDetailGrid;
    this.tvActDynamicDetailDate = tvActDynamicDetailDate;
    this.tvActDynamicDetailLikeNum = tvActDynamicDetailLikeNum;
    this.tvActDynamicDetailName = tvActDynamicDetailName;
    this.viewActDynamicDetailLine = viewActDynamicDetailLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent supply layout
    // params. The addView below attaches instead, and fails if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the exception code. The lookups after the
    // failing one are skipped, and id is left on the failing one.
    missingId: {
      id = R.id.expand_act_dynamic_detail_content;
      ExpandableTextView expandActDynamicDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (expandActDynamicDetailContent == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.fl_act_dynamic_detail_img_root;
      FrameLayout flActDynamicDetailImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (flActDynamicDetailImgRoot == null) {
        break missingId;
      }

      id = R.id.iv_act_dynamic_detail_head;
      CircleImageView ivActDynamicDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivActDynamicDetailHead == null) {
        break missingId;
      }

      id = R.id.iv_act_dynamic_detail_like;
      ImageView ivActDynamicDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (ivActDynamicDetailLike == null) {
        break missingId;
      }

      id = R.id.iv_act_dynamic_detail_report;
      ImageView ivActDynamicDetailReport = ViewBindings.findChildViewById(rootView, id);
      if (ivActDynamicDetailReport == null) {
        break missingId;
      }

      id = R.id.iv_act_dynamic_detail_vip;
      ImageView ivActDynamicDetailVip = ViewBindings.findChildViewById(rootView, id);
      if (ivActDynamicDetailVip == null) {
        break missingId;
      }

      id = R.id.iv_act_dynamic_img_one;
      ImageView ivActDynamicImgOne = ViewBindings.findChildViewById(rootView, id);
      if (ivActDynamicImgOne == null) {
        break missingId;
      }

      id = R.id.npl_act_dynamic_detail_grid;
      BGANinePhotoLayout nplActDynamicDetailGrid = ViewBindings.findChildViewById(rootView, id);
      if (nplActDynamicDetailGrid == null) {
        break missingId;
      }

      id = R.id.tv_act_dynamic_detail_date;
      TextView tvActDynamicDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActDynamicDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_act_dynamic_detail_like_num;
      TextView tvActDynamicDetailLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActDynamicDetailLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_act_dynamic_detail_name;
      TextView tvActDynamicDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvActDynamicDetailName == null) {
        break missingId;
      }

      id = R.id.view_act_dynamic_detail_line;
      View viewActDynamicDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (viewActDynamicDetailLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element of the layout is not a
      // LinearLayout.
      return new ActivityDynamicDetailBinding((LinearLayout) rootView,
          expandActDynamicDetailContent, expandCollapse, expandableText,
          flActDynamicDetailImgRoot, ivActDynamicDetailHead, ivActDynamicDetailLike,
          ivActDynamicDetailReport, ivActDynamicDetailVip, ivActDynamicImgOne,
          nplActDynamicDetailGrid, tvActDynamicDetailDate, tvActDynamicDetailLikeNum,
          tvActDynamicDetailName, viewActDynamicDetailLine);
    }
    // id still holds the id that returned null. For example, if iv_act_dynamic_detail_vip is
    // missing, getResourceName returns a name of the form package:id/iv_act_dynamic_detail_vip,
    // and the NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
