/*
 * Binds the activity_userhome_pinnew layout to typed references for its root RelativeLayout and
 * thirty-three child views. The inflate overloads create the view tree and hand its root to bind.
 * bind looks up each required child by resource id and passes them all to the private constructor,
 * so no instance exists unless every lookup succeeded. Callers then reach the views through the
 * public final fields, and the root through getRoot. If any id is absent, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.pridarix.lormevio.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.MyGridView;

public final class ActivityUserhomePinnewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so it must be
   * the layout's top element and not a parent container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a view that bind found under
   * the root, so none is null on a constructed binding. Because bind assigns each lookup straight
   * to the field's type, an id attached to a view of another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView civActHomeAvatar;

  @NonNull
  public final ConstraintLayout ctlActUserHomeChatContainer;

  @NonNull
  public final FrameLayout flActHomePinBottomChatBtn;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final CustomTagFlowLayout flowMineMylableSeleted;

  @NonNull
  public final MyGridView gvUserPhoto;

  @NonNull
  public final ImageView ivActHomeGiveGift;

  @NonNull
  public final ImageView ivActHomeGoChat;

  @NonNull
  public final ImageView ivActHomeLikeHeart;

  @NonNull
  public final ImageView ivErifySign;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipHead;

  @NonNull
  public final LinearLayout llActHomeOtherContainer;

  @NonNull
  public final LinearLayout llPersonLabel;

  @NonNull
  public final RelativeLayout rlDynamic;

  @NonNull
  public final LinearLayout rlName;

  @NonNull
  public final RecyclerView rlOtherDynamic;

  @NonNull
  public final TextView tvActHomeCheckWechatCount;

  @NonNull
  public final TextView tvActHomeLikeNum;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOdd;

  @NonNull
  public final TextView tvPersonalSignature;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvSrman;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View viewActHomeLineVertical;

  /**
   * Private so that instances come only from bind, after every child reference has been checked
   * for null. It only stores the arguments and does no lookup of its own.
   */
  private ActivityUserhomePinnewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civActHomeAvatar,
      @NonNull ConstraintLayout ctlActUserHomeChatContainer,
      @NonNull FrameLayout flActHomePinBottomChatBtn, @NonNull FrameLayout flHead,
      @NonNull CustomTagFlowLayout flowMineMylableSeleted, @NonNull MyGridView gvUserPhoto,
      @NonNull ImageView ivActHomeGiveGift, @NonNull ImageView ivActHomeGoChat,
      @NonNull ImageView ivActHomeLikeHeart, @NonNull ImageView ivErifySign,
      @NonNull ImageView ivMore, @NonNull ImageView ivSex, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipHead, @NonNull LinearLayout llActHomeOtherContainer,
      @NonNull LinearLayout llPersonLabel, @NonNull RelativeLayout rlDynamic,
      @NonNull LinearLayout rlName, @NonNull RecyclerView rlOtherDynamic,
      @NonNull TextView tvActHomeCheckWechatCount, @NonNull TextView tvActHomeLikeNum,
      @NonNull TextView tvAddress, @NonNull TextView tvCity, @NonNull TextView tvEducation,
      @NonNull TextView tvHeight, @NonNull TextView tvName, @NonNull TextView tvOdd,
      @NonNull TextView tvPersonalSignature, @NonNull TextView tvProfession,
      @NonNull TextView tvSrman, @NonNull TextView tvUserContent, @NonNull TextView tvWeight,
      @NonNull View viewActHomeLineVertical) {
    this.rootView = rootView;
    this.civActHomeAvatar = civActHomeAvatar;
    this.ctlActUserHomeChatContainer = ctlActUserHomeChatContainer;
    this.flActHomePinBottomChatBtn = flActHomePinBottomChatBtn;
    this.flHead = flHead;
    this.flowMineMylableSeleted = flowMineMylableSeleted;
    this.gvUserPhoto = gvUserPhoto;
    this.ivActHomeGiveGift = ivActHomeGiveGift;
    this.ivActHomeGoChat = ivActHomeGoChat;
    this.ivActHomeLikeHeart = ivActHomeLikeHeart;
    this.ivErifySign = ivErifySign;
    this.ivMore = ivMore;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.ivVipHead = ivVipHead;
    this.llActHomeOtherContainer = llActHomeOtherContainer;
    this.llPersonLabel = llPersonLabel;
    this.rlDynamic = rlDynamic;
    this.rlName = rlName;
    this.rlOtherDynamic = rlOtherDynamic;
    this.tvActHomeCheckWechatCount = tvActHomeCheckWechatCount;
    this.tvActHomeLikeNum = tvActHomeLikeNum;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvEducation = tvEducation;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvOdd = tvOdd;
    this.tvPersonalSignature = tvPersonalSignature;
    this.tvProfession = tvProfession;
    this.tvSrman = tvSrman;
    this.tvUserContent = tvUserContent;
    this.tvWeight = tvWeight;
    this.viewActHomeLineVertical = viewActHomeLineVertical;
  }

  /**
   * Returns the RelativeLayout that bind received, typed more narrowly than the View the
   * ViewBinding contract requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout parameters of the root are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityUserhomePinnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserhomePinnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false so that it returns the layout's own
    // root and not the parent. Attaching, when asked, is then done by hand with addView before
    // bind runs. Example: inflate(inflater, container, true) inflates using container for layout
    // params, adds the new RelativeLayout to container, and binds that RelativeLayout.
    View root = inflater.inflate(R.layout.activity_userhome_pinnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView and builds the binding once all are found. rootView
   * must already hold the full activity_userhome_pinnew hierarchy.
   */
  @NonNull
  public static ActivityUserhomePinnewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the resource id that was not found. Only the return at the end of the block leaves
    // the method normally.
    missingId: {
      id = R.id.civ_act_home_avatar;
      // findChildViewById searches the descendants of rootView. Its generic result is assigned
      // directly to CircleImageView, so a view of a non-matching class under this id fails here,
      // before the null check.
      CircleImageView civActHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civActHomeAvatar == null) {
        break missingId;
      }

      id = R.id.ctl_act_user_home_chat_container;
      ConstraintLayout ctlActUserHomeChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlActUserHomeChatContainer == null) {
        break missingId;
      }

      id = R.id.fl_act_home_pin_bottom_chat_btn;
      FrameLayout flActHomePinBottomChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (flActHomePinBottomChatBtn == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks fl_head, the lookups before it succeed and id is left at
      // R.id.fl_head. The break then skips every later lookup, and the exception message ends with
      // that id's full resource name.
      if (flHead == null) {
        break missingId;
      }

      id = R.id.flow_mine_mylable_seleted;
      CustomTagFlowLayout flowMineMylableSeleted = ViewBindings.findChildViewById(rootView, id);
      if (flowMineMylableSeleted == null) {
        break missingId;
      }

      id = R.id.gv_user_photo;
      MyGridView gvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvUserPhoto == null) {
        break missingId;
      }

      id = R.id.iv_act_home_give_gift;
      ImageView ivActHomeGiveGift = ViewBindings.findChildViewById(rootView, id);
      if (ivActHomeGiveGift == null) {
        break missingId;
      }

      id = R.id.iv_act_home_go_chat;
      ImageView ivActHomeGoChat = ViewBindings.findChildViewById(rootView, id);
      if (ivActHomeGoChat == null) {
        break missingId;
      }

      id = R.id.iv_act_home_like_heart;
      ImageView ivActHomeLikeHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivActHomeLikeHeart == null) {
        break missingId;
      }

      id = R.id.iv_erify_sign;
      ImageView ivErifySign = ViewBindings.findChildViewById(rootView, id);
      if (ivErifySign == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_head;
      ImageView ivVipHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHead == null) {
        break missingId;
      }

      id = R.id.ll_act_home_other_container;
      LinearLayout llActHomeOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActHomeOtherContainer == null) {
        break missingId;
      }

      id = R.id.ll_person_label;
      LinearLayout llPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPersonLabel == null) {
        break missingId;
      }

      id = R.id.rl_dynamic;
      RelativeLayout rlDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamic == null) {
        break missingId;
      }

      // rl_name is looked up as a LinearLayout, matching the type of the rlName field. The lookups
      // run in field order, and that order decides which id is reported when several are absent.
      id = R.id.rl_name;
      LinearLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_other_dynamic;
      // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
      RecyclerView rlOtherDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherDynamic == null) {
        break missingId;
      }

      id = R.id.tv_act_home_check_wechat_count;
      TextView tvActHomeCheckWechatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActHomeCheckWechatCount == null) {
        break missingId;
      }

      id = R.id.tv_act_home_like_num;
      TextView tvActHomeLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActHomeLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_odd;
      TextView tvOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvOdd == null) {
        break missingId;
      }

      id = R.id.tv_personal_signature;
      TextView tvPersonalSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSignature == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_srman;
      TextView tvSrman = ViewBindings.findChildViewById(rootView, id);
      if (tvSrman == null) {
        break missingId;
      }

      id = R.id.tv_user_content;
      TextView tvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContent == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_act_home_line_vertical;
      // This last lookup accepts any View subclass, so for this id only presence is checked, not
      // the widget class.
      View viewActHomeLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewActHomeLineVertical == null) {
        break missingId;
      }

      // Reached only when every lookup passed. The cast assumes the bound root is a RelativeLayout
      // and throws ClassCastException otherwise.
      return new ActivityUserhomePinnewBinding((RelativeLayout) rootView, civActHomeAvatar,
          ctlActUserHomeChatContainer, flActHomePinBottomChatBtn, flHead, flowMineMylableSeleted,
          gvUserPhoto, ivActHomeGiveGift, ivActHomeGoChat, ivActHomeLikeHeart, ivErifySign, ivMore,
          ivSex, ivVip, ivVipHead, llActHomeOtherContainer, llPersonLabel, rlDynamic, rlName,
          rlOtherDynamic, tvActHomeCheckWechatCount, tvActHomeLikeNum, tvAddress, tvCity,
          tvEducation, tvHeight, tvName, tvOdd, tvPersonalSignature, tvProfession, tvSrman,
          tvUserContent, tvWeight, viewActHomeLineVertical);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
