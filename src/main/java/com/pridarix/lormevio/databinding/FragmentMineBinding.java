/*
 * Declares the data-binding holder for the fragment_mine layout: final references to its views,
 * plus three bindable variables for a header view, a MineFragment.ClickHandler and a MyViewModel.
 * The class is abstract, and its three setters have no body here, so a concrete subclass decides
 * how a new value is stored and pushed into the views. The getters just return the m-prefixed
 * fields. Instances come only through the static inflate and bind methods. These forward to
 * ViewDataBinding's inflateInternal and bind with the layout ID and a binding component, using
 * DataBindingUtil's default component when the caller gives none.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.fragment.MineFragment;
import com.pridarix.lormevio.ui.mvvm.state.MyViewModel;
import com.pridarix.lormevio.widget.CircleProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Read back by getHeaderView; stays null until a value is stored here, so a caller must handle a
   * null header before one is set.
   */
  @Bindable
  public View mHeaderView;

  /**
   * Returned as is by getClickHandler; null until set.
   */
  @Bindable
  public MineFragment.ClickHandler mClickHandler;

  /**
   * Returned as is by getViewModel; null until set.
   */
  @Bindable
  public MyViewModel mViewModel;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView bioText;

  /**
   * Receives views already resolved from the layout. _localFieldCount goes to ViewDataBinding as
   * the number of observable local fields it tracks for this layout, so it must match what the
   * concrete subclass expects.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, ConstraintLayout headerLayout, FrameLayout frameContainer,
      CircleProgressView progressView, ConstraintLayout panelLayout, ConstraintLayout infoLayout,
      ConstraintLayout statsLayout, ImageView badgeIcon, ImageView actionIcon, ImageView shareIcon,
      ImageView editIcon, ImageView levelIcon, ImageView vipIcon, LinearLayout actionsLayout,
      LinearLayout tabsLayout, RelativeLayout topBar, RelativeLayout bottomBar,
      SmartRefreshLayout refreshLayout, TextView nameText, TextView levelText, TextView followText,
      TextView fansText, TextView likesText, TextView coinsText, TextView bioText) {
    // The base class must be initialised with the component and root before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.progressView = progressView;
    this.panelLayout = panelLayout;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.badgeIcon = badgeIcon;
    this.actionIcon = actionIcon;
    this.shareIcon = shareIcon;
    this.editIcon = editIcon;
    this.levelIcon = levelIcon;
    this.vipIcon = vipIcon;
    this.actionsLayout = actionsLayout;
    this.tabsLayout = tabsLayout;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.refreshLayout = refreshLayout;
    this.nameText = nameText;
    this.levelText = levelText;
    this.followText = followText;
    this.fansText = fansText;
    this.likesText = likesText;
    this.coinsText = coinsText;
    this.bioText = bioText;
  }

  /**
   * Abstract: storing the header and refreshing dependent views is left to the implementing
   * subclass, which is expected to keep mHeaderView in step so the getter reports it.
   */
  public abstract void setHeaderView(@Nullable View headerView);

  @Nullable
  public View getHeaderView() {
    return mHeaderView;
  }

  public abstract void setClickHandler(@Nullable MineFragment.ClickHandler ClickHandler);

  @Nullable
  public MineFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated (inflater, component) overload, so the layout is inflated with
    // no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in; root supplies
    // layout params and, if attachToRoot is true, receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and builds the binding through the given
    // component. The generic argument types the result, so no cast is needed here.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned binding's root has no parent and no layout params
    // from a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Uses the default component, matching the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind is given the fragment_mine layout ID, and its result is cast. The
    // view must therefore be the root of that layout, or the cast throws a ClassCastException.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
