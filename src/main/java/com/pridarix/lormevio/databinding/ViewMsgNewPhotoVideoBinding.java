/*
 * Gives typed access to the views of the view_msg_new_photo_video layout: a LinearLayout root with
 * three icons, a shaped image and title, content and time texts. The inflate overloads build the
 * tree and pass the root to bind. bind checks the seven child IDs in a fixed order, then calls the
 * constructor, which only stores references. container is the root itself, the same object getRoot
 * returns.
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

public final class ViewMsgNewPhotoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoVideoIcon;

  @NonNull
  public final ImageView newMsgIcon;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ViewMsgNewPhotoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoVideoIcon, @NonNull ImageView newMsgIcon,
      @NonNull ImageView mediaIcon, @NonNull LinearLayout container,
      @NonNull ShapeableImageView image, @NonNull TextView content, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.photoVideoIcon = photoVideoIcon;
    this.newMsgIcon = newMsgIcon;
    this.mediaIcon = mediaIcon;
    this.container = container;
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
  public static ViewMsgNewPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgNewPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached by the addView call
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_msg_new_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgNewPhotoVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the child that was not found, and the code after the block turns it
    // into the error message. Only the first absent child in lookup order is reported.
    missingId: {
      // photoVideoIcon is taken from iv_isPhotoVideo, while mediaIcon below comes from
      // iv_photoVideo. The field names do not follow the IDs, so keep this pairing when editing
      // either lookup.
      id = R.id.iv_isPhotoVideo;
      ImageView photoVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_newMsg;
      ImageView newMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMsgIcon == null) {
        break missingId;
      }

      id = R.id.iv_photoVideo;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      // Casting the root here, before the image and text lookups, means a non-LinearLayout root
      // raises ClassCastException before those IDs are checked.
      LinearLayout container = (LinearLayout) rootView;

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

      return new ViewMsgNewPhotoVideoBinding((LinearLayout) rootView, photoVideoIcon, newMsgIcon,
          mediaIcon, container, image, content, time, title);
    }
    // The integer ID is turned into its resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
