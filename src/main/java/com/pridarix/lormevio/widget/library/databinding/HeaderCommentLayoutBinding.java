/*
 * Holds typed references to the eighteen child views of the header_comment_layout resource, plus
 * its ConstraintLayout root. inflate always inflates detached, attaches by hand when asked, and
 * passes the root to bind. bind fetches each child by ID one after another and keeps the current
 * ID in id, so the first missing view is named in the NullPointerException. The binding is built
 * only when every lookup has succeeded.
 */
package com.pridarix.lormevio.widget.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.widget.library.R;

public final class HeaderCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID fl_headerview_left_logo_container; the field name does not follow the ID.
   */
  @NonNull
  public final FrameLayout fmLeftLogoContainer;

  /**
   * Found by ID fl_headerview_right_logo_container.
   */
  @NonNull
  public final FrameLayout fmRightLogoContainer;

  @NonNull
  public final RelativeLayout headNoticeContainer;

  @NonNull
  public final ImageView headNoticeImg;

  @NonNull
  public final TextView headNoticeText;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final ImageView ivLeftLogo;

  @NonNull
  public final ImageView ivRightLogo;

  @NonNull
  public final ImageView ivRightHead;

  /**
   * Found by ID ll_headerview_center.
   */
  @NonNull
  public final LinearLayout mCenterLinearLayout;

  /**
   * Typed as plain View, so whatever widget carries position_view binds; typed fields such as the
   * ImageViews throw ClassCastException if the XML uses another class under their ID.
   */
  @NonNull
  public final View positionView;

  @NonNull
  public final TextView tvCenterSubText;

  /**
   * Found by ID tv_headerview_center_txt; tvCenterText1 below maps to tv_headerview_center_txt1.
   */
  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvCenterText1;

  /**
   * Found by ID tv_headerview_left_txt; tvRightText likewise maps to tv_headerview_right_txt.
   */
  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Not looked up as a child: bind sets it to the root itself, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout headerContentLayout;

  /**
   * A plain View like positionView, found by ID view_headerview_left_txt_under_line.
   */
  @NonNull
  public final View viewLeftTextUnderLine;

  private HeaderCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmLeftLogoContainer, @NonNull FrameLayout fmRightLogoContainer,
      @NonNull RelativeLayout headNoticeContainer, @NonNull ImageView headNoticeImg,
      @NonNull TextView headNoticeText, @NonNull ImageView ivCenterIcon,
      @NonNull ImageView ivLeftLogo, @NonNull ImageView ivRightLogo, @NonNull ImageView ivRightHead,
      @NonNull LinearLayout mCenterLinearLayout, @NonNull View positionView,
      @NonNull TextView tvCenterSubText, @NonNull TextView tvCenterText,
      @NonNull TextView tvCenterText1, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText, @NonNull TextView tvSubTitle,
      @NonNull ConstraintLayout headerContentLayout, @NonNull View viewLeftTextUnderLine) {
    this.rootView = rootView;
    this.fmLeftLogoContainer = fmLeftLogoContainer;
    this.fmRightLogoContainer = fmRightLogoContainer;
    this.headNoticeContainer = headNoticeContainer;
    this.headNoticeImg = headNoticeImg;
    this.headNoticeText = headNoticeText;
    this.ivCenterIcon = ivCenterIcon;
    this.ivLeftLogo = ivLeftLogo;
    this.ivRightLogo = ivRightLogo;
    this.ivRightHead = ivRightHead;
    this.mCenterLinearLayout = mCenterLinearLayout;
    this.positionView = positionView;
    this.tvCenterSubText = tvCenterSubText;
    this.tvCenterText = tvCenterText;
    this.tvCenterText1 = tvCenterText1;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvSubTitle = tvSubTitle;
    this.headerContentLayout = headerContentLayout;
    this.viewLeftTextUnderLine = viewLeftTextUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout itself, not the parent that an attached inflate
    // would return.
    View root = inflater.inflate(R.layout.header_comment_layout, parent, false);
    // Needs a non-null parent when true; addView would otherwise throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block. The block's last statement is a return, so the
    // code after it runs only on a break.
    missingId: {
      id = R.id.fl_headerview_left_logo_container;
      FrameLayout fmLeftLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmLeftLogoContainer == null) {
        break missingId;
      }

      id = R.id.fl_headerview_right_logo_container;
      FrameLayout fmRightLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmRightLogoContainer == null) {
        break missingId;
      }

      id = R.id.headNoticeContainer;
      RelativeLayout headNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (headNoticeContainer == null) {
        break missingId;
      }

      id = R.id.headNoticeImg;
      ImageView headNoticeImg = ViewBindings.findChildViewById(rootView, id);
      if (headNoticeImg == null) {
        break missingId;
      }

      id = R.id.headNoticeText;
      TextView headNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (headNoticeText == null) {
        break missingId;
      }

      id = R.id.iv_headerview_center_icon;
      ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_headerview_left_logo;
      ImageView ivLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLogo == null) {
        break missingId;
      }

      id = R.id.iv_headerview_right_logo;
      ImageView ivRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRightLogo == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.ll_headerview_center;
      LinearLayout mCenterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCenterLinearLayout == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.tv_headerview_center_sub_text;
      TextView tvCenterSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterSubText == null) {
        break missingId;
      }

      id = R.id.tv_headerview_center_txt;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tv_headerview_center_txt1;
      TextView tvCenterText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText1 == null) {
        break missingId;
      }

      id = R.id.tv_headerview_left_txt;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_headerview_right_txt;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_headerview_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups. A child missing earlier in the list reports a
      // NullPointerException first, while a wrong root type throws ClassCastException before
      // view_headerview_left_txt_under_line is checked.
      ConstraintLayout headerContentLayout = (ConstraintLayout) rootView;

      id = R.id.view_headerview_left_txt_under_line;
      View viewLeftTextUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftTextUnderLine == null) {
        break missingId;
      }

      // rootView is cast again here, giving the private root and headerContentLayout the same
      // reference.
      return new HeaderCommentLayoutBinding((ConstraintLayout) rootView, fmLeftLogoContainer,
          fmRightLogoContainer, headNoticeContainer, headNoticeImg, headNoticeText, ivCenterIcon,
          ivLeftLogo, ivRightLogo, ivRightHead, mCenterLinearLayout, positionView, tvCenterSubText,
          tvCenterText, tvCenterText1, tvLeftText, tvRightText, tvSubTitle, headerContentLayout,
          viewLeftTextUnderLine);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
