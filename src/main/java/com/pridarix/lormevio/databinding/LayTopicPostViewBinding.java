/*
 * Binds the views of the lay_topic_post_view layout to typed fields: a custom ScrollViewEditText,
 * a CoordinatorLayout with a background view, emoji and image RecyclerViews, a CheckBox toggle,
 * and permission and photo-selection sections. inflate builds the tree and calls bind. bind
 * resolves seventeen ids one at a time, breaking to a NullPointerException that names the first id
 * found missing. The root is cast to FrameLayout partway through the sequence and passed to the
 * constructor twice, so getRoot() and rootFrame return the same object. Field types follow the
 * layout's view classes, not the prefixes in the id names.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.views.ScrollViewEditText;

/**
 * An instance exists only after every lookup in bind has succeeded, so each public field refers to
 * a live view in the same tree as the root.
 */
public final class LayTopicPostViewBinding implements ViewBinding {
  /**
   * This is the same object as rootFrame, because bind passes the one cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout allPhotoView;

  @NonNull
  public final LinearLayout buttonView;

  /**
   * ScrollViewEditText is a class in this app. bind assigns the etContent view to it, so the
   * layout must declare that class for this id or the assignment throws ClassCastException.
   */
  @NonNull
  public final ScrollViewEditText contentEdit;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This field is declared as a plain View, so any view class declared for vCoordinatorLayoutBg in
   * the layout can be bound without a cast failure.
   */
  @NonNull
  public final View coordinatorBackground;

  @NonNull
  public final ImageView deleteEmojiButton;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  /**
   * This field is typed CheckBox although its id carries an iv prefix. Replacing the view in the
   * layout with another class breaks the assignment in bind.
   */
  @NonNull
  public final CheckBox emojiKeyboardButton;

  /**
   * This field is bound from llEmojiView but declared FrameLayout. The type follows the layout's
   * view, not the id's prefix.
   */
  @NonNull
  public final FrameLayout emojiView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final TextView inputNumText;

  @NonNull
  public final LinearLayout nullPermissionView;

  /**
   * This field is bound from tvNextBtn but declared ImageView, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView permissionsButton;

  @NonNull
  public final ImageView photoButton;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout selectPhotoView;

  /**
   * The parameter order is fixed: rootView comes first and rootFrame comes second to last, and
   * bind supplies the same object for both.
   */
  private LayTopicPostViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout allPhotoView, @NonNull LinearLayout buttonView,
      @NonNull ScrollViewEditText contentEdit, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View coordinatorBackground, @NonNull ImageView deleteEmojiButton,
      @NonNull RecyclerView emojiRecyclerView, @NonNull CheckBox emojiKeyboardButton,
      @NonNull FrameLayout emojiView, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView imagesRecyclerView, @NonNull TextView inputNumText,
      @NonNull LinearLayout nullPermissionView, @NonNull ImageView nextButton,
      @NonNull TextView permissionsButton, @NonNull ImageView photoButton,
      @NonNull FrameLayout rootFrame, @NonNull LinearLayout selectPhotoView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.allPhotoView = allPhotoView;
    this.buttonView = buttonView;
    this.contentEdit = contentEdit;
    this.coordinatorLayout = coordinatorLayout;
    this.coordinatorBackground = coordinatorBackground;
    this.deleteEmojiButton = deleteEmojiButton;
    this.emojiRecyclerView = emojiRecyclerView;
    this.emojiKeyboardButton = emojiKeyboardButton;
    this.emojiView = emojiView;
    this.frameLayout = frameLayout;
    this.imagesRecyclerView = imagesRecyclerView;
    this.inputNumText = inputNumText;
    this.nullPermissionView = nullPermissionView;
    this.nextButton = nextButton;
    this.permissionsButton = permissionsButton;
    this.photoButton = photoButton;
    this.rootFrame = rootFrame;
    this.selectPhotoView = selectPhotoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTopicPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTopicPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root. parent only supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.lay_topic_post_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTopicPostViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break exits with id still set to the lookup that returned null. Reaching the return
    // means all seventeen views were found.
    missingId: {
      id = R.id.clCoordinatorLayout;
      // The lookups run in a fixed order, and only the first failure is reported. If both
      // clCoordinatorLayout and tvInputNum are missing, only clCoordinatorLayout is named.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emojiRecyclerView;
      RecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.etContent;
      ScrollViewEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.flFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivDelEmojiBtn;
      ImageView deleteEmojiButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteEmojiButton == null) {
        break missingId;
      }

      id = R.id.ivEmojiKeyboardBtn;
      // findChildViewById's result is assigned to the declared type. If the layout declares a
      // different class for this id, the assignment throws ClassCastException, not the
      // missing-view exception.
      CheckBox emojiKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboardButton == null) {
        break missingId;
      }

      id = R.id.ivPhotoBtn;
      ImageView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.llAllPhotoView;
      LinearLayout allPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (allPhotoView == null) {
        break missingId;
      }

      id = R.id.llBtnView;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.llEmojiView;
      FrameLayout emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.llNullPermissionView;
      LinearLayout nullPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (nullPermissionView == null) {
        break missingId;
      }

      // The cast runs after twelve lookups have succeeded, so a missing view among those twelve is
      // reported before a root that is not a FrameLayout throws ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.openSelectPhotoView;
      LinearLayout selectPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoView == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvInputNum;
      TextView inputNumText = ViewBindings.findChildViewById(rootView, id);
      if (inputNumText == null) {
        break missingId;
      }

      id = R.id.tvNextBtn;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tvPermissionsBtn;
      TextView permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.vCoordinatorLayoutBg;
      View coordinatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorBackground == null) {
        break missingId;
      }

      // rootFrame fills both the first parameter, which backs getRoot(), and the public rootFrame
      // parameter near the end.
      return new LayTopicPostViewBinding(rootFrame, backButton, allPhotoView,
          buttonView, contentEdit, coordinatorLayout, coordinatorBackground, deleteEmojiButton,
          emojiRecyclerView, emojiKeyboardButton, emojiView, frameLayout, imagesRecyclerView,
          inputNumText, nullPermissionView, nextButton, permissionsButton, photoButton, rootFrame,
          selectPhotoView);
    }
    // getResourceName converts the failed int id into its package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
