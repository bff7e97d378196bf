/*
 * Holds typed references to the views of the nim_chat_p2p_fragment layout, so calling code can
 * reach them without repeated lookups. The static inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind finds each required child by ID in a fixed order
 * and passes them all to the private constructor. It throws at the first ID it cannot find, so a
 * binding object exists only when every field holds a view. Fields never change after
 * construction, and getRoot returns the same ConstraintLayout that is also exposed as rootLayout.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;
import com.netease.nim.uikit.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.session.helper.MsgBkImageView;

/**
 * Implements the ViewBinding contract so generic code can call getRoot on it; every field is final
 * and set once by the private constructor, which only bind calls.
 */
public final class NimChatP2pFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, returned by getRoot; bind passes the same object here and
   * to rootLayout, so the two references are identical.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctNimP2pBottomList;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final FrameLayout flMsgView;

  @NonNull
  public final FrameLayout flTopicAutoAImgView;

  @NonNull
  public final FrameLayout flTopicAutoAView;

  @NonNull
  public final RelativeLayout headPopRv;

  @NonNull
  public final TextView headPopSub;

  @NonNull
  public final ImageView ivNimP2pVipRetainImg;

  @NonNull
  public final ImageView ivTopicAutoADel;

  @NonNull
  public final FrameLayout layoutPlayAudio;

  @NonNull
  public final MsgBkImageView messageActivityBackground;

  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  /**
   * Not looked up by ID like the other fields: bind casts the root view itself to
   * ConstraintLayout, so this is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout messageActivityListViewContainer;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final LinearLayout rightBottom;

  @NonNull
  public final RelativeLayout rightBottomContainer1;

  @NonNull
  public final RelativeLayout rightBottomContainer2;

  @NonNull
  public final ImageView rightBottomIv1;

  @NonNull
  public final ImageView rightBottomIv2;

  @NonNull
  public final TextView rightBottomTv1;

  @NonNull
  public final TextView rightBottomTv2;

  @NonNull
  public final RelativeLayout rightPopRv;

  @NonNull
  public final TextView rightPopSub;

  @NonNull
  public final ImageView rightPopUp;

  @NonNull
  public final RecyclerView rlvNimFgP2pContact;

  @NonNull
  public final RecyclerView rlvNimFgP2pGift;

  @NonNull
  public final RecyclerView rlvNimFgP2pQuickMessage;

  @NonNull
  public final ShapeableImageView sivTopicAutoAImg;

  /**
   * Holds the ViewStub itself, not what it inflates; after the stub is inflated it is replaced in
   * the hierarchy, so the inflated content must come from the stub's inflate() return value rather
   * than from this field.
   */
  @NonNull
  public final ViewStub stubNimFgP2pGiftAnim;

  /**
   * Same stub behaviour as stubNimFgP2pGiftAnim: the field keeps pointing at the stub even after
   * inflation.
   */
  @NonNull
  public final ViewStub stubNimFgP2pVipHint;

  @NonNull
  public final FrameLayout teamNotifyBarPanel;

  /**
   * A Chronometer, so the elapsed time it shows is driven by its base and start and stop calls
   * rather than by setting text by hand.
   */
  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView timerTip;

  @NonNull
  public final LinearLayout timerTipContainer;

  @NonNull
  public final TextView tvNimFgP2pContactTitle;

  /**
   * Typed as ImageView despite its tv prefix; bind assigns the found view to an ImageView
   * variable, so the layout must declare an ImageView or subclass under this ID and callers use
   * image methods on it.
   */
  @NonNull
  public final ImageView tvNimFgP2pCount;

  @NonNull
  public final TextView tvNimFgP2pQuickMessageTitle;

  @NonNull
  public final TextView tvTopicAutoADesc;

  @NonNull
  public final ImageView up;

  /**
   * Called only from bind, after every view has been checked for null. Many parameters share a
   * type, so arguments must be passed in exactly this order; a swap would still compile but wire
   * the wrong views to the fields.
   */
  private NimChatP2pFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctNimP2pBottomList, @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull FrameLayout flMsgView, @NonNull FrameLayout flTopicAutoAImgView,
      @NonNull FrameLayout flTopicAutoAView, @NonNull RelativeLayout headPopRv,
      @NonNull TextView headPopSub, @NonNull ImageView ivNimP2pVipRetainImg,
      @NonNull ImageView ivTopicAutoADel, @NonNull FrameLayout layoutPlayAudio,
      @NonNull MsgBkImageView messageActivityBackground,
      @NonNull LinearLayout messageActivityBottomLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout messageActivityListViewContainer,
      @NonNull RecyclerView messageListView, @NonNull LinearLayout rightBottom,
      @NonNull RelativeLayout rightBottomContainer1, @NonNull RelativeLayout rightBottomContainer2,
      @NonNull ImageView rightBottomIv1, @NonNull ImageView rightBottomIv2,
      @NonNull TextView rightBottomTv1, @NonNull TextView rightBottomTv2,
      @NonNull RelativeLayout rightPopRv, @NonNull TextView rightPopSub,
      @NonNull ImageView rightPopUp, @NonNull RecyclerView rlvNimFgP2pContact,
      @NonNull RecyclerView rlvNimFgP2pGift, @NonNull RecyclerView rlvNimFgP2pQuickMessage,
      @NonNull ShapeableImageView sivTopicAutoAImg, @NonNull ViewStub stubNimFgP2pGiftAnim,
      @NonNull ViewStub stubNimFgP2pVipHint, @NonNull FrameLayout teamNotifyBarPanel,
      @NonNull Chronometer timer, @NonNull TextView timerTip,
      @NonNull LinearLayout timerTipContainer, @NonNull TextView tvNimFgP2pContactTitle,
      @NonNull ImageView tvNimFgP2pCount, @NonNull TextView tvNimFgP2pQuickMessageTitle,
      @NonNull TextView tvTopicAutoADesc, @NonNull ImageView up) {
    this.rootView = rootView;
    this.ctNimP2pBottomList = ctNimP2pBottomList;
    this.emoticonPickerView = emoticonPickerView;
    this.flMsgView = flMsgView;
    this.flTopicAutoAImgView = flTopicAutoAImgView;
    this.flTopicAutoAView = flTopicAutoAView;
    this.headPopRv = headPopRv;
    this.headPopSub = headPopSub;
    this.ivNimP2pVipRetainImg = ivNimP2pVipRetainImg;
    this.ivTopicAutoADel = ivTopicAutoADel;
    this.layoutPlayAudio = layoutPlayAudio;
    this.messageActivityBackground = messageActivityBackground;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
    this.rootLayout = rootLayout;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageListView = messageListView;
    this.rightBottom = rightBottom;
    this.rightBottomContainer1 = rightBottomContainer1;
    this.rightBottomContainer2 = rightBottomContainer2;
    this.rightBottomIv1 = rightBottomIv1;
    this.rightBottomIv2 = rightBottomIv2;
    this.rightBottomTv1 = rightBottomTv1;
    this.rightBottomTv2 = rightBottomTv2;
    this.rightPopRv = rightPopRv;
    this.rightPopSub = rightPopSub;
    this.rightPopUp = rightPopUp;
    this.rlvNimFgP2pContact = rlvNimFgP2pContact;
    this.rlvNimFgP2pGift = rlvNimFgP2pGift;
    this.rlvNimFgP2pQuickMessage = rlvNimFgP2pQuickMessage;
    this.sivTopicAutoAImg = sivTopicAutoAImg;
    this.stubNimFgP2pGiftAnim = stubNimFgP2pGiftAnim;
    this.stubNimFgP2pVipHint = stubNimFgP2pVipHint;
    this.teamNotifyBarPanel = teamNotifyBarPanel;
    this.timer = timer;
    this.timerTip = timerTip;
    this.timerTipContainer = timerTipContainer;
    this.tvNimFgP2pContactTitle = tvNimFgP2pContactTitle;
    this.tvNimFgP2pCount = tvNimFgP2pCount;
    this.tvNimFgP2pQuickMessageTitle = tvNimFgP2pQuickMessageTitle;
    this.tvTopicAutoADesc = tvTopicAutoADesc;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimChatP2pFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimChatP2pFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_chat_p2p_fragment, parent, false);
    if (attachToParent) {
      // addView runs before bind, so the root is already inside parent while the lookups happen;
      // if a lookup then throws, the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimChatP2pFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID being checked when a lookup fails is still
    // available after the break for the error message.
    int id;
    // Each break missingId jumps past the return to the exception code, so only a full pass
    // through every lookup reaches the constructor. Example: if emoticon_picker_view is absent, id
    // holds R.id.emoticon_picker_view at the break, and the already found ct_nim_p2p_bottom_list
    // is simply dropped.
    missingId: {
      id = R.id.ct_nim_p2p_bottom_list;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches, which is what lets each check below
      // decide.
      ConstraintLayout ctNimP2pBottomList = ViewBindings.findChildViewById(rootView, id);
      if (ctNimP2pBottomList == null) {
        break missingId;
      }

      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.flMsgView;
      FrameLayout flMsgView = ViewBindings.findChildViewById(rootView, id);
      if (flMsgView == null) {
        break missingId;
      }

      id = R.id.flTopicAutoAImgView;
      FrameLayout flTopicAutoAImgView = ViewBindings.findChildViewById(rootView, id);
      if (flTopicAutoAImgView == null) {
        break missingId;
      }

      id = R.id.flTopicAutoAView;
      FrameLayout flTopicAutoAView = ViewBindings.findChildViewById(rootView, id);
      if (flTopicAutoAView == null) {
        break missingId;
      }

      id = R.id.head_pop_rv;
      RelativeLayout headPopRv = ViewBindings.findChildViewById(rootView, id);
      if (headPopRv == null) {
        break missingId;
      }

      id = R.id.head_pop_sub;
      TextView headPopSub = ViewBindings.findChildViewById(rootView, id);
      if (headPopSub == null) {
        break missingId;
      }

      id = R.id.iv_nim_p2p_vip_retain_img;
      ImageView ivNimP2pVipRetainImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNimP2pVipRetainImg == null) {
        break missingId;
      }

      id = R.id.ivTopicAutoADel;
      ImageView ivTopicAutoADel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicAutoADel == null) {
        break missingId;
      }

      id = R.id.layoutPlayAudio;
      FrameLayout layoutPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.message_activity_background;
      MsgBkImageView messageActivityBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityBackground == null) {
        break missingId;
      }

      id = R.id.messageActivityBottomLayout;
      LinearLayout messageActivityBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityBottomLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The cast just above runs before this lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-ID exception, and only after the
      // earlier lookups have passed.
      id = R.id.message_activity_list_view_container;
      ConstraintLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      id = R.id.messageListView;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.rightBottom;
      LinearLayout rightBottom = ViewBindings.findChildViewById(rootView, id);
      if (rightBottom == null) {
        break missingId;
      }

      id = R.id.rightBottomContainer1;
      RelativeLayout rightBottomContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomContainer1 == null) {
        break missingId;
      }

      id = R.id.rightBottomContainer2;
      RelativeLayout rightBottomContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomContainer2 == null) {
        break missingId;
      }

      id = R.id.rightBottomIv1;
      ImageView rightBottomIv1 = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomIv1 == null) {
        break missingId;
      }

      id = R.id.rightBottomIv2;
      ImageView rightBottomIv2 = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomIv2 == null) {
        break missingId;
      }

      id = R.id.rightBottomTv1;
      TextView rightBottomTv1 = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomTv1 == null) {
        break missingId;
      }

      id = R.id.rightBottomTv2;
      TextView rightBottomTv2 = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomTv2 == null) {
        break missingId;
      }

      id = R.id.right_pop_rv;
      RelativeLayout rightPopRv = ViewBindings.findChildViewById(rootView, id);
      if (rightPopRv == null) {
        break missingId;
      }

      id = R.id.right_pop_sub;
      TextView rightPopSub = ViewBindings.findChildViewById(rootView, id);
      if (rightPopSub == null) {
        break missingId;
      }

      id = R.id.right_pop_up;
      ImageView rightPopUp = ViewBindings.findChildViewById(rootView, id);
      if (rightPopUp == null) {
        break missingId;
      }

      id = R.id.rlv_nim_fg_p2p_contact;
      RecyclerView rlvNimFgP2pContact = ViewBindings.findChildViewById(rootView, id);
      if (rlvNimFgP2pContact == null) {
        break missingId;
      }

      id = R.id.rlv_nim_fg_p2p_gift;
      RecyclerView rlvNimFgP2pGift = ViewBindings.findChildViewById(rootView, id);
      if (rlvNimFgP2pGift == null) {
        break missingId;
      }

      id = R.id.rlv_nim_fg_p2p_quick_message;
      RecyclerView rlvNimFgP2pQuickMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlvNimFgP2pQuickMessage == null) {
        break missingId;
      }

      id = R.id.sivTopicAutoAImg;
      ShapeableImageView sivTopicAutoAImg = ViewBindings.findChildViewById(rootView, id);
      if (sivTopicAutoAImg == null) {
        break missingId;
      }

      // A ViewStub can be found here only if nothing has inflated it yet; once inflated it leaves
      // the tree, so binding a root whose stubs were already inflated ends in the missing-ID
      // exception.
      id = R.id.stub_nim_fg_p2p_gift_anim;
      ViewStub stubNimFgP2pGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (stubNimFgP2pGiftAnim == null) {
        break missingId;
      }

      id = R.id.stub_nim_fg_p2p_vip_hint;
      ViewStub stubNimFgP2pVipHint = ViewBindings.findChildViewById(rootView, id);
      if (stubNimFgP2pVipHint == null) {
        break missingId;
      }

      id = R.id.team_notify_bar_panel;
      FrameLayout teamNotifyBarPanel = ViewBindings.findChildViewById(rootView, id);
      if (teamNotifyBarPanel == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_tip;
      TextView timerTip = ViewBindings.findChildViewById(rootView, id);
      if (timerTip == null) {
        break missingId;
      }

      id = R.id.timer_tip_container;
      LinearLayout timerTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_nim_fg_p2p_contact_title;
      TextView tvNimFgP2pContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNimFgP2pContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_nim_fg_p2p_count;
      ImageView tvNimFgP2pCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNimFgP2pCount == null) {
        break missingId;
      }

      id = R.id.tv_nim_fg_p2p_quick_message_title;
      TextView tvNimFgP2pQuickMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNimFgP2pQuickMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvTopicAutoADesc;
      TextView tvTopicAutoADesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAutoADesc == null) {
        break missingId;
      }

      // Last check; because the lookups run in this fixed order, when several IDs are missing the
      // error names the earliest one in this sequence, not all of them.
      id = R.id.up;
      ImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // rootLayout appears twice, as the root and as the rootLayout field, which is why getRoot
      // and the rootLayout field return the same view.
      return new NimChatP2pFragmentBinding(rootLayout, ctNimP2pBottomList,
          emoticonPickerView, flMsgView, flTopicAutoAImgView, flTopicAutoAView, headPopRv,
          headPopSub, ivNimP2pVipRetainImg, ivTopicAutoADel, layoutPlayAudio,
          messageActivityBackground, messageActivityBottomLayout, rootLayout,
          messageActivityListViewContainer, messageListView, rightBottom, rightBottomContainer1,
          rightBottomContainer2, rightBottomIv1, rightBottomIv2, rightBottomTv1, rightBottomTv2,
          rightPopRv, rightPopSub, rightPopUp, rlvNimFgP2pContact, rlvNimFgP2pGift,
          rlvNimFgP2pQuickMessage, sivTopicAutoAImg, stubNimFgP2pGiftAnim, stubNimFgP2pVipHint,
          teamNotifyBarPanel, timer, timerTip, timerTipContainer, tvNimFgP2pContactTitle,
          tvNimFgP2pCount, tvNimFgP2pQuickMessageTitle, tvTopicAutoADesc, up);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry, for example
    // "com.pridarix.lormevio:id/timer" when the timer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The message names the first missing view, and
    // NullPointerException is unchecked, so callers of bind and inflate need no catch clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
