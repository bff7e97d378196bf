/*
 * Gives typed access to the views of the view_msg_new_txt_voice layout: a LinearLayout root
 * holding a voice frame with its background image and duration text, a new-message icon, a
 * background layout, a shaped image, an emoji-capable content text and title and time texts. The
 * inflate overloads build the tree and pass its root to bind. bind resolves nine children in a
 * fixed order and throws when one is absent, so a returned binding has every field set. The
 * container field is the same object as the root.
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
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;

public final class ViewMsgNewTxtVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout voiceView;

  @NonNull
  public final ImageView newMsgIcon;

  @NonNull
  public final ImageView voiceBackground;

  @NonNull
  public final LinearLayout msgBackground;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeableImageView image;

  /**
   * The content field is typed EmojiTextView, so the view with ID tv_txtContent must be that class
   * or a subclass.
   */
  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView voiceTime;

  private ViewMsgNewTxtVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout voiceView, @NonNull ImageView newMsgIcon,
      @NonNull ImageView voiceBackground, @NonNull LinearLayout msgBackground,
      @NonNull LinearLayout container, @NonNull ShapeableImageView image,
      @NonNull EmojiTextView content, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView voiceTime) {
    this.rootView = rootView;
    this.voiceView = voiceView;
    this.newMsgIcon = newMsgIcon;
    this.voiceBackground = voiceBackground;
    this.msgBackground = msgBackground;
    this.container = container;
    this.image = image;
    this.content = content;
    this.time = time;
    this.title = title;
    this.voiceTime = voiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgNewTxtVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgNewTxtVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is left to the addView below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_msg_new_txt_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgNewTxtVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the child that failed. For
    // example, if every view up to tv_txtTitle is found but tvVoiceTime is not, id equals
    // R.id.tvVoiceTime and the message names it.
    missingId: {
      id = R.id.flVoiceView;
      FrameLayout voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      id = R.id.iv_newMsg;
      ImageView newMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMsgIcon == null) {
        break missingId;
      }

      id = R.id.ivVoiceBG;
      ImageView voiceBackground = ViewBindings.findChildViewById(rootView, id);
      if (voiceBackground == null) {
        break missingId;
      }

      id = R.id.ll_msgBg;
      LinearLayout msgBackground = ViewBindings.findChildViewById(rootView, id);
      if (msgBackground == null) {
        break missingId;
      }

      // The root is cast at this point in the sequence, so a root that is not a LinearLayout
      // throws ClassCastException before siv_img and the later text views are looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.siv_img;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_txtContent;
      // The result is assigned to an EmojiTextView, so a plain TextView with this ID throws
      // ClassCastException here instead of taking the missing-view path.
      EmojiTextView content = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvVoiceTime;
      TextView voiceTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceTime == null) {
        break missingId;
      }

      return new ViewMsgNewTxtVoiceBinding((LinearLayout) rootView, voiceView, newMsgIcon,
          voiceBackground, msgBackground, container, image, content, time, title, voiceTime);
    }
    // Only reached through a break. The integer ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
