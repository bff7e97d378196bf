/*
 * Gives typed access to the view_null_user_error layout, a LinearLayout root with a retry text
 * view. inflate builds the tree and passes the root to bind, which finds the retry view and then
 * creates the binding. container is the root itself, as returned by getRoot.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ViewNullUserErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView retryButton;

  private ViewNullUserErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.container = container;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNullUserErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNullUserErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. The root is attached by addView below when
    // requested, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_null_user_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNullUserErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens first, so a root that is not a LinearLayout raises ClassCastException
      // before the retry view is searched for.
      LinearLayout container = (LinearLayout) rootView;

      // The retry view is the only required child. A failed lookup breaks out with id still set,
      // and the error message then names tvRetryBtn.
      id = R.id.tvRetryBtn;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ViewNullUserErrorBinding((LinearLayout) rootView, container, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
