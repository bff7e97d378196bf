/*
 * Binds the VIP header item layout to typed fields: an avatar, a VIP overlay image, a progress
 * bar, several texts, a button and a top background view. inflate inflates the layout detached,
 * attaches it to the parent when asked, and passes the view to bind. bind resolves eight children
 * by id in a fixed order, exiting to a single throw that names the first missing id. contentLayout
 * is not looked up: it is the root itself, so getRoot and contentLayout return the same
 * ConstraintLayout.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVipHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView photoImage;

  /**
   * Same object as the root view, because bind assigns it from the cast root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView vipLayerImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final QMUIRoundButton noVipButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as plain View, so a view of any class under view_act_vip_top_back satisfies bind.
   */
  @NonNull
  public final View topBackView;

  private ItemVipHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView photoImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView vipLayerImage, @NonNull ProgressBar progressBar,
      @NonNull TextView dataText, @NonNull QMUIRoundButton noVipButton,
      @NonNull TextView descText, @NonNull TextView nameText, @NonNull View topBackView) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.contentLayout = contentLayout;
    this.vipLayerImage = vipLayerImage;
    this.progressBar = progressBar;
    this.dataText = dataText;
    this.noVipButton = noVipButton;
    this.descText = descText;
    this.nameText = nameText;
    this.topBackView = topBackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.item_vip_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipHeaderLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // id always holds the id of the lookup in progress. On a break, the message names that id, for
    // example pb_act_vip when the progress bar is the first absent view.
    missingId: {
      id = R.id.civ_act_vip_photo;
      CircleImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if every child exists.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_act_vip_vip_layer;
      ImageView vipLayerImage = ViewBindings.findChildViewById(rootView, id);
      if (vipLayerImage == null) {
        break missingId;
      }

      id = R.id.pb_act_vip;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_act_isvip_data;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.tv_act_novip_data;
      // The view under tv_act_novip_data must be a QMUIRoundButton; a view of another type fails
      // this assignment with a ClassCastException.
      QMUIRoundButton noVipButton = ViewBindings.findChildViewById(rootView, id);
      if (noVipButton == null) {
        break missingId;
      }

      id = R.id.tv_act_vip_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_act_vip_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_act_vip_top_back;
      View topBackView = ViewBindings.findChildViewById(rootView, id);
      if (topBackView == null) {
        break missingId;
      }

      return new ItemVipHeaderLayoutBinding((ConstraintLayout) rootView, photoImage,
          contentLayout, vipLayerImage, progressBar, dataText, noVipButton, descText, nameText,
          topBackView);
    }
    // getResourceName gives the id in package:type/name form for the message, which is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
