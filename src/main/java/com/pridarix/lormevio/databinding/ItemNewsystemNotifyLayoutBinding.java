/*
 * Holds direct references to the views of a notification list item layout whose root is a
 * LinearLayout. Callers get an instance either from inflate, which inflates the layout and hands
 * the result to bind, or from bind on a view they already inflated. bind looks up each required
 * child by id and throws if one is absent, so a returned binding never has a null field. The
 * instance keeps no state beyond these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;

/**
 * Every view field is final and set once in the private constructor, so a binding stays tied to
 * one view tree; a new root needs a new call to bind.
 */
public final class ItemNewsystemNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageFourView image;

  @NonNull
  public final ImageView newImage;

  @NonNull
  public final ImageView smallImage;

  @NonNull
  public final LinearLayout bigLayout;

  @NonNull
  public final ConstraintLayout smallLayout;

  /**
   * Same object as the root view: bind casts the root instead of looking it up, so this field is
   * never reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView buttonName;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView smallBodyText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView smallTitleText;

  @NonNull
  public final View bottomView;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ItemNewsystemNotifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageFourView image, @NonNull ImageView newImage,
      @NonNull ImageView smallImage, @NonNull LinearLayout bigLayout,
      @NonNull ConstraintLayout smallLayout, @NonNull LinearLayout container,
      @NonNull TextView buttonName, @NonNull TextView contentText, @NonNull TextView smallBodyText,
      @NonNull TextView nicknameText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TextView smallTitleText, @NonNull View bottomView) {
    this.rootView = rootView;
    this.image = image;
    this.newImage = newImage;
    this.smallImage = smallImage;
    this.bigLayout = bigLayout;
    this.smallLayout = smallLayout;
    this.container = container;
    this.buttonName = buttonName;
    this.contentText = contentText;
    this.smallBodyText = smallBodyText;
    this.nicknameText = nicknameText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.smallTitleText = smallTitleText;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsystemNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only, because the inflater is told not to attach; attachment
   * happens through addView, so parent must be non-null when attachToParent is true or the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ItemNewsystemNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newsystem_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsystemNotifyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in this order
    // is reported: id still holds that view's id when the break leaves the block.
    missingId: {
      id = R.id.iv_item_system_notify_image;
      RoundAngleImageFourView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_item_system_notify_new;
      ImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.iv_item_system_notify_smallimage;
      ImageView smallImage = ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.ll_big;
      LinearLayout bigLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigLayout == null) {
        break missingId;
      }

      id = R.id.ll_small;
      ConstraintLayout smallLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_btnname;
      TextView buttonName = ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_msg_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_msg_smallbody;
      TextView smallBodyText = ViewBindings.findChildViewById(rootView, id);
      if (smallBodyText == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_item_system_notify_title_small;
      TextView smallTitleText = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleText == null) {
        break missingId;
      }

      id = R.id.vw_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ItemNewsystemNotifyLayoutBinding((LinearLayout) rootView, image, newImage,
          smallImage, bigLayout, smallLayout, container, buttonName, contentText, smallBodyText,
          nicknameText, timeText, titleText, smallTitleText, bottomView);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // only the last lookup failed, the name includes vw_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
