/*
 * Binds the medal item layout, whose RelativeLayout root holds a single required TextView for the
 * medal name. inflate creates the view and passes it to bind, which either wraps it or throws
 * naming the missing id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemChatsLookMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChatsMedalName;

  private ItemChatsLookMedalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChatsMedalName) {
    this.rootView = rootView;
    this.tvChatsMedalName = tvChatsMedalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsLookMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added with addView before
   * bind checks for the child.
   */
  @NonNull
  public static ItemChatsLookMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chats_look_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsLookMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // With one lookup, the only possible break reports tv_chats_medal_name, e.g. "Missing required
    // view with ID: com.pridarix.lormevio:id/tv_chats_medal_name".
    missingId: {
      id = R.id.tv_chats_medal_name;
      TextView tvChatsMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsMedalName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the lookup succeeds, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemChatsLookMedalBinding((RelativeLayout) rootView, tvChatsMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
