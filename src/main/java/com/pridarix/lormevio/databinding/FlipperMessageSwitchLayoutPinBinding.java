/*
 * Binds the flipper_message_switch_layout_pin layout, whose root LinearLayout is itself the only
 * exposed view. Unlike the other bindings here, bind does no id lookup, so it cannot fail for a
 * missing child.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridarix.lormevio.R;

public final class FlipperMessageSwitchLayoutPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private FlipperMessageSwitchLayoutPinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperMessageSwitchLayoutPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperMessageSwitchLayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.flipper_message_switch_layout_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperMessageSwitchLayoutPinBinding bind(@NonNull View rootView) {
    // An explicit null check is the only way this bind can fail before the cast, since there are
    // no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is the root itself, so contentLayout and getRoot() return the same view
    // object.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new FlipperMessageSwitchLayoutPinBinding((LinearLayout) rootView, contentLayout);
  }
}
