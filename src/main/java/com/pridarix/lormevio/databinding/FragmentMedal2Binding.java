/*
 * Binds the fragment_medal2 layout for view binding: inflate builds the view tree, and bind looks
 * up each child by id and wraps the root and eight child views in a holder of final fields. The
 * root view itself doubles as clFgMedalArea. The lookups run in a fixed order, and the first id
 * not found stops the method with a NullPointerException that names that id, so a layout edit that
 * drops or renames an id fails at bind time.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMedal2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clFgMedalArea;

  @NonNull
  public final FrameLayout flFgMedalRelocRoot;

  @NonNull
  public final ImageView ivFgMovingLeftIcon;

  @NonNull
  public final ImageView ivFgMovingRightArrow;

  @NonNull
  public final RelativeLayout rlFgMovingTop;

  @NonNull
  public final RecyclerView rlvFgDynamicContent;

  @NonNull
  public final SmartRefreshLayout srlFgDynamicRefresh;

  @NonNull
  public final TextView tvFgMovingBtn;

  @NonNull
  public final TextView tvFgMovingMessage;

  private FragmentMedal2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFgMedalArea, @NonNull FrameLayout flFgMedalRelocRoot,
      @NonNull ImageView ivFgMovingLeftIcon, @NonNull ImageView ivFgMovingRightArrow,
      @NonNull RelativeLayout rlFgMovingTop, @NonNull RecyclerView rlvFgDynamicContent,
      @NonNull SmartRefreshLayout srlFgDynamicRefresh, @NonNull TextView tvFgMovingBtn,
      @NonNull TextView tvFgMovingMessage) {
    this.rootView = rootView;
    this.clFgMedalArea = clFgMedalArea;
    this.flFgMedalRelocRoot = flFgMedalRelocRoot;
    this.ivFgMovingLeftIcon = ivFgMovingLeftIcon;
    this.ivFgMovingRightArrow = ivFgMovingRightArrow;
    this.rlFgMovingTop = rlFgMovingTop;
    this.rlvFgDynamicContent = rlvFgDynamicContent;
    this.srlFgDynamicRefresh = srlFgDynamicRefresh;
    this.tvFgMovingBtn = tvFgMovingBtn;
    this.tvFgMovingMessage = tvFgMovingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedal2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, because inflating
    // with attach true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_medal2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedal2Binding bind(@NonNull View rootView) {
    // Holds the last id tried, so the code after the labelled block can name the view that was
    // missing.
    int id;
    missingId: {
      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      ConstraintLayout clFgMedalArea = (ConstraintLayout) rootView;

      id = R.id.fl_fg_medal_reloc_root;
      FrameLayout flFgMedalRelocRoot = ViewBindings.findChildViewById(rootView, id);
      if (flFgMedalRelocRoot == null) {
        break missingId;
      }

      id = R.id.iv_fg_moving_left_icon;
      ImageView ivFgMovingLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFgMovingLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_fg_moving_right_arrow;
      ImageView ivFgMovingRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFgMovingRightArrow == null) {
        break missingId;
      }

      id = R.id.rl_fg_moving_top;
      RelativeLayout rlFgMovingTop = ViewBindings.findChildViewById(rootView, id);
      if (rlFgMovingTop == null) {
        break missingId;
      }

      id = R.id.rlv_fg_dynamic_content;
      RecyclerView rlvFgDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvFgDynamicContent == null) {
        break missingId;
      }

      id = R.id.srl_fg_dynamic_refresh;
      SmartRefreshLayout srlFgDynamicRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFgDynamicRefresh == null) {
        break missingId;
      }

      id = R.id.tv_fg_moving_btn;
      TextView tvFgMovingBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFgMovingBtn == null) {
        break missingId;
      }

      id = R.id.tv_fg_moving_message;
      TextView tvFgMovingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFgMovingMessage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FragmentMedal2Binding((ConstraintLayout) rootView, clFgMedalArea,
          flFgMedalRelocRoot, ivFgMovingLeftIcon, ivFgMovingRightArrow, rlFgMovingTop,
          rlvFgDynamicContent, srlFgDynamicRefresh, tvFgMovingBtn, tvFgMovingMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
