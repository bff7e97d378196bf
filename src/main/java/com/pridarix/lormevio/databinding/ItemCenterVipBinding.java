/*
 * Binds the item_center_vip layout and exposes its arrow and check icons, its name, sub and tag
 * texts, and a nested RelativeLayout as final fields. inflate creates the view tree and passes its
 * root to bind. bind resolves all six children by id and fails fast with the first missing id.
 * Otherwise it returns an instance whose getRoot is the layout's RelativeLayout root.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemCenterVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Unlike the price item, this is not the root. It is a separate child looked up by the id top1,
   * so it is a distinct view nested inside the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView vipCenterCheck;

  @NonNull
  public final TextView vipCenterItemSub;

  @NonNull
  public final TextView vipCenterName;

  @NonNull
  public final TextView vipCenterTag;

  private ItemCenterVipBinding(@NonNull RelativeLayout root, @NonNull ImageView rightArrow,
      @NonNull RelativeLayout container, @NonNull ImageView vipCenterCheck,
      @NonNull TextView vipCenterItemSub, @NonNull TextView vipCenterName,
      @NonNull TextView vipCenterTag) {
    this.root = root;
    this.rightArrow = rightArrow;
    this.container = container;
    this.vipCenterCheck = vipCenterCheck;
    this.vipCenterItemSub = vipCenterItemSub;
    this.vipCenterName = vipCenterName;
    this.vipCenterTag = vipCenterTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCenterVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater uses it to build layout params even though attaching is
   * put off. If attachToParent is true and parent is null, the addView call throws.
   */
  @NonNull
  public static ItemCenterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_center_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterVipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each lookup sets id before searching, so when the block is left early, id holds exactly the
    // view that was not found. For example, a layout lacking vip_center_item_sub exits after three
    // successful lookups with that id.
    missingId: {
      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.top1;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.vip_center_check;
      ImageView vipCenterCheck = ViewBindings.findChildViewById(rootView, id);
      if (vipCenterCheck == null) {
        break missingId;
      }

      id = R.id.vip_center_item_sub;
      TextView vipCenterItemSub = ViewBindings.findChildViewById(rootView, id);
      if (vipCenterItemSub == null) {
        break missingId;
      }

      id = R.id.vip_center_name;
      TextView vipCenterName = ViewBindings.findChildViewById(rootView, id);
      if (vipCenterName == null) {
        break missingId;
      }

      id = R.id.vip_center_tag;
      TextView vipCenterTag = ViewBindings.findChildViewById(rootView, id);
      if (vipCenterTag == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root cast assumes the layout's top element
      // is a RelativeLayout and throws a ClassCastException otherwise.
      return new ItemCenterVipBinding((RelativeLayout) rootView, rightArrow, container,
          vipCenterCheck, vipCenterItemSub, vipCenterName, vipCenterTag);
    }
    // Only a break reaches this point, so id is the id of the absent view. Its resource name makes
    // the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
