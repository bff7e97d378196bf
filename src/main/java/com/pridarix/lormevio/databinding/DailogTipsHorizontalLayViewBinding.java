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
 * A view binding class for the layout resource {@code R.layout.dailog_tips_horizontal_lay_view}
 */
public final class DailogTipsHorizontalLayViewBinding implements ViewBinding {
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
   * Private, so bind is the only creator, and every field holds a view that was found.
   */
  private DailogTipsHorizontalLayViewBinding(@NonNull FrameLayout root, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull TextView description, @NonNull ImageView icon) {
    this.root = root;
    this.button1 = button1;
    this.button2 = button2;
    this.description = description;
    this.icon = icon;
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
  public static DailogTipsHorizontalLayViewBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, skipping the return and reaching the throw. At that point
    // id is the view that was not found.
    missingId: {
      // The checks run from tvBtn1 to tvIcon. If several are missing, the first in this order is
      // reported.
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

      // The id tvIcon is bound as an ImageView. A layout element of a type that is not an
      // ImageView under this id fails at runtime, not at compile time.
      id = R.id.tvIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root tag is a FrameLayout.
      return new DailogTipsHorizontalLayViewBinding((FrameLayout) rootView, button1, button2,
          description, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DailogTipsHorizontalLayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root tag yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogTipsHorizontalLayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate hands back the new root rather than the parent. Parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dailog_tips_horizontal_lay_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
