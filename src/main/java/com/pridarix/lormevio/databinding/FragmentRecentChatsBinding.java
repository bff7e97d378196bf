/*
 * Holds typed references to the views of the fragment_recent_chats layout. inflate loads the
 * layout and passes the root to bind, which must find seven child views by id, including the
 * custom RotateAvatarView and LoveView widgets, before building the holder. If any is missing,
 * bind throws a NullPointerException naming that id instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.LoveView;
import com.pridarix.lormevio.widget.RotateAvatarView;

/**
 * Every field is set once in the private constructor, and only bind calls that constructor, so a
 * built instance always has all seven views.
 */
public final class FragmentRecentChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RotateAvatarView flFgRecentSemImages;

  @NonNull
  public final LoveView flyFgRecentHeart;

  @NonNull
  public final ImageView ivChatsRecentHi;

  @NonNull
  public final LinearLayout llFgRecentSemContainer;

  @NonNull
  public final LinearLayout llInstantChatView;

  @NonNull
  public final RecyclerView rlvChatsRecent;

  @NonNull
  public final TextView tvFgRecentSemText;

  private FragmentRecentChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotateAvatarView flFgRecentSemImages, @NonNull LoveView flyFgRecentHeart,
      @NonNull ImageView ivChatsRecentHi, @NonNull LinearLayout llFgRecentSemContainer,
      @NonNull LinearLayout llInstantChatView, @NonNull RecyclerView rlvChatsRecent,
      @NonNull TextView tvFgRecentSemText) {
    this.rootView = rootView;
    this.flFgRecentSemImages = flFgRecentSemImages;
    this.flyFgRecentHeart = flyFgRecentHeart;
    this.ivChatsRecentHi = ivChatsRecentHi;
    this.llFgRecentSemContainer = llFgRecentSemContainer;
    this.llInstantChatView = llInstantChatView;
    this.rlvChatsRecent = rlvChatsRecent;
    this.tvFgRecentSemText = tvFgRecentSemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not computed against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true. A null parent
    // in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_recent_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentChatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Checks run in
    // field order, so the reported id is the first missing one.
    missingId: {
      id = R.id.fl_fg_recent_sem_images;
      // findChildViewById returns null when no matching child exists; a view whose class does not
      // match the declared type fails with ClassCastException instead.
      RotateAvatarView flFgRecentSemImages = ViewBindings.findChildViewById(rootView, id);
      if (flFgRecentSemImages == null) {
        break missingId;
      }

      id = R.id.fly_fg_recent_heart;
      LoveView flyFgRecentHeart = ViewBindings.findChildViewById(rootView, id);
      if (flyFgRecentHeart == null) {
        break missingId;
      }

      id = R.id.iv_chats_recent_hi;
      ImageView ivChatsRecentHi = ViewBindings.findChildViewById(rootView, id);
      if (ivChatsRecentHi == null) {
        break missingId;
      }

      id = R.id.ll_fg_recent_sem_container;
      LinearLayout llFgRecentSemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFgRecentSemContainer == null) {
        break missingId;
      }

      id = R.id.llInstantChatView;
      LinearLayout llInstantChatView = ViewBindings.findChildViewById(rootView, id);
      if (llInstantChatView == null) {
        break missingId;
      }

      id = R.id.rlv_chats_recent;
      RecyclerView rlvChatsRecent = ViewBindings.findChildViewById(rootView, id);
      if (rlvChatsRecent == null) {
        break missingId;
      }

      id = R.id.tv_fg_recent_sem_text;
      TextView tvFgRecentSemText = ViewBindings.findChildViewById(rootView, id);
      if (tvFgRecentSemText == null) {
        break missingId;
      }

      // rootView is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new FragmentRecentChatsBinding((ConstraintLayout) rootView, flFgRecentSemImages,
          flyFgRecentHeart, ivChatsRecentHi, llFgRecentSemContainer, llInstantChatView,
          rlvChatsRecent, tvFgRecentSemText);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
