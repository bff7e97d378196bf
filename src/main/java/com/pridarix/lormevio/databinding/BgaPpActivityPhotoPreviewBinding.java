/*
 * Binds the photo preview layout's views to typed fields. inflate builds the view tree from
 * bga_pp_activity_photo_preview and passes its root to bind. bind looks up each required child by
 * ID and builds the binding only when every lookup succeeds. The first ID that cannot be found
 * stops the lookups and ends in a NullPointerException naming that ID. The root ConstraintLayout
 * is held twice, as the private root returned by getRoot and as the public container field, so
 * both refer to one view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view found in the same tree under root.
 */
public final class BgaPpActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is the same object as root; bind assigns it by casting rootView rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final TextView photoPreviewText;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ExpandableTextView expandableHeader;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView realImage;

  @NonNull
  public final ImageView zanImage;

  @NonNull
  public final ShapeableImageView privatePhoto;

  @NonNull
  public final LinearLayout burnContainer;

  @NonNull
  public final TextView burnText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView zanText;

  /**
   * Stores the views exactly as bind found them and does no checking of its own; bind is its only
   * caller and passes a non-null view for every slot.
   */
  private BgaPpActivityPhotoPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout chatLayout, @NonNull TextView photoPreviewText,
      @NonNull TextView expandCollapse, @NonNull ExpandableTextView expandableHeader,
      @NonNull TextView expandableText, @NonNull ViewPager2 contentPager,
      @NonNull ImageView giftImage, @NonNull CircleImageView headImage,
      @NonNull ImageView realImage, @NonNull ImageView zanImage,
      @NonNull ShapeableImageView privatePhoto, @NonNull LinearLayout burnContainer,
      @NonNull TextView burnText, @NonNull TextView buttonText, @NonNull TextView nameText,
      @NonNull TextView sendText, @NonNull TextView timeText, @NonNull TextView zanText) {
    this.root = root;
    this.container = container;
    this.bottomLayout = bottomLayout;
    this.chatLayout = chatLayout;
    this.photoPreviewText = photoPreviewText;
    this.expandCollapse = expandCollapse;
    this.expandableHeader = expandableHeader;
    this.expandableText = expandableText;
    this.contentPager = contentPager;
    this.giftImage = giftImage;
    this.headImage = headImage;
    this.realImage = realImage;
    this.zanImage = zanImage;
    this.privatePhoto = privatePhoto;
    this.burnContainer = burnContainer;
    this.burnText = burnText;
    this.buttonText = buttonText;
    this.nameText = nameText;
    this.sendText = sendText;
    this.timeText = timeText;
    this.zanText = zanText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML have no container to
   * produce layout parameters from, and the result is not attached anywhere.
   */
  @NonNull
  public static BgaPpActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because attaching is done by
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static BgaPpActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent's type without attaching. With true, the inflater would return parent itself, and
    // bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.bga_pp_activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Otherwise the cast into container throws
   * ClassCastException before any ID is checked.
   */
  @NonNull
  public static BgaPpActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // Each null check breaks out of this labelled block, which skips the return and falls through
    // to the exception below. The lookups run in the fixed order listed, so when several views are
    // absent, only the first one in that order is reported.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ct_photo_preview_bottom;
      // findChildViewById searches the children of rootView, so a view with this ID on the root
      // itself would not count. The result is cast to the declared type on assignment, so a view
      // of another class with this ID throws ClassCastException instead of breaking out.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ct_photo_preview_chat;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.et_photo_preview;
      TextView photoPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewText == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_home_header_pin_friends;
      ExpandableTextView expandableHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandableHeader == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.hvp_photo_preview_content;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview_gift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview_head;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview_real;
      ImageView realImage = ViewBindings.findChildViewById(rootView, id);
      if (realImage == null) {
        break missingId;
      }

      id = R.id.iv_pnoto_preview_zan;
      ImageView zanImage = ViewBindings.findChildViewById(rootView, id);
      if (zanImage == null) {
        break missingId;
      }

      id = R.id.iv_private_photo;
      ShapeableImageView privatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (privatePhoto == null) {
        break missingId;
      }

      id = R.id.ll_burn_container;
      LinearLayout burnContainer = ViewBindings.findChildViewById(rootView, id);
      if (burnContainer == null) {
        break missingId;
      }

      id = R.id.tvBurn;
      TextView burnText = ViewBindings.findChildViewById(rootView, id);
      if (burnText == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_btn;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_photo_preview_zan;
      TextView zanText = ViewBindings.findChildViewById(rootView, id);
      if (zanText == null) {
        break missingId;
      }

      // This point is reached only when all nineteen lookups returned non-null, which is why every
      // field can carry @NonNull.
      return new BgaPpActivityPhotoPreviewBinding((ConstraintLayout) rootView, container,
          bottomLayout, chatLayout, photoPreviewText, expandCollapse, expandableHeader,
          expandableText, contentPager, giftImage, headImage, realImage, zanImage, privatePhoto,
          burnContainer, burnText, buttonText, nameText, sendText, timeText, zanText);
    }
    // getResourceName gives a string of the form package:id/entry, so a missing tvBurn view yields
    // a message ending in ":id/tvBurn".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
