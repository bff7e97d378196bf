/*
 * Wraps the item_mine_visitied1 layout, which has a LinearLayout root holding a LinearLayout, two
 * TextViews for content and title, a likeNum TextView and four ShapeableImageViews. The inflate
 * overloads build the view tree from that resource and hand its root to bind. bind finds the eight
 * views by id in a fixed order and stores them in public final fields. At the first id it cannot
 * find, it throws a NullPointerException that names that id, so a binding is never returned with
 * some views missing.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

public final class ItemMineVisitied1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btToLike;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView tittle;

  private ItemMineVisitied1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btToLike, @NonNull TextView content, @NonNull ShapeableImageView iv1,
      @NonNull ShapeableImageView iv2, @NonNull ShapeableImageView iv3,
      @NonNull ShapeableImageView iv4, @NonNull TextView likeNum, @NonNull TextView tittle) {
    this.rootView = rootView;
    this.btToLike = btToLike;
    this.content = content;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.likeNum = likeNum;
    this.tittle = tittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVisitied1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineVisitied1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_visitied1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVisitied1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each break skips the constructor and leaves id set to the id that failed. For example, if
    // iv3 were missing, btToLike, content, iv1 and iv2 would be found and the exception would name
    // iv3.
    missingId: {
      id = R.id.bt_to_like;
      LinearLayout btToLike = ViewBindings.findChildViewById(rootView, id);
      if (btToLike == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The four image views are looked up separately, so each of iv1 to iv4 must exist in the
      // layout for bind to succeed.
      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.tittle;
      TextView tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; a root that is not a LinearLayout
      // fails the cast with ClassCastException.
      return new ItemMineVisitied1Binding((LinearLayout) rootView, btToLike, content, iv1, iv2, iv3,
          iv4, likeNum, tittle);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
