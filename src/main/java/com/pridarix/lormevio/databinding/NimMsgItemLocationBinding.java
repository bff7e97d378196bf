/*
 * Binds the nim_msg_item_location layout: a LinearLayout root holding a MsgThumbImageView
 * thumbnail plus address and name text views. inflate inflates the layout without attaching it,
 * adds the view to parent only when asked, then calls bind. bind checks the three children in
 * order and builds the binding only when all exist. Otherwise it throws a NullPointerException
 * with the resource name of the first missing id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;

public final class NimMsgItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as MsgThumbImageView, so a plain image view under thiv_msg_item_location_image fails in
   * bind with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final MsgThumbImageView thivMsgItemLocationImage;

  @NonNull
  public final TextView tvNimMsgLocationAddress;

  @NonNull
  public final TextView tvNimMsgLocationName;

  private NimMsgItemLocationBinding(@NonNull LinearLayout root,
      @NonNull MsgThumbImageView thivMsgItemLocationImage,
      @NonNull TextView tvNimMsgLocationAddress, @NonNull TextView tvNimMsgLocationName) {
    this.root = root;
    this.thivMsgItemLocationImage = thivMsgItemLocationImage;
    this.tvNimMsgLocationAddress = tvNimMsgLocationAddress;
    this.tvNimMsgLocationName = tvNimMsgLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NimMsgItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams for that parent while
    // leaving it detached until addView below.
    View root = inflater.inflate(R.layout.nim_msg_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMsgItemLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check leaves id holding the id that was not found; later checks never run.
    missingId: {
      id = R.id.thiv_msg_item_location_image;
      MsgThumbImageView thivMsgItemLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (thivMsgItemLocationImage == null) {
        break missingId;
      }

      id = R.id.tv_nim_msg_location_address;
      TextView tvNimMsgLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNimMsgLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_nim_msg_location_name;
      TextView tvNimMsgLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvNimMsgLocationName == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after the three lookups, so a missing child is
      // reported before a wrong root type.
      return new NimMsgItemLocationBinding((LinearLayout) rootView, thivMsgItemLocationImage,
          tvNimMsgLocationAddress, tvNimMsgLocationName);
    }
    // For example, if the address view is absent, the thumbnail check passes, the second check
    // breaks out, and the message names tv_nim_msg_location_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
