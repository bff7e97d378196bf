/*
 * Binds a row from item_loathe_layout: a LinearLayout root holding a head image and two TextViews
 * for a button label and content. The inflate overloads create the tree and pass it to bind, which
 * finds the three children in a fixed order and only then calls the private constructor. Any
 * missing child ends bind with an exception, so a built instance always has every field set.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ItemLoatheLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView contentText;

  /**
   * The two TextView parameters are adjacent, so the call in bind must keep button text before
   * content text.
   */
  private ItemLoatheLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImage,
      @NonNull TextView btnText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.btnText = btnText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoatheLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoatheLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_loathe_layout, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoatheLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_item_loathe_head;
      // The generic lookup is cast to ImageView on assignment, so a view with this ID of another
      // class throws ClassCastException instead of the missing-view error.
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_item_loathe_btn;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.tv_item_loathe_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root cast runs last.
      return new ItemLoatheLayoutBinding((LinearLayout) rootView, headImage, btnText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the first ID that failed, so with both the button and content views missing the
    // message names tv_item_loathe_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
