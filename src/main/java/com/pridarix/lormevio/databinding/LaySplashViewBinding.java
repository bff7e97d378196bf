/*
 * Binds the lay_splash_view layout, which exposes only its FrameLayout root and a nested binding
 * for the included network-error view. inflate builds the tree and calls bind. bind finds the
 * include by id, lets ViewNetworkErrorBinding.bind resolve its inner views, and then casts the
 * root.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class LaySplashViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewNetworkErrorBinding networkErrorBinding;

  private LaySplashViewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNetworkErrorBinding networkErrorBinding) {
    this.rootView = rootView;
    this.networkErrorBinding = networkErrorBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root instead of the parent. Attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_splash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySplashViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With a single lookup, the only way to reach the throw is a missing networkError view.
    missingId: {
      id = R.id.networkError;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      // The found container becomes the root of the nested binding, which handles the included
      // layout's own ids.
      ViewNetworkErrorBinding networkErrorBinding = ViewNetworkErrorBinding.bind(networkError);

      // The cast runs after the lookup, so a root that is not a FrameLayout throws
      // ClassCastException, not the missing-view exception.
      return new LaySplashViewBinding((FrameLayout) rootView, networkErrorBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
