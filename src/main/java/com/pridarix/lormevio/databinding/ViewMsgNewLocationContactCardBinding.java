/*
 * Gives typed access to the views of the view_msg_new_location_contact_card layout, a
 * LinearLayout-rooted card with two icons, a background layout, a shaped image and title, content
 * and time texts. The inflate overloads build the tree and hand its root to bind. bind checks the
 * required children in a fixed order and then constructs the binding, while the private
 * constructor only stores references. The layout field is the root view itself, so it and getRoot
 * return the same object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

public final class ViewMsgNewLocationContactCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newMsgIcon;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final LinearLayout msgBackground;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ViewMsgNewLocationContactCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView newMsgIcon, @NonNull ImageView typeIcon,
      @NonNull LinearLayout msgBackground, @NonNull LinearLayout layout,
      @NonNull ShapeableImageView image, @NonNull TextView content, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.newMsgIcon = newMsgIcon;
    this.typeIcon = typeIcon;
    this.msgBackground = msgBackground;
    this.layout = layout;
    this.image = image;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgNewLocationContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgNewLocationContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added to parent below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_msg_new_location_contact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgNewLocationContactCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first child not found ends the block with id still set
    // to it. If several views are absent, one call reports only the first. For example, if
    // iv_newMsg is found but iv_type is not, id equals R.id.iv_type at the break and the message
    // names that resource.
    missingId: {
      id = R.id.iv_newMsg;
      ImageView newMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMsgIcon == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ll_msgBg;
      LinearLayout msgBackground = ViewBindings.findChildViewById(rootView, id);
      if (msgBackground == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before siv_img and the text views are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.siv_img;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_txtContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_txtTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_txtTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMsgNewLocationContactCardBinding((LinearLayout) rootView, newMsgIcon, typeIcon,
          msgBackground, layout, image, content, time, title);
    }
    // getResourceName turns the integer ID into its readable resource name for the message. The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
