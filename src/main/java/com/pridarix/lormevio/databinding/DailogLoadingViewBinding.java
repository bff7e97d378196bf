package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import org.libpag.PAGImageView;

/**
 * A view binding class for the layout resource {@code R.layout.dailog_loading_view}
 */
public final class DailogLoadingViewBinding implements ViewBinding {
  /**
   * The root view of this view binding, the view corresponding to the root tag of the layout file.
   */
  @NonNull
  private final LinearLayout root;


  /**
   * The non-null view that corresponds to the view with id {@code R.id.pagPAGImageView}.
   */
  @NonNull
  public final PAGImageView pagImageView;

  /**
   * Private so that bind is the only way to create an instance. Every instance therefore holds a
   * view that passed the null check.
   */
  private DailogLoadingViewBinding(@NonNull LinearLayout root, @NonNull PAGImageView pagImageView) {
    this.root = root;
    this.pagImageView = pagImageView;
  }

  /**
   * The root view corresponding to the root tag in the inflated layout
   * resource file.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DailogLoadingViewBinding bind(@NonNull View rootView) {
    // Only views below rootView are searched, not rootView itself, so this id must be on a child
    // of the root.
    PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, R.id.pagPAGImageView);
    if (pagImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pagPAGImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast throws ClassCastException if the layout's root tag is not a LinearLayout.
    return new DailogLoadingViewBinding((LinearLayout) rootView, pagImageView);
  }

  @NonNull
  public static DailogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which is what bind
    // expects. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dailog_loading_view, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
