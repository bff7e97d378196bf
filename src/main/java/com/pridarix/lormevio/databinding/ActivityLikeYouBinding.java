/*
 * Declares the six views of activity_like_you and the two bound variables, leaving setVm and
 * setClick to a generated subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding's bind, both
 * with this layout id. The short forms fill in DataBindingUtil's default component, and those
 * without a parent pass null and false.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;

/** Binding of activity_like_you: the visitors page, with its view model (24) and actions (13). */
public abstract class ActivityLikeYouBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topList;

  @NonNull
  public final android.widget.TextView sendButton;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView detailList;

  /**
   * Assigned by setVm in the subclass, which also marks the bindings dirty; writing the field
   * directly skips that.
   */
  public com.pridarix.lormevio.ui.mvvm.state.LikeYouViewModel mVm;

  /**
   * Assigned by setClick in the subclass for the same reason.
   */
  public com.pridarix.lormevio.ui.mvvm.page.LikeYouActivity.LikeYouActions mClick;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the implementation
   * passes 4.
   */
  public ActivityLikeYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backView, android.widget.TextView titleView, androidx.recyclerview.widget.RecyclerView topList,
      android.widget.TextView sendButton, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView detailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleView = titleView;
    this.topList = topList;
    this.sendButton = sendButton;
    this.refreshLayout = refreshLayout;
    this.detailList = detailList;
  }

  public abstract void setVm(@Nullable com.pridarix.lormevio.ui.mvvm.state.LikeYouViewModel vm);

  public abstract void setClick(@Nullable com.pridarix.lormevio.ui.mvvm.page.LikeYouActivity.LikeYouActions click);

  @NonNull
  public static ActivityLikeYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLikeYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding; with attachToRoot true the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityLikeYouBinding>inflateInternal(inflater, R.layout.activity_like_you, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLikeYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLikeYouBinding>inflateInternal(inflater, R.layout.activity_like_you, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_like_you instead of inflating a new one.
   */
  public static ActivityLikeYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikeYouBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the general type for this layout id, hence the cast.
    return (ActivityLikeYouBinding)bind(component, view, R.layout.activity_like_you);
  }
}
