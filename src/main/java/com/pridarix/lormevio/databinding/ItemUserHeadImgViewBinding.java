/*
 * Wraps an inflated R.layout.item_user_head_img_view whose FrameLayout root contains four required
 * children. These are an ImageView, a LinearLayout and two TextViews. inflate delegates to bind,
 * which resolves the children in order and builds the binding through the private constructor, or
 * throws on the first missing id.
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

public final class ItemUserHeadImgViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView image;

  /**
   * lockView is held only as a LinearLayout reference. Its own children are not bound here, so
   * code that needs them must look them up from this view.
   */
  @NonNull
  public final LinearLayout lockView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView titleText;

  private ItemUserHeadImgViewBinding(@NonNull FrameLayout root, @NonNull ImageView image,
      @NonNull LinearLayout lockView, @NonNull TextView btnText, @NonNull TextView titleText) {
    this.root = root;
    this.image = image;
    this.lockView = lockView;
    this.btnText = btnText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserHeadImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHeadImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated FrameLayout is what reaches bind. Attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_head_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHeadImgViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ivImg id is also looked up by ItemUserMoreAboutMeBinding. The lookup only searches
      // under the given rootView, so the two bindings do not see each other's views.
      id = R.id.ivImg;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llLockView;
      LinearLayout lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.tvBtnTxt;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.tvTitleTxt;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to FrameLayout happens after the four lookups. A root of another class passes the
      // lookups and then fails here with a ClassCastException.
      return new ItemUserHeadImgViewBinding((FrameLayout) rootView, image, lockView, btnText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
