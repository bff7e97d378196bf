/*
 * Binds view_card_msg_txt_items, whose root is itself a TextView, so there is no child lookup and
 * bind cannot fail with a missing-id error. getRoot and the text field return the same TextView
 * instance.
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

public final class ViewCardMsgTxtItemsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ViewCardMsgTxtItemsBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardMsgTxtItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardMsgTxtItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_msg_txt_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardMsgTxtItemsBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the missing-id path: a null root fails here with the
    // message rootView, instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so text and rootView refer to one object; a root of any other
    // type throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new ViewCardMsgTxtItemsBinding((TextView) rootView, text);
  }
}
