/*
 * Binds contact_head_layout. inflate builds the tree, and bind finds the single required ImageView
 * under the LinearLayout root, throwing a NullPointerException with its resource name when it is
 * missing.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ContactHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView headerImage;

  private ContactHeadLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView headerImage) {
    this.root = root;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; with attachToRoot false the call returns the
    // layout's own root, which bind requires, and attaching is left to addView.
    View root = inflater.inflate(R.layout.contact_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves iv_contact_header in id for the message below.
    missingId: {
      id = R.id.iv_contact_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The cast happens only after the lookup, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      return new ContactHeadLayoutBinding((LinearLayout) rootView, headerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
