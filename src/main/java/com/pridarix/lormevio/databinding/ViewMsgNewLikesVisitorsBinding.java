/*
 * Binds view_msg_new_likes_visitors, whose LinearLayout root contains an ImageView, a
 * LinearLayout, a PileLayout and three TextViews, all required. bind looks the six children up in
 * a fixed order and returns a binding only when all are present; otherwise it throws
 * NullPointerException naming the first missing id. The root is stored twice, as rootView and as
 * container, so getRoot and container return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.views.PileLayout;

public final class ViewMsgNewLikesVisitorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newMsgIcon;

  @NonNull
  public final LinearLayout msgBackground;

  /**
   * The same instance as rootView; bind passes one variable for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PileLayout pileLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, and called by bind only after all six lookups succeed. The three TextView parameters
   * sit together at the end, so their order must match the call in bind or the text views would be
   * swapped silently.
   */
  private ViewMsgNewLikesVisitorsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView newMsgIcon, @NonNull LinearLayout msgBackground,
      @NonNull LinearLayout container, @NonNull PileLayout pileLayout,
      @NonNull TextView contentText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newMsgIcon = newMsgIcon;
    this.msgBackground = msgBackground;
    this.container = container;
    this.pileLayout = pileLayout;
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgNewLikesVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgNewLikesVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_msg_new_likes_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several are missing: iv_newMsg first, then
   * ll_msgBg, pl_pileLayout, tv_txtContent, tv_txtTime and tv_txtTitle.
   */
  @NonNull
  public static ViewMsgNewLikesVisitorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_newMsg;
      ImageView newMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMsgIcon == null) {
        break missingId;
      }

      id = R.id.ll_msgBg;
      LinearLayout msgBackground = ViewBindings.findChildViewById(rootView, id);
      if (msgBackground == null) {
        break missingId;
      }

      // The root cast sits between the second and third lookups. A root that is not a LinearLayout
      // but lacks iv_newMsg or ll_msgBg reports the missing id, while one that has both fails here
      // with ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pl_pileLayout;
      PileLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
      if (pileLayout == null) {
        break missingId;
      }

      id = R.id.tv_txtContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_txtTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_txtTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // container fills both the first (root) and fourth (container) constructor parameters, which
      // is why getRoot and container are identical.
      return new ViewMsgNewLikesVisitorsBinding(container, newMsgIcon, msgBackground, container,
          pileLayout, contentText, timeText, titleText);
    }
    // id holds whichever of the six ids failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
