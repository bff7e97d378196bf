/*
 * Gives typed access to the root LinearLayout and six views of the block-and-report layout. bind
 * checks the views in the order design_bottom_sheet, tvDesc, the two block rows and then their two
 * texts, and stops at the first one missing with a NullPointerException naming it. The inflate
 * overloads only create the view tree and hand it to bind.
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
 * Typed references to the views of hm_user_info_block_report_view.
 */
public final class HmUserInfoBlockReportViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object that bind received, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View designBottomSheet;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final LinearLayout llBlockView1;

  @NonNull
  public final LinearLayout llBlockView2;

  @NonNull
  public final TextView tvBlockTxt1;

  @NonNull
  public final TextView tvBlockTxt2;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private HmUserInfoBlockReportViewBinding(@NonNull LinearLayout rootView, @NonNull View designBottomSheet, @NonNull TextView tvDesc, @NonNull LinearLayout llBlockView1, @NonNull LinearLayout llBlockView2, @NonNull TextView tvBlockTxt1, @NonNull TextView tvBlockTxt2) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.tvDesc = tvDesc;
    this.llBlockView1 = llBlockView1;
    this.llBlockView2 = llBlockView2;
    this.tvBlockTxt1 = tvBlockTxt1;
    this.tvBlockTxt2 = tvBlockTxt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmUserInfoBlockReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmUserInfoBlockReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hm_user_info_block_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmUserInfoBlockReportViewBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw with id still set to the failed lookup; with both
    // tvDesc and tvBlockTxt2 absent, only tvDesc is reported because searching stops there.
    missingId: {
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

      id = R.id.tvBlockTxt1;
      TextView tvBlockTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTxt1 == null) {
        break missingId;
      }

      id = R.id.tvBlockTxt2;
      TextView tvBlockTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTxt2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all six
      // lookups have passed.
      return new HmUserInfoBlockReportViewBinding((LinearLayout) rootView, designBottomSheet, tvDesc, llBlockView1, llBlockView2, tvBlockTxt1, tvBlockTxt2);
    }
    // The message carries the full resource name of id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
