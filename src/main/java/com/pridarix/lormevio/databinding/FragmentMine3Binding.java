/*
 * Holds typed references to the views of the fragment_mine3 layout and four bindable variables:
 * presenter, handler, view and view model. It also offers static factories that either inflate
 * that layout or bind a view that is already inflated. The setters are abstract, so a concrete
 * subclass decides how each assignment schedules a rebind, while the getters return the stored
 * field. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_mine3, using DataBindingUtil's default component unless one is passed in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment3;
import com.pridarix.lormevio.ui.mvvm.state.MyViewModel;
import com.pridarix.lormevio.widget.CircleProgressView;
import com.pridarix.lormevio.widget.MediumTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View fields are final and assigned once in the constructor, so they stay fixed for the binding's
 * lifetime; only the four m-prefixed variables change afterwards.
 */
public abstract class FragmentMine3Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CircleProgressView fgMineProgressView;

  @NonNull
  public final ConstraintLayout fgMineProfile;

  @NonNull
  public final ConstraintLayout fgMineContact;

  @NonNull
  public final ConstraintLayout fgMinePost;

  @NonNull
  public final ImageView ivFgMineContactArrow;

  @NonNull
  public final ImageView ivFgMineEdit;

  @NonNull
  public final ImageView ivFgMinePerferenceArrow;

  @NonNull
  public final ImageView ivFgMinePostArrow;

  @NonNull
  public final ImageView ivFgMinePostsImg;

  @NonNull
  public final ImageView ivFgMineProfileImg;

  @NonNull
  public final ImageView ivFgMineProfileVip;

  @NonNull
  public final ImageView ivFgMineVerifyImg;

  @NonNull
  public final ImageView ivWomenTips;

  @NonNull
  public final RelativeLayout mineHeader;

  @NonNull
  public final RelativeLayout rlInfoVerify;

  @NonNull
  public final RecyclerView rvMedals;

  @NonNull
  public final SmartRefreshLayout srlMine;

  @NonNull
  public final TextView tvFgMineContact;

  @NonNull
  public final MediumTextView tvFgMineNickname;

  @NonNull
  public final TextView tvFgMinePerference;

  @NonNull
  public final TextView tvFgMinePosts;

  @NonNull
  public final TextView tvInfoVerifyTips;

  /**
   * Receives the click and refresh events the subclass dispatches; while it is null those events
   * are dropped.
   */
  @Bindable
  public MineFragment3.ClickHandler mPresenter;

  @Bindable
  public R mHandler;

  @Bindable
  public View mView;

  /**
   * Source of the values the subclass pushes into the views; a null view model leaves every bound
   * view at its empty default.
   */
  @Bindable
  public MyViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass passes its mapped views, or
   * each field would point at the wrong view.
   */
  public FragmentMine3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ConstraintLayout clParent, CircleProgressView fgMineProgressView,
      ConstraintLayout fgMineProfile, ConstraintLayout fgMineContact, ConstraintLayout fgMinePost,
      ImageView ivFgMineContactArrow, ImageView ivFgMineEdit, ImageView ivFgMinePerferenceArrow,
      ImageView ivFgMinePostArrow, ImageView ivFgMinePostsImg, ImageView ivFgMineProfileImg,
      ImageView ivFgMineProfileVip, ImageView ivFgMineVerifyImg, ImageView ivWomenTips,
      RelativeLayout mineHeader, RelativeLayout rlInfoVerify, RecyclerView rvMedals,
      SmartRefreshLayout srlMine, TextView tvFgMineContact, MediumTextView tvFgMineNickname,
      TextView tvFgMinePerference, TextView tvFgMinePosts, TextView tvInfoVerifyTips) {
    // _localFieldCount sizes the base class's table of observed fields, so it must cover every
    // local field index the subclass later registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.clParent = clParent;
    this.fgMineProgressView = fgMineProgressView;
    this.fgMineProfile = fgMineProfile;
    this.fgMineContact = fgMineContact;
    this.fgMinePost = fgMinePost;
    this.ivFgMineContactArrow = ivFgMineContactArrow;
    this.ivFgMineEdit = ivFgMineEdit;
    this.ivFgMinePerferenceArrow = ivFgMinePerferenceArrow;
    this.ivFgMinePostArrow = ivFgMinePostArrow;
    this.ivFgMinePostsImg = ivFgMinePostsImg;
    this.ivFgMineProfileImg = ivFgMineProfileImg;
    this.ivFgMineProfileVip = ivFgMineProfileVip;
    this.ivFgMineVerifyImg = ivFgMineVerifyImg;
    this.ivWomenTips = ivWomenTips;
    this.mineHeader = mineHeader;
    this.rlInfoVerify = rlInfoVerify;
    this.rvMedals = rvMedals;
    this.srlMine = srlMine;
    this.tvFgMineContact = tvFgMineContact;
    this.tvFgMineNickname = tvFgMineNickname;
    this.tvFgMinePerference = tvFgMinePerference;
    this.tvFgMinePosts = tvFgMinePosts;
    this.tvInfoVerifyTips = tvInfoVerifyTips;
  }

  /**
   * Abstract so the subclass can mark its dirty state and request a rebind; this class only stores
   * nothing itself through the setters.
   */
  public abstract void setPresenter(@Nullable MineFragment3.ClickHandler presenter);

  /**
   * Returns the last value assigned, or null before any setter call.
   */
  @Nullable
  public MineFragment3.ClickHandler getPresenter() {
    return mPresenter;
  }

  public abstract void setHandler(@Nullable R handler);

  @Nullable
  public R getHandler() {
    return mHandler;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentMine3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentMine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created detached.
    return ViewDataBinding.<FragmentMine3Binding>inflateInternal(inflater, R.layout.fragment_mine3, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMine3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id lets inflateInternal build the binding class
    // matching fragment_mine3.
    return ViewDataBinding.<FragmentMine3Binding>inflateInternal(inflater, R.layout.fragment_mine3, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from fragment_mine3, bound with the default component.
   */
  public static FragmentMine3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMine3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast rests on the layout id passed here, since bind returns the base ViewDataBinding
    // type.
    return (FragmentMine3Binding)bind(component, view, R.layout.fragment_mine3);
  }
}
