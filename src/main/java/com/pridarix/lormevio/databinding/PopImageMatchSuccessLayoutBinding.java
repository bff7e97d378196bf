/*
 * Binds the views of pop_image_match_success_layout to typed fields, so callers can reach them
 * without repeated ID lookups. Control enters through one of the inflate overloads, which build
 * the tree and pass its root to bind, or through bind directly on a tree that already exists. bind
 * resolves all nine child views in a fixed order and only then calls the private constructor, so
 * every instance holds a non-null reference to each view. No state is shared and nothing changes
 * after construction, because every field is final.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopImageMatchSuccessLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which returns it typed
   * as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPopMatchClose;

  @NonNull
  public final ImageView ivPopMatchHeart;

  @NonNull
  public final CircleImageView ivPopMatchMe;

  @NonNull
  public final CircleImageView ivPopMatchShe;

  @NonNull
  public final ImageView ivPopMatchTop;

  @NonNull
  public final RelativeLayout rlPopMatchButton;

  @NonNull
  public final RelativeLayout rlPopMatchContent;

  @NonNull
  public final TextView tvPopMatchBtn;

  @NonNull
  public final TextView tvPopMatchText;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has found its view.
   */
  private PopImageMatchSuccessLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPopMatchClose, @NonNull ImageView ivPopMatchHeart,
      @NonNull CircleImageView ivPopMatchMe, @NonNull CircleImageView ivPopMatchShe,
      @NonNull ImageView ivPopMatchTop, @NonNull RelativeLayout rlPopMatchButton,
      @NonNull RelativeLayout rlPopMatchContent, @NonNull TextView tvPopMatchBtn,
      @NonNull TextView tvPopMatchText) {
    this.rootView = rootView;
    this.ivPopMatchClose = ivPopMatchClose;
    this.ivPopMatchHeart = ivPopMatchHeart;
    this.ivPopMatchMe = ivPopMatchMe;
    this.ivPopMatchShe = ivPopMatchShe;
    this.ivPopMatchTop = ivPopMatchTop;
    this.rlPopMatchButton = rlPopMatchButton;
    this.rlPopMatchContent = rlPopMatchContent;
    this.tvPopMatchBtn = tvPopMatchBtn;
    this.tvPopMatchText = tvPopMatchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImageMatchSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and gets no layout params from a
    // container; the caller must add getRoot to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImageMatchSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.pop_image_match_success_layout, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater. If attachToParent is true and parent is
      // null, this throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImageMatchSuccessLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // If both tv_pop_match_btn and tv_pop_match_text are absent, only tv_pop_match_btn is
      // reported, because it is checked first.
      id = R.id.iv_pop_match_close;
      // The generic result is cast to ImageView on assignment, so a view of an unrelated type
      // under this ID throws ClassCastException instead of being reported as missing.
      ImageView ivPopMatchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_match_heart;
      ImageView ivPopMatchHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchHeart == null) {
        break missingId;
      }

      id = R.id.iv_pop_match_me;
      CircleImageView ivPopMatchMe = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchMe == null) {
        break missingId;
      }

      id = R.id.iv_pop_match_she;
      CircleImageView ivPopMatchShe = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchShe == null) {
        break missingId;
      }

      id = R.id.iv_pop_match_top;
      ImageView ivPopMatchTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMatchTop == null) {
        break missingId;
      }

      id = R.id.rl_pop_match_button;
      RelativeLayout rlPopMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (rlPopMatchButton == null) {
        break missingId;
      }

      // The field rlPopMatchContent is filled from the ID rl_pop_match_conent. The two spellings
      // differ, so search the layout by the ID.
      id = R.id.rl_pop_match_conent;
      RelativeLayout rlPopMatchContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPopMatchContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_match_btn;
      TextView tvPopMatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopMatchBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_match_text;
      TextView tvPopMatchText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopMatchText == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type throws ClassCastException
      // here even when all nine children were found.
      return new PopImageMatchSuccessLayoutBinding((FrameLayout) rootView, ivPopMatchClose,
          ivPopMatchHeart, ivPopMatchMe, ivPopMatchShe, ivPopMatchTop, rlPopMatchButton,
          rlPopMatchContent, tvPopMatchBtn, tvPopMatchText);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
