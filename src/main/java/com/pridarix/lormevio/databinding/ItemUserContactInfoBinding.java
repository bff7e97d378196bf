/*
 * Wraps an inflated R.layout.item_user_contact_info view whose FrameLayout root contains one
 * required TextView. inflate delegates to bind, which resolves the text view and builds the
 * binding. The root is exposed twice, as getRoot and as contentLayout, and both point at the same
 * object.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemUserContactInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView contentText;

  private ItemUserContactInfoBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout contentLayout, @NonNull TextView contentText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Attaching is done by addView so that bind
    // receives the inflated FrameLayout, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserContactInfoBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a non-FrameLayout root fails with a
    // ClassCastException first. contentLayout and the root field end up as the same instance.
    FrameLayout contentLayout = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemUserContactInfoBinding((FrameLayout) rootView, contentLayout, contentText);
    }
    // Reached only when tvContent is not found, and id still holds R.id.tvContent, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
