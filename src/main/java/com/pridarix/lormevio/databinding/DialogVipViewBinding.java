/*
 * Holds typed references to the six child views of the dialog_vip_view layout, under its
 * LinearLayout root. A caller can inflate the layout with one of the inflate overloads, or pass a
 * root inflated elsewhere to bind. Both paths end in bind, which looks up each view by id and
 * throws on the first one it cannot find. The fields are final and set once in the private
 * constructor, so a returned binding refers to one view tree for its whole life.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pridarix.lormevio.R;

public final class DialogVipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner bannerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView termsDescText;

  @NonNull
  public final TextView tipsText;

  private DialogVipViewBinding(@NonNull LinearLayout rootView, @NonNull BGABanner bannerView,
      @NonNull ImageView closeButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView nextButton, @NonNull TextView termsDescText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.nextButton = nextButton;
    this.termsDescText = termsDescText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params, and the view comes back detached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static DialogVipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it without
    // adding the view, and the addView below does the attaching; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_vip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order: banner, close, list, next, terms, tips. A null result
   * breaks out of the labeled block while id still holds that view's id, so the exception names
   * the first view that is absent. For example, if the first three views are found but tvNextBtn
   * is missing, the message names tvNextBtn and the last two ids are never checked.
   */
  @NonNull
  public static DialogVipViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bgabBGABanner;
      BGABanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ivCloseBtn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tvTermsDesc;
      TextView termsDescText = ViewBindings.findChildViewById(rootView, id);
      if (termsDescText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new DialogVipViewBinding((LinearLayout) rootView, bannerView, closeButton,
          recyclerView, nextButton, termsDescText, tipsText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
