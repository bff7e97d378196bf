/*
 * Wraps a layout whose root is a single TextView, so the binding has no child fields and bind only
 * checks and casts the given view; both inflate overloads end in bind.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridarix.lormevio.R;

public final class FooterUserGalleryTipsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterUserGalleryTipsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterUserGalleryTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterUserGalleryTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the TextView itself; attaching is done by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_user_gallery_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterUserGalleryTipsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast; a root that is
    // not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterUserGalleryTipsBinding((TextView) rootView);
  }
}
