/*
 * Declares the data-binding contract for the activity_userhome_browse layout: one final field per
 * bound view, four @Bindable variables with getters and abstract setters, and static factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_userhome_browse, and every bind overload ends in ViewDataBinding.bind with the
 * same layout id, so an instance always comes from the data-binding runtime rather than from a
 * direct constructor call. The concrete subclass fills the view fields through the constructor and
 * decides in its setters how the handler, the two adapters and the view model reach the views.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mvvm.page.UserHomeOtherMvvmActivity;
import com.pridarix.lormevio.ui.mvvm.state.UserHomeViewModel;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/** Binding of activity_userhome_browse; the views in the order {@link ActivityUserhomeBrowseBindingImpl} passes them. */
public abstract class ActivityUserhomeBrowseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout selfView;

  /**
   * Typed as the project's CustomTagFlowLayout and kept separate from the tagsRecycler
   * RecyclerView field, so code that changes how tags are shown has to pick the right one of the
   * two.
   */
  @NonNull
  public final CustomTagFlowLayout tagsView;

  /**
   * Typed as the Banner class from com.youth.banner, so banner-specific calls need no cast.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final ImageView medalView;

  @NonNull
  public final ImageView verifyButton;

  /**
   * CircleImageView extends ImageView, so ordinary ImageView calls such as setImageResource work
   * on it as well.
   */
  @NonNull
  public final CircleImageView ivItemSeeMeAchive;

  @NonNull
  public final LinearLayout videoView;

  @NonNull
  public final LinearLayout blockedView;

  @NonNull
  public final LinearLayout bottomLikeButton;

  @NonNull
  public final LinearLayout llActHomeLikeOnline;

  @NonNull
  public final LinearLayout llActHomeLikePosition;

  @NonNull
  public final LinearLayout interestView;

  @NonNull
  public final LinearLayout lifestyleView;

  @NonNull
  public final LinearLayout photoView;

  @NonNull
  public final LinearLayout educationView;

  @NonNull
  public final RecyclerView topicsRecycler;

  @NonNull
  public final RecyclerView tagsRecycler;

  /**
   * A NestedScrollView, so its nested-scrolling children hand their scroll gestures to it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView tvActHomeCityTitle;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView likeNumText;

  @NonNull
  public final TextView medalButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView onlineView;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final TextView tvActHomeProfessionTitle;

  @NonNull
  public final TextView personalSignatureText;

  @NonNull
  public final TextView tvActHomeSignTitle;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView tvActHomeWeightTitle;

  @NonNull
  public final TextView heightFieldText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView tvUserContent;

  /**
   * Declared as a plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View viewActHomeLine;

  @Bindable
  public UserHomeOtherMvvmActivity.UserHomeActionHandler mActionHandler;

  /**
   * The raw RecyclerView.Adapter type accepts an adapter of any view-holder type, so the compiler
   * checks nothing about what the adapter binds.
   */
  @Bindable
  public RecyclerView.Adapter mTagsAdapter;

  @Bindable
  public RecyclerView.Adapter mTopicsAdapter;

  @Bindable
  public UserHomeViewModel mViewModel;

  /**
   * The constructor copies each argument into the field of the same name in parameter order;
   * several parameters share a type (eight ImageViews, nine LinearLayouts, nineteen TextViews), so
   * a caller passing views in the wrong order compiles but wires the wrong views.
   */
  public ActivityUserhomeBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout selfView,
      CustomTagFlowLayout tagsView,
      Banner bannerView,
      ImageView backButton,
      ImageView giftButton,
      ImageView likeButton,
      ImageView chatButton,
      ImageView likeIcon,
      ImageView reportButton,
      ImageView medalView,
      ImageView verifyButton,
      CircleImageView ivItemSeeMeAchive,
      LinearLayout videoView,
      LinearLayout blockedView,
      LinearLayout bottomLikeButton,
      LinearLayout llActHomeLikeOnline,
      LinearLayout llActHomeLikePosition,
      LinearLayout interestView,
      LinearLayout lifestyleView,
      LinearLayout photoView,
      LinearLayout educationView,
      RecyclerView topicsRecycler,
      RecyclerView tagsRecycler,
      NestedScrollView scrollView,
      TextView cityText,
      TextView tvActHomeCityTitle,
      TextView heightText,
      TextView likeNumText,
      TextView medalButton,
      TextView nameText,
      TextView onlineView,
      TextView professionText,
      TextView tvActHomeProfessionTitle,
      TextView personalSignatureText,
      TextView tvActHomeSignTitle,
      TextView signatureText,
      TextView tvActHomeWeightTitle,
      TextView heightFieldText,
      TextView weightText,
      TextView tvUserContent,
      View viewActHomeLine) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
    // it has to match the slot ids the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.selfView = selfView;
    this.tagsView = tagsView;
    this.bannerView = bannerView;
    this.backButton = backButton;
    this.giftButton = giftButton;
    this.likeButton = likeButton;
    this.chatButton = chatButton;
    this.likeIcon = likeIcon;
    this.reportButton = reportButton;
    this.medalView = medalView;
    this.verifyButton = verifyButton;
    this.ivItemSeeMeAchive = ivItemSeeMeAchive;
    this.videoView = videoView;
    this.blockedView = blockedView;
    this.bottomLikeButton = bottomLikeButton;
    this.llActHomeLikeOnline = llActHomeLikeOnline;
    this.llActHomeLikePosition = llActHomeLikePosition;
    this.interestView = interestView;
    this.lifestyleView = lifestyleView;
    this.photoView = photoView;
    this.educationView = educationView;
    this.topicsRecycler = topicsRecycler;
    this.tagsRecycler = tagsRecycler;
    this.scrollView = scrollView;
    this.cityText = cityText;
    this.tvActHomeCityTitle = tvActHomeCityTitle;
    this.heightText = heightText;
    this.likeNumText = likeNumText;
    this.medalButton = medalButton;
    this.nameText = nameText;
    this.onlineView = onlineView;
    this.professionText = professionText;
    this.tvActHomeProfessionTitle = tvActHomeProfessionTitle;
    this.personalSignatureText = personalSignatureText;
    this.tvActHomeSignTitle = tvActHomeSignTitle;
    this.signatureText = signatureText;
    this.tvActHomeWeightTitle = tvActHomeWeightTitle;
    this.heightFieldText = heightFieldText;
    this.weightText = weightText;
    this.tvUserContent = tvUserContent;
    this.viewActHomeLine = viewActHomeLine;
  }

  /**
   * Each variable has an abstract setter and a concrete getter, so the subclass controls writes
   * while reads always come straight from the field.
   */
  public abstract void setActionHandler(@Nullable UserHomeOtherMvvmActivity.UserHomeActionHandler actionHandler);

  @Nullable
  public UserHomeOtherMvvmActivity.UserHomeActionHandler getActionHandler() {
    // Returns null until the handler is set, because the field starts at the Java default.
    return mActionHandler;
  }

  public abstract void setTagsAdapter(@Nullable RecyclerView.Adapter tagsAdapter);

  @Nullable
  public RecyclerView.Adapter getTagsAdapter() {
    return mTagsAdapter;
  }

  public abstract void setTopicsAdapter(@Nullable RecyclerView.Adapter topicsAdapter);

  @Nullable
  public RecyclerView.Adapter getTopicsAdapter() {
    return mTopicsAdapter;
  }

  public abstract void setViewModel(@Nullable UserHomeViewModel viewModel);

  @Nullable
  public UserHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserhomeBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and inflates with no parent, so the returned
    // root has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserhomeBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot unchanged, so with attachToRoot true the inflated layout is
    // added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserhomeBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_userhome_browse and returns the binding created
    // for it, cast to this type by the explicit type argument.
    return ViewDataBinding.<ActivityUserhomeBrowseBinding>inflateInternal(inflater, R.layout.activity_userhome_browse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserhomeBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<ActivityUserhomeBrowseBinding>inflateInternal(inflater, R.layout.activity_userhome_browse, null, false, component);
  }

  public static ActivityUserhomeBrowseBinding bind(@NonNull View view) {
    // Binds a view that was inflated from activity_userhome_browse some other way, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserhomeBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result; a view from a different layout makes the runtime return a
    // binding of another type or fail.
    return (ActivityUserhomeBrowseBinding)bind(component, view, R.layout.activity_userhome_browse);
  }
}
