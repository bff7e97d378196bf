package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * A view binding class for the layout resource {@code R.layout.dailog_opos_lay_view}
 */
public final class DailogOposLayViewBinding implements ViewBinding {
  /**
   * The root view of this view binding, the view corresponding to the root tag of the layout file.
   */
  @NonNull
  private final FrameLayout root;


  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvBtn}.
   */
  @NonNull
  public final TextView tvBtn;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvDesc}.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tvTitle}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and all three views are known to be non-null.
   */
  private DailogOposLayViewBinding(@NonNull FrameLayout root, @NonNull TextView tvBtn,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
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
  public static DailogOposLayViewBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block. That skips the return and reaches the throw with
    // id still holding the view that was not found.
    missingId: {
      // Lookups run in this order. When several views are missing, only the first is reported:
      // tvBtn before tvDesc before tvTitle.
      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root tag is not a FrameLayout.
      return new DailogOposLayViewBinding((FrameLayout) rootView, tvBtn, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DailogOposLayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout_ attributes have nothing to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogOposLayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, which bind needs, and not the
    // parent.
    View root = inflater.inflate(R.layout.dailog_opos_lay_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
