/*
 * Binds the views of the nim_chat_text_layout layout to typed, final fields, following the same
 * flow as the header binding. An inflate overload inflates the resource and hands its root to
 * bind. bind looks up fourteen child IDs in order and builds the binding only if all are found,
 * otherwise it throws naming the first missing one. The root must be a ConstraintLayout, and it is
 * exposed twice: through getRoot and through the rootContainer field.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class NimChatTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView action1;

  @NonNull
  public final ImageView action2;

  @NonNull
  public final ImageView action3;

  @NonNull
  public final ImageView action4;

  @NonNull
  public final Button audioRecord;

  @NonNull
  public final ImageView buttonAudioMessage;

  @NonNull
  public final ImageView buttonMoreFuntionInText;

  /**
   * Typed as TextView, so the layout may declare a TextView or any subclass for this ID. A caller
   * that needs methods of a narrower class must cast.
   */
  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final ImageView buttonTextMessage;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ConstraintLayout quickAction;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final FrameLayout switchLayout;

  /**
   * Not a child lookup: bind fills it with the root itself, so rootContainer and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * There are eight ImageView parameters among these, so a swapped pair compiles and binds the
   * wrong view. The argument order must match the call at the end of bind.
   */
  private NimChatTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView action1,
      @NonNull ImageView action2, @NonNull ImageView action3, @NonNull ImageView action4,
      @NonNull Button audioRecord, @NonNull ImageView buttonAudioMessage,
      @NonNull ImageView buttonMoreFuntionInText, @NonNull TextView buttonSendMessage,
      @NonNull ImageView buttonTextMessage, @NonNull EditText editTextMessage,
      @NonNull ImageView emojiButton, @NonNull ConstraintLayout quickAction,
      @NonNull FrameLayout sendLayout, @NonNull FrameLayout switchLayout,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.audioRecord = audioRecord;
    this.buttonAudioMessage = buttonAudioMessage;
    this.buttonMoreFuntionInText = buttonMoreFuntionInText;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonTextMessage = buttonTextMessage;
    this.editTextMessage = editTextMessage;
    this.emojiButton = emojiButton;
    this.quickAction = quickAction;
    this.sendLayout = sendLayout;
    this.switchLayout = switchLayout;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimChatTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimChatTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the header binding. The parent only supplies layout params, and attachment
    // happens through addView. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.nim_chat_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimChatTextLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Worked case: if emoji_button is missing, the first ten lookups succeed. The eleventh sets
      // id to R.id.emoji_button and finds null, and the break leaves id pointing at that entry for
      // the message below.
      id = R.id.action1;
      ImageView action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      ImageView action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action3;
      ImageView action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action4;
      ImageView action4 = ViewBindings.findChildViewById(rootView, id);
      if (action4 == null) {
        break missingId;
      }

      id = R.id.audioRecord;
      Button audioRecord = ViewBindings.findChildViewById(rootView, id);
      if (audioRecord == null) {
        break missingId;
      }

      id = R.id.buttonAudioMessage;
      ImageView buttonAudioMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudioMessage == null) {
        break missingId;
      }

      id = R.id.buttonMoreFuntionInText;
      ImageView buttonMoreFuntionInText = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreFuntionInText == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.buttonTextMessage;
      ImageView buttonTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextMessage == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.quickAction;
      ConstraintLayout quickAction = ViewBindings.findChildViewById(rootView, id);
      if (quickAction == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      FrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // Taken from the root instead of being found by ID, so it cannot be reported as missing. The
      // cast throws a ClassCastException if the root is not a ConstraintLayout, before the same
      // cast is repeated for the constructor call.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new NimChatTextLayoutBinding((ConstraintLayout) rootView, action1, action2, action3,
          action4, audioRecord, buttonAudioMessage, buttonMoreFuntionInText, buttonSendMessage,
          buttonTextMessage, editTextMessage, emojiButton, quickAction, sendLayout, switchLayout,
          rootContainer);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
