/*
 * Binds the item_fg_home_card layout to typed final fields: 43 child views looked up by id, plus
 * the root itself, a QMUILinearLayout. The inflate overloads create the view tree and hand its
 * root to bind, and bind also accepts a root that was inflated elsewhere. bind checks the ids one
 * at a time in a fixed order and stops at the first absent one with an exception that names it, so
 * a returned binding never holds a null field. The fields are public and final, so callers read
 * them directly and a binding stays tied to the one view tree it was built from.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ClicklViewPager;
import com.pridarix.lormevio.widget.NestRecyclerView;
import com.pridarix.lormevio.widget.WaveView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zhpan.indicator.IndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFgHomeCardBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final ConstraintLayout userLockLayout;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ConstraintLayout userLockTextLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * The id has the iv_ prefix, but the field is typed ConstraintLayout, so the layout must hold a
   * ConstraintLayout or a subclass at that id, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout quickRecLayout;

  @NonNull
  public final ImageView chatsImage;

  @NonNull
  public final ImageView highImage;

  @NonNull
  public final ImageView quickAnimImage;

  @NonNull
  public final ImageView quickBottomBgImage;

  @NonNull
  public final ImageView quickSuperRecommendImage;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final ImageView godnessImage;

  /**
   * Typed as the app's ClicklViewPager while its id reads like an image, so the widget at
   * iv_item_fg_home_head must be that pager.
   */
  @NonNull
  public final ClicklViewPager headPager;

  @NonNull
  public final ImageView positionImage;

  @NonNull
  public final ImageView userLockImage;

  @NonNull
  public final ImageView videoAuthImage;

  @NonNull
  public final ImageView vipAuthImage;

  /**
   * A CircleImageView at iv_item_home_indicator, separate from indicatorView, which is an
   * IndicatorView under its own id.
   */
  @NonNull
  public final CircleImageView indicatorImage;

  /**
   * This field is never looked up by id: bind assigns the root view itself, so it equals getRoot()
   * and the layout needs no child with a matching id.
   */
  @NonNull
  public final QMUILinearLayout rootContainer;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * Typed as the app's NestRecyclerView, while chatEditRecycler and labelsRecycler are plain
   * RecyclerView, so that widget must be in the layout at rlv_fg_home_card.
   */
  @NonNull
  public final NestRecyclerView cardRecycler;

  @NonNull
  public final RecyclerView chatEditRecycler;

  @NonNull
  public final RecyclerView labelsRecycler;

  @NonNull
  public final TextView activityText;

  /**
   * Its id has the tv_ prefix, yet it is typed ConstraintLayout; descContentText is the TextView
   * found separately under tv_item_fg_home_desc_content.
   */
  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final TextView descContentText;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView userLockBtnText;

  @NonNull
  public final TextView userLockContentText;

  @NonNull
  public final TextView userLockTitleText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView homeLockText;

  @NonNull
  public final TextView homeLockBtnText;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View greyLayerView;

  @NonNull
  public final View verticalLineView;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final WaveView onlineWaveView;

  /**
   * Its id starts with wave_ like the two WaveView fields above, but it is typed CircleImageView,
   * so the layout must use that widget at this id.
   */
  @NonNull
  public final CircleImageView recentOnlineImage;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null. Many parameters share a type, so reordering them here or in the call
   * inside bind still compiles but puts views into the wrong fields; both lists must stay in step.
   */
  private ItemFgHomeCardBinding(@NonNull QMUILinearLayout rootView, @NonNull CardView parentCard,
      @NonNull ConstraintLayout activityLayout, @NonNull ConstraintLayout userLockLayout,
      @NonNull ConstraintLayout editLayout, @NonNull ConstraintLayout userLockTextLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull EditText editText,
      @NonNull IndicatorView indicatorView, @NonNull ConstraintLayout quickRecLayout,
      @NonNull ImageView chatsImage, @NonNull ImageView highImage,
      @NonNull ImageView quickAnimImage, @NonNull ImageView quickBottomBgImage,
      @NonNull ImageView quickSuperRecommendImage, @NonNull ImageView flashImage,
      @NonNull ImageView godnessImage, @NonNull ClicklViewPager headPager,
      @NonNull ImageView positionImage, @NonNull ImageView userLockImage,
      @NonNull ImageView videoAuthImage, @NonNull ImageView vipAuthImage,
      @NonNull CircleImageView indicatorImage, @NonNull QMUILinearLayout rootContainer,
      @NonNull ConstraintLayout nameLayout, @NonNull NestRecyclerView cardRecycler,
      @NonNull RecyclerView chatEditRecycler, @NonNull RecyclerView labelsRecycler,
      @NonNull TextView activityText, @NonNull ConstraintLayout descLayout,
      @NonNull TextView descContentText, @NonNull TextView introductionText,
      @NonNull TextView nameText, @NonNull TextView userLockBtnText,
      @NonNull TextView userLockContentText, @NonNull TextView userLockTitleText,
      @NonNull TextView sendText, @NonNull TextView homeLockText, @NonNull TextView homeLockBtnText,
      @NonNull View bottomLineView, @NonNull View greyLayerView, @NonNull View verticalLineView,
      @NonNull WaveView waveView, @NonNull WaveView onlineWaveView,
      @NonNull CircleImageView recentOnlineImage) {
    this.rootView = rootView;
    this.parentCard = parentCard;
    this.activityLayout = activityLayout;
    this.userLockLayout = userLockLayout;
    this.editLayout = editLayout;
    this.userLockTextLayout = userLockTextLayout;
    this.containerLayout = containerLayout;
    this.editText = editText;
    this.indicatorView = indicatorView;
    this.quickRecLayout = quickRecLayout;
    this.chatsImage = chatsImage;
    this.highImage = highImage;
    this.quickAnimImage = quickAnimImage;
    this.quickBottomBgImage = quickBottomBgImage;
    this.quickSuperRecommendImage = quickSuperRecommendImage;
    this.flashImage = flashImage;
    this.godnessImage = godnessImage;
    this.headPager = headPager;
    this.positionImage = positionImage;
    this.userLockImage = userLockImage;
    this.videoAuthImage = videoAuthImage;
    this.vipAuthImage = vipAuthImage;
    this.indicatorImage = indicatorImage;
    this.rootContainer = rootContainer;
    this.nameLayout = nameLayout;
    this.cardRecycler = cardRecycler;
    this.chatEditRecycler = chatEditRecycler;
    this.labelsRecycler = labelsRecycler;
    this.activityText = activityText;
    this.descLayout = descLayout;
    this.descContentText = descContentText;
    this.introductionText = introductionText;
    this.nameText = nameText;
    this.userLockBtnText = userLockBtnText;
    this.userLockContentText = userLockContentText;
    this.userLockTitleText = userLockTitleText;
    this.sendText = sendText;
    this.homeLockText = homeLockText;
    this.homeLockBtnText = homeLockBtnText;
    this.bottomLineView = bottomLineView;
    this.greyLayerView = greyLayerView;
    this.verticalLineView = verticalLineView;
    this.waveView = waveView;
    this.onlineWaveView = onlineWaveView;
    this.recentOnlineImage = recentOnlineImage;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    // Returns the QMUILinearLayout root typed as such, narrower than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ItemFgHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFgHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. Attaching
    // always happens below instead, so a true attachToParent requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_fg_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs only after any attach, so the views are already in the parent when the lookups
    // happen.
    return bind(root);
  }

  @NonNull
  public static ItemFgHomeCardBinding bind(@NonNull View rootView) {
    // Records the id being looked up at each step; after a break out of the labelled block, it
    // still holds the id that was not found, and that id feeds the error message.
    int id;
    missingId: {
      id = R.id.card_item_fg_home_parent;
      // findChildViewById is generic, so each result is cast to the declared field type on
      // assignment; a widget of the wrong class throws ClassCastException, while only a truly
      // absent id yields null and the break.
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.cl_item_fg_home_activity;
      ConstraintLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.cl_item_fg_home_user_lock;
      ConstraintLayout userLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLockLayout == null) {
        break missingId;
      }

      id = R.id.ct_item_fg_edit;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.ct_item_fg_home_user_lock_text;
      ConstraintLayout userLockTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLockTextLayout == null) {
        break missingId;
      }

      id = R.id.ctl_item_fg_home_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.et_item_fg_edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Its id does not follow the prefixed naming of the others, so renaming it in the layout
      // means changing this line too.
      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_fg_home_card_quick_rec;
      ConstraintLayout quickRecLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickRecLayout == null) {
        break missingId;
      }

      id = R.id.iv_fg_home_chats;
      ImageView chatsImage = ViewBindings.findChildViewById(rootView, id);
      if (chatsImage == null) {
        break missingId;
      }

      id = R.id.iv_fg_home_high;
      ImageView highImage = ViewBindings.findChildViewById(rootView, id);
      if (highImage == null) {
        break missingId;
      }

      id = R.id.iv_fg_home_quick_anim_img;
      ImageView quickAnimImage = ViewBindings.findChildViewById(rootView, id);
      if (quickAnimImage == null) {
        break missingId;
      }

      id = R.id.iv_fg_home_quick_bottom_bg;
      ImageView quickBottomBgImage = ViewBindings.findChildViewById(rootView, id);
      if (quickBottomBgImage == null) {
        break missingId;
      }

      id = R.id.iv_fg_home_quick_super_recommend;
      ImageView quickSuperRecommendImage = ViewBindings.findChildViewById(rootView, id);
      if (quickSuperRecommendImage == null) {
        break missingId;
      }

      id = R.id.iv_fg_mine_quick_flash;
      ImageView flashImage = ViewBindings.findChildViewById(rootView, id);
      if (flashImage == null) {
        break missingId;
      }

      id = R.id.iv_item_fg_home_godness;
      ImageView godnessImage = ViewBindings.findChildViewById(rootView, id);
      if (godnessImage == null) {
        break missingId;
      }

      id = R.id.iv_item_fg_home_head;
      ClicklViewPager headPager = ViewBindings.findChildViewById(rootView, id);
      if (headPager == null) {
        break missingId;
      }

      id = R.id.iv_item_fg_home_positon;
      ImageView positionImage = ViewBindings.findChildViewById(rootView, id);
      if (positionImage == null) {
        break missingId;
      }

      id = R.id.iv_item_fg_home_user_lock;
      ImageView userLockImage = ViewBindings.findChildViewById(rootView, id);
      if (userLockImage == null) {
        break missingId;
      }

      id = R.id.iv_item_fg_home_video_auth;
      ImageView videoAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (videoAuthImage == null) {
        break missingId;
      }

      id = R.id.iv_item_fg_home_vip_auth;
      ImageView vipAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (vipAuthImage == null) {
        break missingId;
      }

      id = R.id.iv_item_home_indicator;
      CircleImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence, so a root that is not a QMUILinearLayout
      // throws ClassCastException here, but only after all earlier lookups have passed; a missing
      // earlier view is reported first.
      QMUILinearLayout rootContainer = (QMUILinearLayout) rootView;

      id = R.id.rl_item_fg_home_name;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rlv_fg_home_card;
      NestRecyclerView cardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardRecycler == null) {
        break missingId;
      }

      id = R.id.rv_item_fg_chat_edit;
      RecyclerView chatEditRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatEditRecycler == null) {
        break missingId;
      }

      id = R.id.rv_item_lables;
      RecyclerView labelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelsRecycler == null) {
        break missingId;
      }

      id = R.id.tv_item_fg_home_activity;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.tv_item_fg_home_desc;
      // The ConstraintLayout type here must match the layout even though the id reads like a text
      // view.
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_fg_home_desc_content;
      TextView descContentText = ViewBindings.findChildViewById(rootView, id);
      if (descContentText == null) {
        break missingId;
      }

      id = R.id.tv_item_fg_home_introduction;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }

      id = R.id.tv_item_fg_home_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_item_fg_home_user_lock_btn;
      TextView userLockBtnText = ViewBindings.findChildViewById(rootView, id);
      if (userLockBtnText == null) {
        break missingId;
      }

      id = R.id.tv_item_fg_home_user_lock_content;
      TextView userLockContentText = ViewBindings.findChildViewById(rootView, id);
      if (userLockContentText == null) {
        break missingId;
      }

      id = R.id.tv_item_fg_home_user_lock_title;
      TextView userLockTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userLockTitleText == null) {
        break missingId;
      }

      id = R.id.tv_item_fg_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_item_home_lock;
      TextView homeLockText = ViewBindings.findChildViewById(rootView, id);
      if (homeLockText == null) {
        break missingId;
      }

      id = R.id.tv_item_home_lock_btn;
      TextView homeLockBtnText = ViewBindings.findChildViewById(rootView, id);
      if (homeLockBtnText == null) {
        break missingId;
      }

      id = R.id.view_fg_home_bottom_line;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.view_grey_layer;
      View greyLayerView = ViewBindings.findChildViewById(rootView, id);
      if (greyLayerView == null) {
        break missingId;
      }

      id = R.id.view_home_card_line_vertical;
      View verticalLineView = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineView == null) {
        break missingId;
      }

      id = R.id.wave_item_fg_home;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.wave_item_fg_home_online;
      WaveView onlineWaveView = ViewBindings.findChildViewById(rootView, id);
      if (onlineWaveView == null) {
        break missingId;
      }

      id = R.id.wave_item_fg_home_recent_online;
      // This is the last check; reaching the constructor means every lookup above returned
      // non-null.
      CircleImageView recentOnlineImage = ViewBindings.findChildViewById(rootView, id);
      if (recentOnlineImage == null) {
        break missingId;
      }

      // The root is cast a second time. After the earlier cast into rootContainer has succeeded
      // this one cannot fail, and both fields refer to the same object.
      return new ItemFgHomeCardBinding((QMUILinearLayout) rootView, parentCard, activityLayout,
          userLockLayout, editLayout, userLockTextLayout, containerLayout, editText,
          indicatorView, quickRecLayout, chatsImage, highImage, quickAnimImage, quickBottomBgImage,
          quickSuperRecommendImage, flashImage, godnessImage, headPager, positionImage,
          userLockImage, videoAuthImage, vipAuthImage, indicatorImage, rootContainer, nameLayout,
          cardRecycler, chatEditRecycler, labelsRecycler, activityText, descLayout, descContentText,
          introductionText, nameText, userLockBtnText, userLockContentText, userLockTitleText,
          sendText, homeLockText, homeLockBtnText, bottomLineView, greyLayerView, verticalLineView,
          waveView, onlineWaveView, recentOnlineImage);
    }
    // getResourceName turns the failing id into a package:type/entry string. For example, if
    // tv_item_fg_send is absent, the name ends in :id/tv_item_fg_send. An id unknown to the
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned, so a layout that drifts from these fields fails as
    // soon as the view is first bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
