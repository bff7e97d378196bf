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
 * A view binding class for the layout resource {@code R.layout.dailog_tips_vertical_lay_view}
 */
public final class DailogTipsVerticalLayViewBinding implements ViewBinding {
  /**
   * The root view of this view binding, the view corresponding to the root tag of the layout file.
   */
  @NonNull
  private final FrameLayout root;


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
   * The non-null view that corresponds to the view with id {@code R.id.tvIcon}.
   */
  @NonNull
  public final ImageView icon;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvTitle}.
   */
  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only entry point. All five views are therefore non-null in every
   * instance.
   */
  private DailogTipsVerticalLayViewBinding(@NonNull FrameLayout root, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.root = root;
    this.button1 = button1;
    this.button2 = button2;
    this.description = description;
    this.icon = icon;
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
  public static DailogTipsVerticalLayViewBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block. That skips the return and reaches the throw, where
    // id still names the view that was missing.
    missingId: {
      // The lookup order fixes which id is reported. With tvBtn2 and tvTitle both missing, tvBtn2
      // is the one named.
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

      // tvIcon is looked up as an ImageView. The layout must use an ImageView, or a subclass of
      // it, under this id.
      id = R.id.tvIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root tag is a FrameLayout.
      return new DailogTipsVerticalLayViewBinding((FrameLayout) rootView, button1, button2,
          description, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DailogTipsVerticalLayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root tag's layout_ attributes have nothing to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogTipsVerticalLayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the parent when attaching, so attach stays false and bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.dailog_tips_vertical_lay_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
