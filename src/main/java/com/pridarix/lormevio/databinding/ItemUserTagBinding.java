/*
 * Wraps a layout whose root view is itself the tag TextView, so one view serves as both the
 * binding root and the tagText field. Both inflate overloads inflate the view detached, add it to
 * the parent only when asked, then pass it to bind, which casts it.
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

public final class ItemUserTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagText;

  private ItemUserTagBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root view, not the parent, so the
    // later addView is the only step that attaches it.
    View root = inflater.inflate(R.layout.item_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTagBinding bind(@NonNull View rootView) {
    // A null root is reported with the parameter name here, before the cast below would fail less
    // clearly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root that is not a TextView throws ClassCastException here.
    TextView tagText = (TextView) rootView;

    return new ItemUserTagBinding((TextView) rootView, tagText);
  }
}
