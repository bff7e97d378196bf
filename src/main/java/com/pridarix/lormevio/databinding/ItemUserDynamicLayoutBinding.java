/*
 * Wraps one inflated R.layout.item_user_dynamic_layout row with a ConstraintLayout root and nine
 * required child views. These are a FrameLayout, three ImageViews, a BGANinePhotoLayout and four
 * TextViews. inflate creates the row and calls bind, which looks up each child by id in a fixed
 * order and then passes them all to the private constructor. If any view is absent, bind throws
 * instead of returning a partial binding, so every public field is non-null whenever a binding
 * exists.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

public final class ItemUserDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * imgRoot and photoGrid are looked up separately by their own ids. The binding does not record
   * whether one contains the other.
   */
  @NonNull
  public final FrameLayout imgRoot;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView report;

  /**
   * The lookup result is assigned to this BGANinePhotoLayout type. The layout's view with
   * npl_user_dynamic_grid must therefore be that class or a subclass, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final BGANinePhotoLayout photoGrid;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView nick;

  private ItemUserDynamicLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout imgRoot, @NonNull ImageView heart, @NonNull ImageView imgOne,
      @NonNull ImageView report, @NonNull BGANinePhotoLayout photoGrid, @NonNull TextView content,
      @NonNull TextView date, @NonNull TextView likeNum, @NonNull TextView nick) {
    this.root = root;
    this.imgRoot = imgRoot;
    this.heart = heart;
    this.imgOne = imgOne;
    this.report = report;
    this.photoGrid = photoGrid;
    this.content = content;
    this.date = date;
    this.likeNum = likeNum;
    this.nick = nick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself, not the parent. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_user_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it always names the lookup that
    // returned null.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // For example, if both the heart and nick views are absent, only iv_user_dynamic_heart is
      // reported, because the break happens before nick is searched.
      id = R.id.fl_user_dynamic_img_root;
      FrameLayout imgRoot = ViewBindings.findChildViewById(rootView, id);
      if (imgRoot == null) {
        break missingId;
      }

      id = R.id.iv_user_dynamic_heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.iv_user_dynamic_img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.iv_user_dynamic_report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.npl_user_dynamic_grid;
      BGANinePhotoLayout photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.tv_user_dynamic_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_user_dynamic_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_user_dynamic_like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.tv_user_dynamic_nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine children are found. A wrong
      // root type is therefore reported only when every child is present.
      return new ItemUserDynamicLayoutBinding((ConstraintLayout) rootView, imgRoot, heart, imgOne,
          report, photoGrid, content, date, likeNum, nick);
    }
    // getResourceName turns the failing int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
