/*
 * Binds chat_vip_hint_layout. inflate builds the tree, and bind finds the single required
 * ImageView under the ConstraintLayout root, throwing a NullPointerException that names its ID if
 * it is absent.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ChatVipHintLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bottomImage;

  private ChatVipHintLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView bottomImage) {
    this.root = root;
    this.bottomImage = bottomImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatVipHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVipHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by parent.addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_vip_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVipHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, so id still holds iv_nim_p2p_bottom when the exception message is
    // built.
    missingId: {
      id = R.id.iv_nim_p2p_bottom;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind accepts
      // only this layout's own root.
      return new ChatVipHintLayoutBinding((ConstraintLayout) rootView, bottomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
