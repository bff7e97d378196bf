/*
 * Binds the video preview item layout, a FrameLayout holding a preview player and a gesture view,
 * to typed fields. inflate creates the view tree detached, attaches it to the parent only when
 * asked, and hands it to bind. bind looks up both children by id and builds the binding only when
 * both are found; otherwise it throws, naming the missing id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.GSYPreviewVideoView;
import com.pridarix.lormevio.widget.MNGestureView;

public final class ItemVideoPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GSYPreviewVideoView previewPlayer;

  @NonNull
  public final MNGestureView gestureView;

  private ItemVideoPreviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull GSYPreviewVideoView previewPlayer, @NonNull MNGestureView gestureView) {
    this.rootView = rootView;
    this.previewPlayer = previewPlayer;
    this.gestureView = gestureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from the
    // parent without adding the view, so the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_video_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPreviewLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // For example, if detail_player is found but mnGestureView is not, the message names
    // mnGestureView.
    missingId: {
      id = R.id.detail_player;
      GSYPreviewVideoView previewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayer == null) {
        break missingId;
      }

      id = R.id.mnGestureView;
      MNGestureView gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so both public fields are non-null. The root is
      // cast to FrameLayout without a check.
      return new ItemVideoPreviewLayoutBinding((FrameLayout) rootView, previewPlayer,
          gestureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
