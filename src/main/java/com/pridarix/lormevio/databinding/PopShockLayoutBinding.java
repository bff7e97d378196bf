/*
 * Wraps an inflated pop_shock_layout tree and holds typed references to its root ConstraintLayout
 * and six required children, so callers can avoid repeated findViewById calls. Both inflate
 * overloads end in bind, which looks up each child by id under the root and passes them all to the
 * private constructor at once. If any child is missing, the lookup stops and a
 * NullPointerException names that id. A binding therefore exists only when every field is
 * non-null, and after construction it holds no state that changes.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding object class for the layout {@code pop_shock_layout.xml}.
 */
public final class PopShockLayoutBinding implements ViewBinding {
  /**
   * This is the view handed to bind. It is private and exposed only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPopShockContent;

  @NonNull
  public final ImageView ivPopShockClose;

  @NonNull
  public final CircleImageView ivPopShockHead;

  @NonNull
  public final TextView tvPopShockBtn;

  @NonNull
  public final TextView tvPopShockContent;

  @NonNull
  public final WaveView wavePopShockHead;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private PopShockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlPopShockContent, @NonNull ImageView ivPopShockClose,
      @NonNull CircleImageView ivPopShockHead, @NonNull TextView tvPopShockBtn,
      @NonNull TextView tvPopShockContent, @NonNull WaveView wavePopShockHead) {
    this.rootView = rootView;
    this.ctlPopShockContent = ctlPopShockContent;
    this.ivPopShockClose = ivPopShockClose;
    this.ivPopShockHead = ivPopShockHead;
    this.tvPopShockBtn = tvPopShockBtn;
    this.tvPopShockContent = tvPopShockContent;
    this.wavePopShockHead = wavePopShockHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, so attaching or removing it affects the one tree
    // that all fields point into.
    return rootView;
  }

  @NonNull
  public static PopShockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view equal to
    // the layout's own root rather than the parent. A non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.pop_shock_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShockLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // Each break skips the return and drops to the throw while id still holds the id that failed.
    // For example, a missing close image leaves id at R.id.iv_pop_shock_close.
    missingId: {
      id = R.id.ctl_pop_shock_content;
      ConstraintLayout ctlPopShockContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopShockContent == null) {
        break missingId;
      }

      id = R.id.iv_pop_shock_close;
      ImageView ivPopShockClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopShockClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_shock_head;
      CircleImageView ivPopShockHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPopShockHead == null) {
        break missingId;
      }

      id = R.id.tv_pop_shock_btn;
      TextView tvPopShockBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopShockBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_shock_content;
      TextView tvPopShockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopShockContent == null) {
        break missingId;
      }

      id = R.id.wave_pop_shock_head;
      WaveView wavePopShockHead = ViewBindings.findChildViewById(rootView, id);
      if (wavePopShockHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new PopShockLayoutBinding((ConstraintLayout) rootView, ctlPopShockContent,
          ivPopShockClose, ivPopShockHead, tvPopShockBtn, tvPopShockContent, wavePopShockHead);
    }
    // Turns the numeric id into its resource name, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
