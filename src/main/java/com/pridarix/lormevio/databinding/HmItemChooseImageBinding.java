/*
 * Binds hm_item_choose_image through view binding: bind looks up twenty-seven view ids beneath the
 * root in a fixed order, stops at the first id with no matching view and throws a
 * NullPointerException naming it, and otherwise passes every view to the private constructor. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent themselves, and
 * then call bind, so bind always works on the layout's own root, which getRoot returns as a
 * LinearLayout. The class holds no state beyond these references and performs no listener or data
 * setup.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_item_choose_image.
 */
public final class HmItemChooseImageBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the incoming view to LinearLayout, so the
   * layout's root element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the editable text and input methods are available without a cast.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  /**
   * rootFrame, backButton, nextDoneButton, deleteEmojiButton, photoButton, permissionsButton and
   * coordinatorBackground are declared as plain View, so only the View API is available on them
   * without a cast.
   */
  @NonNull
  public final View rootFrame;

  @NonNull
  public final FrameLayout doneView;

  @NonNull
  public final View backButton;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final View nextDoneButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout deleteView;

  @NonNull
  public final FrameLayout buttonView;

  @NonNull
  public final FrameLayout emojiView;

  @NonNull
  public final FrameLayout coordinatorLayout;

  @NonNull
  public final TextView inputNumText;

  @NonNull
  public final View deleteEmojiButton;

  @NonNull
  public final View photoButton;

  @NonNull
  public final FrameLayout allPhotoView;

  @NonNull
  public final View permissionsButton;

  /**
   * A CheckBox, so code can read or set its checked state through the CompoundButton API.
   */
  @NonNull
  public final CheckBox emojiKeyboardButton;

  @NonNull
  public final FrameLayout selectPhotoView;

  @NonNull
  public final View coordinatorBackground;

  @NonNull
  public final FrameLayout nullPermissionView;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView ivDel;

  /**
   * Private, so bind is the only way to create an instance and every argument has passed its null
   * check before the constructor runs; several arguments share a type, so their order has to match
   * the field order.
   */
  private HmItemChooseImageBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit, @NonNull TextView title, @NonNull RecyclerView imagesRecyclerView, @NonNull View rootFrame, @NonNull FrameLayout doneView, @NonNull View backButton, @NonNull FrameLayout contentView, @NonNull TextView selectText, @NonNull ImageView nextButton, @NonNull View nextDoneButton, @NonNull ImageView imageView, @NonNull FrameLayout deleteView, @NonNull FrameLayout buttonView, @NonNull FrameLayout emojiView, @NonNull FrameLayout coordinatorLayout, @NonNull TextView inputNumText, @NonNull View deleteEmojiButton, @NonNull View photoButton, @NonNull FrameLayout allPhotoView, @NonNull View permissionsButton, @NonNull CheckBox emojiKeyboardButton, @NonNull FrameLayout selectPhotoView, @NonNull View coordinatorBackground, @NonNull FrameLayout nullPermissionView, @NonNull RecyclerView emojiRecyclerView, @NonNull ImageView deleteIcon, @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.title = title;
    this.imagesRecyclerView = imagesRecyclerView;
    this.rootFrame = rootFrame;
    this.doneView = doneView;
    this.backButton = backButton;
    this.contentView = contentView;
    this.selectText = selectText;
    this.nextButton = nextButton;
    this.nextDoneButton = nextDoneButton;
    this.imageView = imageView;
    this.deleteView = deleteView;
    this.buttonView = buttonView;
    this.emojiView = emojiView;
    this.coordinatorLayout = coordinatorLayout;
    this.inputNumText = inputNumText;
    this.deleteEmojiButton = deleteEmojiButton;
    this.photoButton = photoButton;
    this.allPhotoView = allPhotoView;
    this.permissionsButton = permissionsButton;
    this.emojiKeyboardButton = emojiKeyboardButton;
    this.selectPhotoView = selectPhotoView;
    this.coordinatorBackground = coordinatorBackground;
    this.nullPermissionView = nullPermissionView;
    this.emojiRecyclerView = emojiRecyclerView;
    this.deleteIcon = deleteIcon;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because LayoutInflater.inflate returns the parent, not the
    // new root, when it attaches; adding the view afterwards keeps root pointing at the layout
    // itself.
    View root = inflater.inflate(R.layout.hm_item_choose_image, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemChooseImageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block, skipping the constructor and
    // falling through to the exception below.
    missingId: {
      id = R.id.contentEdit;
      // findChildViewById searches rootView's descendants and returns null when nothing there has
      // the id; its generic result is cast to EditText, so a view with this id but another class
      // throws ClassCastException here rather than the NullPointerException below.
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.rootFrame;
      View rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.doneView;
      FrameLayout doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextDoneButton;
      View nextDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDoneButton == null) {
        break missingId;
      }

      // The id imageView is looked up like the others; a second view with the same id deeper in
      // the tree is not reached if an earlier branch already holds one, since the search returns
      // the first match.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.deleteView;
      FrameLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      FrameLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.emojiView;
      FrameLayout emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      FrameLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.inputNumText;
      TextView inputNumText = ViewBindings.findChildViewById(rootView, id);
      if (inputNumText == null) {
        break missingId;
      }

      id = R.id.deleteEmojiButton;
      View deleteEmojiButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmojiButton == null) {
        break missingId;
      }

      id = R.id.photoButton;
      View photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.allPhotoView;
      FrameLayout allPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (allPhotoView == null) {
        break missingId;
      }

      id = R.id.permissionsButton;
      View permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.emojiKeyboardButton;
      // The lookup is cast to CheckBox, so a plain view with this id fails with ClassCastException
      // instead of reaching the missing-view exception.
      CheckBox emojiKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboardButton == null) {
        break missingId;
      }

      id = R.id.selectPhotoView;
      FrameLayout selectPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoView == null) {
        break missingId;
      }

      id = R.id.coordinatorBackground;
      View coordinatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorBackground == null) {
        break missingId;
      }

      id = R.id.nullPermissionView;
      FrameLayout nullPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (nullPermissionView == null) {
        break missingId;
      }

      id = R.id.emojiRecyclerView;
      RecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // Last of the twenty-seven lookups; if both deleteIcon and ivDel are absent, only deleteIcon
      // is reported because the search stops at the first failure.
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded.
      return new HmItemChooseImageBinding((LinearLayout) rootView, contentEdit, title, imagesRecyclerView, rootFrame, doneView, backButton, contentView, selectText, nextButton, nextDoneButton, imageView, deleteView, buttonView, emojiView, coordinatorLayout, inputNumText, deleteEmojiButton, photoButton, allPhotoView, permissionsButton, emojiKeyboardButton, selectPhotoView, coordinatorBackground, nullPermissionView, emojiRecyclerView, deleteIcon, ivDel);
    }
    // getResourceName gives the package:type/entry form, so a missing ivDel yields a message
    // ending in "id/ivDel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
