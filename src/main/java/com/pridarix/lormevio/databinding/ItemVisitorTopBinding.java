/*
 * Declares the data-binding type for item_visitor_top: a round avatar view, a check view, the
 * visitor item and a value listener, with both setters left abstract for
 * ItemVisitorTopBindingImpl. The inflate overloads give the library the item_visitor_top layout
 * and, when none is passed, the default binding component. The bind overloads look up the binding
 * of a view already inflated from that layout.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

import com.pridarix.lib.network.bean.LormevioVisitorModel;
import com.pridarix.lormevio.R;

import app.diff.ValueListener;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binding of item_visitor_top: a visitor's avatar and its check mark; item (15) and listener (11). */
public abstract class ItemVisitorTopBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView checkView;

  /**
   * Read by the implementation when binding the avatar and check mark, and handed to the listener
   * on a tap; assign it through setItem so the views are rebound.
   */
  public LormevioVisitorModel.VisitorMsgBean.MsgUsersBean mItem;

  /**
   * Read at tap time, so a listener set after binding still receives the click.
   */
  public ValueListener mListener;

  /**
   * Receives the two views the implementation mapped at indexes 1 and 2.
   */
  public ItemVisitorTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, ImageView checkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.checkView = checkView;
  }

  public abstract void setItem(@Nullable LormevioVisitorModel.VisitorMsgBean.MsgUsersBean item);

  public abstract void setListener(@Nullable ValueListener listener);

  @NonNull
  public static ItemVisitorTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVisitorTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ItemVisitorTopBinding>inflateInternal(inflater, R.layout.item_visitor_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVisitorTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorTopBinding>inflateInternal(inflater, R.layout.item_visitor_top, null, false, component);
  }

  public static ItemVisitorTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitorTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is requested for item_visitor_top.
    return (ItemVisitorTopBinding)bind(component, view, R.layout.item_visitor_top);
  }
}
