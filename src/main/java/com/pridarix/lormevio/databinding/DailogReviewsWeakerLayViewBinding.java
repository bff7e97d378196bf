package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * A view binding class for the layout resource {@code R.layout.dailog_reviews_weaker_lay_view}
 */
public final class DailogReviewsWeakerLayViewBinding implements ViewBinding {
  /**
   * The root view of this view binding, the view corresponding to the root tag of the layout file.
   */
  @NonNull
  private final FrameLayout root;


  /**
   * The non-null view that corresponds to the view with id {@code R.id.ivCloseBtn}.
   */
  @NonNull
  public final ImageView closeButton;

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
   * The non-null view that corresponds to the view with id {@code R.id.tvTitle}.
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, and all four views were checked for null before
   * construction.
   */
  private DailogReviewsWeakerLayViewBinding(@NonNull FrameLayout root,
      @NonNull ImageView closeButton, @NonNull TextView button1, @NonNull TextView button2,
      @NonNull TextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.button1 = button1;
    this.button2 = button2;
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
  public static DailogReviewsWeakerLayViewBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return. The throw below then reports the id
    // that was last assigned.
    missingId: {
      // The order here decides which id is named when several are missing. For example, with
      // ivCloseBtn and tvTitle both absent, only ivCloseBtn is reported.
      id = R.id.ivCloseBtn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root tag is not a FrameLayout.
      return new DailogReviewsWeakerLayViewBinding((FrameLayout) rootView, closeButton, button1,
          button2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DailogReviewsWeakerLayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogReviewsWeakerLayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root passed to bind, not the parent.
    View root = inflater.inflate(R.layout.dailog_reviews_weaker_lay_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
