/*
 * Binds the views of the nim_chat_p2p_header_view layout to typed, final fields, so callers reach
 * each child without their own findViewById calls. Either inflate overload turns the layout
 * resource into a view tree and passes its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. It looks up thirty-one child views by ID in a fixed order and builds
 * the binding only when every one is found. Otherwise it throws, naming the first missing ID. The
 * root must be a LinearLayout, and getRoot returns that same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private. Each instance refers to the
 * views of exactly one inflated tree; inflating again produces a new tree and a new binding rather
 * than updating this one.
 */
public final class NimChatP2pHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is never null once bind has returned, so callers may read the
   * fields without null checks. The declared type of each field must match the view class used for
   * its ID in the layout, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ctActNimP2pNotification;

  @NonNull
  public final ConstraintLayout ctActNimP2pNotificationBig;

  @NonNull
  public final ConstraintLayout ctNimVipGuide;

  @NonNull
  public final ConstraintLayout ctlActNimP2pOpening;

  @NonNull
  public final ConstraintLayout ctlActNimP2pTopContainer;

  @NonNull
  public final FrameLayout flExploreTopicView;

  @NonNull
  public final ImageView ivActNimP2pNotificationClose;

  @NonNull
  public final ImageView ivActNimP2pOpeningIcon;

  @NonNull
  public final ImageView ivActNimP2pOpeningLab;

  /**
   * ivActNimP2pOpeningMine, ivActNimP2pOpeningOther and ivNimVipGuide are typed as the hdodenhof
   * CircleImageView, so the layout must use that class for those IDs and not a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivActNimP2pOpeningMine;

  @NonNull
  public final CircleImageView ivActNimP2pOpeningOther;

  @NonNull
  public final ImageView ivActNimP2pRealAuthSign;

  @NonNull
  public final CircleImageView ivNimVipGuide;

  @NonNull
  public final LinearLayout llActNimP2pOpeningContainer;

  @NonNull
  public final LinearLayout llActNimP2pRealAuthContainer;

  @NonNull
  public final LinearLayout llExploreTopicImgView;

  @NonNull
  public final RecyclerView rlvActNimP2pGallery;

  @NonNull
  public final TextView tvActNimP2pAge;

  @NonNull
  public final TextView tvActNimP2pConstellation;

  @NonNull
  public final TextView tvActNimP2pDataMore;

  @NonNull
  public final TextView tvActNimP2pFriendSay;

  @NonNull
  public final TextView tvActNimP2pFriendSayContent;

  @NonNull
  public final TextView tvActNimP2pNotificationTitle;

  @NonNull
  public final TextView tvActNimP2pNotificationTitleBig;

  @NonNull
  public final TextView tvActNimP2pRealAuthDesc;

  /**
   * The only field typed from the androidx emoji2 widget package; the layout must declare an
   * EmojiTextView or a subclass for this ID.
   */
  @NonNull
  public final EmojiTextView tvExploreTopicDesc;

  @NonNull
  public final TextView tvNimVipBtn;

  @NonNull
  public final TextView tvNimVipGuide;

  @NonNull
  public final TextView tvNimVipGuideContent;

  /**
   * Declared as a plain View, so only base View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View viewActNimP2pFriendSayBg;

  @NonNull
  public final View viewActNimP2pOpeningHalf;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so a
   * swapped pair in the call would still compile and silently bind the wrong view. The argument
   * order must therefore stay in step with the call in bind.
   */
  private NimChatP2pHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctActNimP2pNotification,
      @NonNull ConstraintLayout ctActNimP2pNotificationBig,
      @NonNull ConstraintLayout ctNimVipGuide, @NonNull ConstraintLayout ctlActNimP2pOpening,
      @NonNull ConstraintLayout ctlActNimP2pTopContainer,
      @NonNull FrameLayout flExploreTopicView, @NonNull ImageView ivActNimP2pNotificationClose,
      @NonNull ImageView ivActNimP2pOpeningIcon, @NonNull ImageView ivActNimP2pOpeningLab,
      @NonNull CircleImageView ivActNimP2pOpeningMine,
      @NonNull CircleImageView ivActNimP2pOpeningOther,
      @NonNull ImageView ivActNimP2pRealAuthSign, @NonNull CircleImageView ivNimVipGuide,
      @NonNull LinearLayout llActNimP2pOpeningContainer,
      @NonNull LinearLayout llActNimP2pRealAuthContainer,
      @NonNull LinearLayout llExploreTopicImgView, @NonNull RecyclerView rlvActNimP2pGallery,
      @NonNull TextView tvActNimP2pAge, @NonNull TextView tvActNimP2pConstellation,
      @NonNull TextView tvActNimP2pDataMore, @NonNull TextView tvActNimP2pFriendSay,
      @NonNull TextView tvActNimP2pFriendSayContent,
      @NonNull TextView tvActNimP2pNotificationTitle,
      @NonNull TextView tvActNimP2pNotificationTitleBig,
      @NonNull TextView tvActNimP2pRealAuthDesc, @NonNull EmojiTextView tvExploreTopicDesc,
      @NonNull TextView tvNimVipBtn, @NonNull TextView tvNimVipGuide,
      @NonNull TextView tvNimVipGuideContent, @NonNull View viewActNimP2pFriendSayBg,
      @NonNull View viewActNimP2pOpeningHalf) {
    this.rootView = rootView;
    this.ctActNimP2pNotification = ctActNimP2pNotification;
    this.ctActNimP2pNotificationBig = ctActNimP2pNotificationBig;
    this.ctNimVipGuide = ctNimVipGuide;
    this.ctlActNimP2pOpening = ctlActNimP2pOpening;
    this.ctlActNimP2pTopContainer = ctlActNimP2pTopContainer;
    this.flExploreTopicView = flExploreTopicView;
    this.ivActNimP2pNotificationClose = ivActNimP2pNotificationClose;
    this.ivActNimP2pOpeningIcon = ivActNimP2pOpeningIcon;
    this.ivActNimP2pOpeningLab = ivActNimP2pOpeningLab;
    this.ivActNimP2pOpeningMine = ivActNimP2pOpeningMine;
    this.ivActNimP2pOpeningOther = ivActNimP2pOpeningOther;
    this.ivActNimP2pRealAuthSign = ivActNimP2pRealAuthSign;
    this.ivNimVipGuide = ivNimVipGuide;
    this.llActNimP2pOpeningContainer = llActNimP2pOpeningContainer;
    this.llActNimP2pRealAuthContainer = llActNimP2pRealAuthContainer;
    this.llExploreTopicImgView = llExploreTopicImgView;
    this.rlvActNimP2pGallery = rlvActNimP2pGallery;
    this.tvActNimP2pAge = tvActNimP2pAge;
    this.tvActNimP2pConstellation = tvActNimP2pConstellation;
    this.tvActNimP2pDataMore = tvActNimP2pDataMore;
    this.tvActNimP2pFriendSay = tvActNimP2pFriendSay;
    this.tvActNimP2pFriendSayContent = tvActNimP2pFriendSayContent;
    this.tvActNimP2pNotificationTitle = tvActNimP2pNotificationTitle;
    this.tvActNimP2pNotificationTitleBig = tvActNimP2pNotificationTitleBig;
    this.tvActNimP2pRealAuthDesc = tvActNimP2pRealAuthDesc;
    this.tvExploreTopicDesc = tvExploreTopicDesc;
    this.tvNimVipBtn = tvNimVipBtn;
    this.tvNimVipGuide = tvNimVipGuide;
    this.tvNimVipGuideContent = tvNimVipGuideContent;
    this.viewActNimP2pFriendSayBg = viewActNimP2pFriendSayBg;
    this.viewActNimP2pOpeningHalf = viewActNimP2pOpeningHalf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind. When inflate ran with attachToParent
    // false, the caller must add this view to a parent itself.
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater has no parent to resolve the root's layout_
   * attributes against. The root is also left unattached until the caller adds getRoot()
   * somewhere.
   */
  @NonNull
  public static NimChatP2pHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimChatP2pHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root, and
    // attaching is done below with addView. This way inflate returns the layout's own root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.nim_chat_p2p_header_view, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the root has already been attached. A layout missing a required ID
    // therefore still throws, leaving the root inside parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, provided rootView itself is a LinearLayout and all
   * thirty-one IDs can be found under it.
   */
  @NonNull
  public static NimChatP2pHeaderViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared throw below, with id still
    // holding the ID that failed. Only the return at the end of the block leaves the method
    // normally.
    missingId: {
      // Worked case: suppose the layout lacks tv_act_nim_p2p_age but has every ID checked before
      // it. The eighteenth lookup returns null while id equals R.id.tv_act_nim_p2p_age, and the
      // message ends with that resource name in package:id/tv_act_nim_p2p_age form. Later IDs are
      // never checked, so a second missing one is reported only once the first is present.
      id = R.id.ct_act_nim_p2p_notification;
      ConstraintLayout ctActNimP2pNotification = ViewBindings.findChildViewById(rootView, id);
      if (ctActNimP2pNotification == null) {
        break missingId;
      }

      id = R.id.ct_act_nim_p2p_notification_big;
      ConstraintLayout ctActNimP2pNotificationBig = ViewBindings.findChildViewById(rootView, id);
      if (ctActNimP2pNotificationBig == null) {
        break missingId;
      }

      id = R.id.ct_nim_vip_guide;
      ConstraintLayout ctNimVipGuide = ViewBindings.findChildViewById(rootView, id);
      if (ctNimVipGuide == null) {
        break missingId;
      }

      id = R.id.ctl_act_nim_p2p_opening;
      ConstraintLayout ctlActNimP2pOpening = ViewBindings.findChildViewById(rootView, id);
      if (ctlActNimP2pOpening == null) {
        break missingId;
      }

      id = R.id.ctl_act_nim_p2p_top_container;
      ConstraintLayout ctlActNimP2pTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlActNimP2pTopContainer == null) {
        break missingId;
      }

      id = R.id.flExploreTopicView;
      FrameLayout flExploreTopicView = ViewBindings.findChildViewById(rootView, id);
      if (flExploreTopicView == null) {
        break missingId;
      }

      id = R.id.iv_act_nim_p2p_notification_close;
      ImageView ivActNimP2pNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActNimP2pNotificationClose == null) {
        break missingId;
      }

      id = R.id.iv_act_nim_p2p_opening_icon;
      ImageView ivActNimP2pOpeningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActNimP2pOpeningIcon == null) {
        break missingId;
      }

      id = R.id.iv_act_nim_p2p_opening_lab;
      ImageView ivActNimP2pOpeningLab = ViewBindings.findChildViewById(rootView, id);
      if (ivActNimP2pOpeningLab == null) {
        break missingId;
      }

      id = R.id.iv_act_nim_p2p_opening_mine;
      CircleImageView ivActNimP2pOpeningMine = ViewBindings.findChildViewById(rootView, id);
      if (ivActNimP2pOpeningMine == null) {
        break missingId;
      }

      id = R.id.iv_act_nim_p2p_opening_other;
      CircleImageView ivActNimP2pOpeningOther = ViewBindings.findChildViewById(rootView, id);
      if (ivActNimP2pOpeningOther == null) {
        break missingId;
      }

      id = R.id.iv_act_nim_p2p_real_auth_sign;
      ImageView ivActNimP2pRealAuthSign = ViewBindings.findChildViewById(rootView, id);
      if (ivActNimP2pRealAuthSign == null) {
        break missingId;
      }

      id = R.id.iv_nim_vip_guide;
      CircleImageView ivNimVipGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivNimVipGuide == null) {
        break missingId;
      }

      id = R.id.ll_act_nim_p2p_opening_container;
      LinearLayout llActNimP2pOpeningContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActNimP2pOpeningContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_nim_p2p_real_auth_container;
      LinearLayout llActNimP2pRealAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActNimP2pRealAuthContainer == null) {
        break missingId;
      }

      id = R.id.llExploreTopicImgView;
      LinearLayout llExploreTopicImgView = ViewBindings.findChildViewById(rootView, id);
      if (llExploreTopicImgView == null) {
        break missingId;
      }

      // Only the view is found here. No adapter or layout manager is set, so the caller must
      // supply both before the gallery can show items.
      id = R.id.rlv_act_nim_p2p_gallery;
      RecyclerView rlvActNimP2pGallery = ViewBindings.findChildViewById(rootView, id);
      if (rlvActNimP2pGallery == null) {
        break missingId;
      }

      id = R.id.tv_act_nim_p2p_age;
      TextView tvActNimP2pAge = ViewBindings.findChildViewById(rootView, id);
      if (tvActNimP2pAge == null) {
        break missingId;
      }

      id = R.id.tv_act_nim_p2p_constellation;
      TextView tvActNimP2pConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvActNimP2pConstellation == null) {
        break missingId;
      }

      id = R.id.tv_act_nim_p2p_data_more;
      TextView tvActNimP2pDataMore = ViewBindings.findChildViewById(rootView, id);
      if (tvActNimP2pDataMore == null) {
        break missingId;
      }

      id = R.id.tv_act_nim_p2p_friend_say;
      TextView tvActNimP2pFriendSay = ViewBindings.findChildViewById(rootView, id);
      if (tvActNimP2pFriendSay == null) {
        break missingId;
      }

      id = R.id.tv_act_nim_p2p_friend_say_content;
      TextView tvActNimP2pFriendSayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActNimP2pFriendSayContent == null) {
        break missingId;
      }

      id = R.id.tv_act_nim_p2p_notification_title;
      TextView tvActNimP2pNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActNimP2pNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_act_nim_p2p_notification_title_big;
      TextView tvActNimP2pNotificationTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvActNimP2pNotificationTitleBig == null) {
        break missingId;
      }

      id = R.id.tv_act_nim_p2p_real_auth_desc;
      TextView tvActNimP2pRealAuthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActNimP2pRealAuthDesc == null) {
        break missingId;
      }

      id = R.id.tvExploreTopicDesc;
      EmojiTextView tvExploreTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_nim_vip_btn;
      TextView tvNimVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNimVipBtn == null) {
        break missingId;
      }

      id = R.id.tv_nim_vip_guide;
      TextView tvNimVipGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNimVipGuide == null) {
        break missingId;
      }

      id = R.id.tv_nim_vip_guide_content;
      TextView tvNimVipGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNimVipGuideContent == null) {
        break missingId;
      }

      id = R.id.view_act_nim_p2p_friend_say_bg;
      View viewActNimP2pFriendSayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewActNimP2pFriendSayBg == null) {
        break missingId;
      }

      id = R.id.view_act_nim_p2p_opening_half;
      View viewActNimP2pOpeningHalf = ViewBindings.findChildViewById(rootView, id);
      if (viewActNimP2pOpeningHalf == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A root of another type
      // that holds every ID therefore fails here with a ClassCastException rather than the
      // missing-view exception.
      return new NimChatP2pHeaderViewBinding((LinearLayout) rootView, ctActNimP2pNotification,
          ctActNimP2pNotificationBig, ctNimVipGuide, ctlActNimP2pOpening, ctlActNimP2pTopContainer,
          flExploreTopicView, ivActNimP2pNotificationClose, ivActNimP2pOpeningIcon,
          ivActNimP2pOpeningLab, ivActNimP2pOpeningMine, ivActNimP2pOpeningOther,
          ivActNimP2pRealAuthSign, ivNimVipGuide, llActNimP2pOpeningContainer,
          llActNimP2pRealAuthContainer, llExploreTopicImgView, rlvActNimP2pGallery, tvActNimP2pAge,
          tvActNimP2pConstellation, tvActNimP2pDataMore, tvActNimP2pFriendSay,
          tvActNimP2pFriendSayContent, tvActNimP2pNotificationTitle, tvActNimP2pNotificationTitleBig,
          tvActNimP2pRealAuthDesc, tvExploreTopicDesc, tvNimVipBtn, tvNimVipGuide,
          tvNimVipGuideContent, viewActNimP2pFriendSayBg, viewActNimP2pOpeningHalf);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable entry
    // name, so the message identifies the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException, so callers that want to recover must
    // catch that type. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
