/*
 * Binds the items_splash_login_type layout and exposes the login button container, two image views
 * and a text view as typed fields. The inflate overloads inflate the layout detached and pass its
 * root to bind. bind resolves the four children in a fixed order and stops at the first one it
 * cannot find, reporting that id by its resource name. The root must be a FrameLayout, and only
 * the cast made when the binding is built checks this.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemsSplashLoginTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loginButtonLayout;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeText;

  private ItemsSplashLoginTypeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loginButtonLayout, @NonNull ImageView buttonImage,
      @NonNull ImageView typeImage, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.loginButtonLayout = loginButtonLayout;
    this.buttonImage = buttonImage;
    this.typeImage = typeImage;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsSplashLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsSplashLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.items_splash_login_type, parent, false);
    // If parent is null here, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsSplashLoginTypeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first one, starting
      // with flLoginBtn, appears in the exception.
      id = R.id.flLoginBtn;
      LinearLayout loginButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLayout == null) {
        break missingId;
      }

      id = R.id.ivBtnImg;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.ivTypeView;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.tvTextView;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all four lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ItemsSplashLoginTypeBinding((FrameLayout) rootView, loginButtonLayout, buttonImage,
          typeImage, typeText);
    }
    // Example: if ivTypeView is absent, id still holds R.id.ivTypeView, tvTextView is never looked
    // up, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
