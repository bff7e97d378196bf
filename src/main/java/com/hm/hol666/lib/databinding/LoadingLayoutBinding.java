/*
 * Binds the loading layout's root ConstraintLayout and its three children (a ProgressBar, a
 * LinearLayout and a TextView) to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up each child by ID and throws if any is absent.
 */
package com.hm.hol666.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hol666.lib.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView loadingDirText;

  private LoadingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout loadingContainer, @NonNull TextView loadingDirText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.loadingContainer = loadingContainer;
    this.loadingDirText = loadingDirText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so bind always gets
    // the inflated root rather than the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view, which the exception message then reports.
    missingId: {
      id = R.id.img_front;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ll_loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.tv_loading_dir;
      TextView loadingDirText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDirText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LoadingLayoutBinding((ConstraintLayout) rootView, progressBar, loadingContainer,
          loadingDirText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
