/*
 * Gives typed access to the root LinearLayout and six views of the about-me layout. Both inflate
 * overloads end in bind, which looks up each view by id beneath the given root in a fixed order
 * and builds the binding only when all six are found. If any is absent, bind throws a
 * NullPointerException that names the first absent id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_user_info_about_me_view.
 */
public final class HmUserInfoAboutMeViewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; typed LinearLayout because bind casts the root it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final View designBottomSheet;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final LinearLayout llBlockView1;

  @NonNull
  public final LinearLayout llBlockView2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private HmUserInfoAboutMeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvIntroduction, @NonNull View designBottomSheet, @NonNull TextView tvDesc, @NonNull LinearLayout llBlockView1, @NonNull LinearLayout llBlockView2) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvIntroduction = tvIntroduction;
    this.designBottomSheet = designBottomSheet;
    this.tvDesc = tvDesc;
    this.llBlockView1 = llBlockView1;
    this.llBlockView2 = llBlockView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmUserInfoAboutMeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmUserInfoAboutMeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the root is added by hand; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.hm_user_info_about_me_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmUserInfoAboutMeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break leaves id on the view that was not
    // found; if tvTitle is found but tvIntroduction is not, the message names tvIntroduction and
    // the later views are never searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      View designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.llBlockView1;
      LinearLayout llBlockView1 = ViewBindings.findChildViewById(rootView, id);
      if (llBlockView1 == null) {
        break missingId;
      }

      id = R.id.llBlockView2;
      LinearLayout llBlockView2 = ViewBindings.findChildViewById(rootView, id);
      if (llBlockView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new HmUserInfoAboutMeViewBinding((LinearLayout) rootView, tvTitle, tvIntroduction, designBottomSheet, tvDesc, llBlockView1, llBlockView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
