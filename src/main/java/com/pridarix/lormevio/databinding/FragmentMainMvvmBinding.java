/*
 * Declares the typed binding for the fragment_main_mvvm layout: public final fields hold the
 * layout's views, and three bindable variables carry a view model, a view and a click handler. The
 * static inflate and bind methods hand the layout id to the data binding library, which builds the
 * concrete subclass and passes the views it found up through the constructor. Getters read the
 * variables directly, while the setters are left to the subclass, which marks what changed and
 * schedules a rebind. Callers should therefore go through the setters rather than assign the
 * fields.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.widget.flycotab.SlidingTabLayoutSelect;
import com.pridarix.lormevio.ui.mvvm.page.MainFragmentMvvm;
import com.pridarix.lormevio.ui.mvvm.state.MainViewModel;
import com.pridarix.lormevio.widget.BoostView;
import com.pridarix.lormevio.widget.easynavigation.view.CustomViewPager;
import com.pridarix.lormevio.widget.LovePopView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMainMvvmBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civFgSemImg;

  @NonNull
  public final ConstraintLayout clFgHomeBoost;

  @NonNull
  public final ConstraintLayout clFgHomeBoostContainer;

  @NonNull
  public final ConstraintLayout clFgHomeBoosting;

  @NonNull
  public final ConstraintLayout clFgHomeSem;

  @NonNull
  public final ConstraintLayout clFgHomeSubscribe;

  @NonNull
  public final ViewFlipper flFgHomeBoost;

  @NonNull
  public final ImageView ivFgHomeBoost;

  @NonNull
  public final BoostView ivFgHomeBoostJump;

  @NonNull
  public final ImageView ivFgHomeFilter;

  @NonNull
  public final ImageView ivFgHomeSemImgBg;

  @NonNull
  public final ImageView ivFgHomeSemImgHeart;

  @NonNull
  public final ImageView ivFgHomeSemImgIcon;

  @NonNull
  public final ImageView ivHomeBalanceIcon;

  @NonNull
  public final LovePopView lvFgHomeBoostUseing;

  @NonNull
  public final SlidingTabLayoutSelect stlFgMainTop;

  @NonNull
  public final TextView tvFgHomeBoostDesc;

  @NonNull
  public final TextView tvFgHomeSemText;

  @NonNull
  public final TextView tvFgSemImgCount;

  @NonNull
  public final TextView tvHomeBalanceDesc;

  @NonNull
  public final CircleImageView vFgHomeSemBg;

  @NonNull
  public final View vFgSemBgProxy;

  @NonNull
  public final View vFgSemDLine;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Source of the visibility, text, image, tab position and tab set that
   * FragmentMainMvvmBindingImpl applies in executeBindings; when it is null, every LiveData read
   * there yields null or 0.
   */
  @Bindable
  public MainViewModel mViewModel;

  /**
   * The subclass setter stores this without marking anything dirty, and executeBindings never
   * reads it, so changing it never updates a view.
   */
  @Bindable
  public View mView;

  /**
   * Read by the subclass at click time rather than at bind time, so a handler set after binding
   * still receives clicks on clFgHomeSem.
   */
  @Bindable
  public MainFragmentMvvm.MainActionHandler mListener;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve; the subclass passes
   * 4, one per LiveData it watches. Every view arrives already resolved and cast from the mapped
   * bindings array, and each is stored once here.
   */
  public FragmentMainMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civFgSemImg, ConstraintLayout clFgHomeBoost,
      ConstraintLayout clFgHomeBoostContainer, ConstraintLayout clFgHomeBoosting,
      ConstraintLayout clFgHomeSem, ConstraintLayout clFgHomeSubscribe, ViewFlipper flFgHomeBoost,
      ImageView ivFgHomeBoost, BoostView ivFgHomeBoostJump, ImageView ivFgHomeFilter,
      ImageView ivFgHomeSemImgBg, ImageView ivFgHomeSemImgHeart, ImageView ivFgHomeSemImgIcon,
      ImageView ivHomeBalanceIcon, LovePopView lvFgHomeBoostUseing,
      SlidingTabLayoutSelect stlFgMainTop, TextView tvFgHomeBoostDesc, TextView tvFgHomeSemText,
      TextView tvFgSemImgCount, TextView tvHomeBalanceDesc, CircleImageView vFgHomeSemBg,
      View vFgSemBgProxy, View vFgSemDLine, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civFgSemImg = civFgSemImg;
    this.clFgHomeBoost = clFgHomeBoost;
    this.clFgHomeBoostContainer = clFgHomeBoostContainer;
    this.clFgHomeBoosting = clFgHomeBoosting;
    this.clFgHomeSem = clFgHomeSem;
    this.clFgHomeSubscribe = clFgHomeSubscribe;
    this.flFgHomeBoost = flFgHomeBoost;
    this.ivFgHomeBoost = ivFgHomeBoost;
    this.ivFgHomeBoostJump = ivFgHomeBoostJump;
    this.ivFgHomeFilter = ivFgHomeFilter;
    this.ivFgHomeSemImgBg = ivFgHomeSemImgBg;
    this.ivFgHomeSemImgHeart = ivFgHomeSemImgHeart;
    this.ivFgHomeSemImgIcon = ivFgHomeSemImgIcon;
    this.ivHomeBalanceIcon = ivHomeBalanceIcon;
    this.lvFgHomeBoostUseing = lvFgHomeBoostUseing;
    this.stlFgMainTop = stlFgMainTop;
    this.tvFgHomeBoostDesc = tvFgHomeBoostDesc;
    this.tvFgHomeSemText = tvFgHomeSemText;
    this.tvFgSemImgCount = tvFgSemImgCount;
    this.tvHomeBalanceDesc = tvHomeBalanceDesc;
    this.vFgHomeSemBg = vFgHomeSemBg;
    this.vFgSemBgProxy = vFgSemBgProxy;
    this.vFgSemDLine = vFgSemDLine;
    this.viewPager = viewPager;
  }

  @Nullable
  public MainFragmentMvvm.MainActionHandler getListener() {
    return mListener;
  }

  /**
   * Implemented by the subclass, which sets a dirty bit and requests a rebind, so the views change
   * later in executeBindings rather than inside this call.
   */
  public abstract void setListener(@Nullable MainFragmentMvvm.MainActionHandler listener);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setView(@Nullable View viewParam);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static FragmentMainMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil and inflates with no parent, so
    // the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and attach choice go straight to the library's inflateInternal, which inflates
    // R.layout.fragment_main_mvvm and returns the generated binding instance.
    return ViewDataBinding.<FragmentMainMvvmBinding>inflateInternal(inflater, R.layout.fragment_main_mvvm, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMvvmBinding>inflateInternal(inflater, R.layout.fragment_main_mvvm, null, false, component);
  }

  public static FragmentMainMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree that is already inflated; the cast holds only if that view was inflated
    // from fragment_main_mvvm.
    return (FragmentMainMvvmBinding)ViewDataBinding.bind(component, view, R.layout.fragment_main_mvvm);
  }
}
