/*
 * Gives typed access to the twelve child views of the pop_chat_left_times_layout layout, so
 * callers need no findViewById calls of their own. Both inflate overloads end in bind. bind looks
 * up each required child by ID in a fixed order and passes them all to the private constructor,
 * which yields an immutable holder whose getRoot returns the ConstraintLayout root. If any ID is
 * missing, or the root is not a ConstraintLayout, bind throws instead of returning a partly filled
 * binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopChatLeftTimesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the ID banner_popup_left_times_head, so searching the layout for this field's name
   * will not find it.
   */
  @NonNull
  public final ImageView bannerHead;

  @NonNull
  public final ConstraintLayout ctPopLeftTimesBtn;

  @NonNull
  public final ConstraintLayout ctlPopLeftTimesContainer;

  @NonNull
  public final ImageView ivLeftTimesImg;

  @NonNull
  public final CircleImageView ivTopPopupLeftTimesLefthead;

  @NonNull
  public final CircleImageView ivTopPopupLeftTimesRighthead;

  @NonNull
  public final LinearLayout llLeftTimesContainer;

  @NonNull
  public final TextView tvLeftTimesDesc;

  @NonNull
  public final TextView tvPopLeftTimesCancle;

  @NonNull
  public final TextView tvPopLeftTimesTitle;

  @NonNull
  public final TextView tvPopLeftTimesUseNow;

  @NonNull
  public final TextView tvPopLeftTimesUseNowDes;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private PopChatLeftTimesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerHead, @NonNull ConstraintLayout ctPopLeftTimesBtn,
      @NonNull ConstraintLayout ctlPopLeftTimesContainer, @NonNull ImageView ivLeftTimesImg,
      @NonNull CircleImageView ivTopPopupLeftTimesLefthead,
      @NonNull CircleImageView ivTopPopupLeftTimesRighthead,
      @NonNull LinearLayout llLeftTimesContainer, @NonNull TextView tvLeftTimesDesc,
      @NonNull TextView tvPopLeftTimesCancle, @NonNull TextView tvPopLeftTimesTitle,
      @NonNull TextView tvPopLeftTimesUseNow, @NonNull TextView tvPopLeftTimesUseNowDes) {
    this.rootView = rootView;
    this.bannerHead = bannerHead;
    this.ctPopLeftTimesBtn = ctPopLeftTimesBtn;
    this.ctlPopLeftTimesContainer = ctlPopLeftTimesContainer;
    this.ivLeftTimesImg = ivLeftTimesImg;
    this.ivTopPopupLeftTimesLefthead = ivTopPopupLeftTimesLefthead;
    this.ivTopPopupLeftTimesRighthead = ivTopPopupLeftTimesRighthead;
    this.llLeftTimesContainer = llLeftTimesContainer;
    this.tvLeftTimesDesc = tvLeftTimesDesc;
    this.tvPopLeftTimesCancle = tvPopLeftTimesCancle;
    this.tvPopLeftTimesTitle = tvPopLeftTimesTitle;
    this.tvPopLeftTimesUseNow = tvPopLeftTimesUseNow;
    this.tvPopLeftTimesUseNowDes = tvPopLeftTimesUseNowDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatLeftTimesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, so the
    // root's layout_* attributes in the XML are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatLeftTimesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's LayoutParams are built for that parent's type.
    // attachToRoot stays false because inflating with true returns the parent rather than the
    // layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.pop_chat_left_times_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the null parent from the one-argument
      // overload only works because that overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatLeftTimesLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a run in which all
    // twelve lookups succeed reaches the return.
    missingId: {
      id = R.id.banner_popup_left_times_head;
      ImageView bannerHead = ViewBindings.findChildViewById(rootView, id);
      if (bannerHead == null) {
        break missingId;
      }

      id = R.id.ct_pop_left_times_btn;
      ConstraintLayout ctPopLeftTimesBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctPopLeftTimesBtn == null) {
        break missingId;
      }

      id = R.id.ctl_pop_left_times_container;
      ConstraintLayout ctlPopLeftTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopLeftTimesContainer == null) {
        break missingId;
      }

      id = R.id.iv_left_times_img;
      ImageView ivLeftTimesImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTimesImg == null) {
        break missingId;
      }

      id = R.id.iv_top_popup_left_times_lefthead;
      CircleImageView ivTopPopupLeftTimesLefthead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPopupLeftTimesLefthead == null) {
        break missingId;
      }

      id = R.id.iv_top_popup_left_times_righthead;
      CircleImageView ivTopPopupLeftTimesRighthead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPopupLeftTimesRighthead == null) {
        break missingId;
      }

      id = R.id.ll_left_times_container;
      LinearLayout llLeftTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTimesContainer == null) {
        break missingId;
      }

      id = R.id.tv_left_times_desc;
      TextView tvLeftTimesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTimesDesc == null) {
        break missingId;
      }

      id = R.id.tv_pop_left_times_cancle;
      TextView tvPopLeftTimesCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLeftTimesCancle == null) {
        break missingId;
      }

      id = R.id.tv_pop_left_times_title;
      TextView tvPopLeftTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLeftTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_left_times_use_now;
      TextView tvPopLeftTimesUseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLeftTimesUseNow == null) {
        break missingId;
      }

      id = R.id.tv_pop_left_times_use_now_des;
      TextView tvPopLeftTimesUseNowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPopLeftTimesUseNowDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is some other type, even after
      // every child was found.
      return new PopChatLeftTimesLayoutBinding((ConstraintLayout) rootView, bannerHead,
          ctPopLeftTimesBtn, ctlPopLeftTimesContainer, ivLeftTimesImg, ivTopPopupLeftTimesLefthead,
          ivTopPopupLeftTimesRighthead, llLeftTimesContainer, tvLeftTimesDesc, tvPopLeftTimesCancle,
          tvPopLeftTimesTitle, tvPopLeftTimesUseNow, tvPopLeftTimesUseNowDes);
    }
    // getResourceName turns the int ID into its full package:id/name form. If, say, only
    // ll_left_times_container is absent, the first six lookups succeed, the seventh breaks out,
    // and the message ends in id/ll_left_times_container; only the first missing view in lookup
    // order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
