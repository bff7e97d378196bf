package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.banner.BannerLayout;

/**
 * A view binding class for the layout resource {@code R.layout.dailog_reviews_strong_lay_view}
 */
public final class DailogReviewsStrongLayViewBinding implements ViewBinding {
  /**
   * The root view of this view binding, the view corresponding to the root tag of the layout file.
   */
  @NonNull
  private final FrameLayout root;


  /**
   * The non-null view that corresponds to the view with id {@code R.id.blBannerLayout}.
   */
  @NonNull
  public final BannerLayout bannerLayout;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.flImgWindow}.
   */
  @NonNull
  public final FrameLayout imageWindow;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.ivBackgroundImageUrl}.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.ivImageUrl}.
   */
  @NonNull
  public final ImageView image;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.llTitleView}.
   */
  @NonNull
  public final LinearLayout titleView;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvBtn1}.
   */
  @NonNull
  public final TextView button1;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvBtn2}.
   */
  @NonNull
  public final TextView button2;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvDesc}.
   */
  @NonNull
  public final TextView description;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvItemTitle}.
   */
  @NonNull
  public final TextView itemTitle;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvSubTitle}.
   */
  @NonNull
  public final TextView subTitle;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvTitle}.
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller. Each of the eleven views was checked for null before
   * construction.
   */
  private DailogReviewsStrongLayViewBinding(@NonNull FrameLayout root,
      @NonNull BannerLayout bannerLayout, @NonNull FrameLayout imageWindow,
      @NonNull ImageView backgroundImage, @NonNull ImageView image,
      @NonNull LinearLayout titleView, @NonNull TextView button1, @NonNull TextView button2,
      @NonNull TextView description, @NonNull TextView itemTitle, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.root = root;
    this.bannerLayout = bannerLayout;
    this.imageWindow = imageWindow;
    this.backgroundImage = backgroundImage;
    this.image = image;
    this.titleView = titleView;
    this.button1 = button1;
    this.button2 = button2;
    this.description = description;
    this.itemTitle = itemTitle;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * The root view corresponding to the root tag in the inflated layout
   * resource file.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DailogReviewsStrongLayViewBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // A null result from any of the eleven lookups breaks out of this block. Control then skips
    // the return and reaches the throw, where id still names the view that was missing.
    missingId: {
      // The order of these lookups decides which id is reported when more than one is absent.
      // blBannerLayout is checked first and tvTitle last, so a layout missing both reports
      // blBannerLayout.
      id = R.id.blBannerLayout;
      // The search covers only views below rootView, never rootView itself. A lookup fails if the
      // id sits only on the root tag.
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.flImgWindow;
      FrameLayout imageWindow = ViewBindings.findChildViewById(rootView, id);
      if (imageWindow == null) {
        break missingId;
      }

      id = R.id.ivBackgroundImageUrl;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivImageUrl;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llTitleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The two buttons are found by separate ids, so swapping tvBtn1 and tvBtn2 in the layout
      // swaps button1 and button2 here.
      id = R.id.tvBtn1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.tvBtn2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root tag is not a FrameLayout, even
      // after every child was found.
      return new DailogReviewsStrongLayViewBinding((FrameLayout) rootView, bannerLayout,
          imageWindow, backgroundImage, image, titleView, button1, button2, description, itemTitle,
          subTitle, title);
    }
    // id always holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DailogReviewsStrongLayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root tag are not turned into LayoutParams. The
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogReviewsStrongLayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, not the parent; bind would fail if
    // handed the parent. Passing parent still lets the root's layout_ attributes become
    // LayoutParams.
    View root = inflater.inflate(R.layout.dailog_reviews_strong_lay_view, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
