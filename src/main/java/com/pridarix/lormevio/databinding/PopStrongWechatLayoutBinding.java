/*
 * Binds the pop_strong_wechat_layout tree: a ConstraintLayout root plus seven required children,
 * including a verify-state ImageView alongside the head, close, button, content text and WaveView.
 * The inflate overloads create the view tree and delegate to bind. bind fetches each child in a
 * fixed order and builds the immutable binding only when all seven are present. If one is missing,
 * bind throws at once, naming the first absent id in that order, and no partial binding is
 * returned.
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
 * A view binding object class for the layout {@code pop_strong_wechat_layout.xml}.
 */
public final class PopStrongWechatLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind. getRoot exposes it so callers can show it or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlPopStrongContent;

  @NonNull
  public final ImageView ivPopStrongClose;

  @NonNull
  public final CircleImageView ivPopStrongHead;

  /**
   * Required like the others. A layout without this view fails in bind even if the remaining six
   * views exist.
   */
  @NonNull
  public final ImageView ivPopStrongVerifyState;

  @NonNull
  public final TextView tvPopStrongBtn;

  @NonNull
  public final TextView tvPopStrongContent;

  @NonNull
  public final WaveView wavePopStrongHead;

  private PopStrongWechatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlPopStrongContent, @NonNull ImageView ivPopStrongClose,
      @NonNull CircleImageView ivPopStrongHead, @NonNull ImageView ivPopStrongVerifyState,
      @NonNull TextView tvPopStrongBtn, @NonNull TextView tvPopStrongContent,
      @NonNull WaveView wavePopStrongHead) {
    this.rootView = rootView;
    this.ctlPopStrongContent = ctlPopStrongContent;
    this.ivPopStrongClose = ivPopStrongClose;
    this.ivPopStrongHead = ivPopStrongHead;
    this.ivPopStrongVerifyState = ivPopStrongVerifyState;
    this.tvPopStrongBtn = tvPopStrongBtn;
    this.tvPopStrongContent = tvPopStrongContent;
    this.wavePopStrongHead = wavePopStrongHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStrongWechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStrongWechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Attaching, if
    // requested, happens through the explicit addView below.
    View root = inflater.inflate(R.layout.pop_strong_wechat_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so
    // callers must pair true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStrongWechatLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // The order of lookups decides which id is reported when several views are missing. If both
    // the content layout and the button are absent, only R.id.ctl_pop_shtrong_content appears in
    // the message.
    missingId: {
      id = R.id.ctl_pop_shtrong_content;
      ConstraintLayout ctlPopStrongContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlPopStrongContent == null) {
        break missingId;
      }

      id = R.id.iv_pop_shtrong_close;
      ImageView ivPopStrongClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopStrongClose == null) {
        break missingId;
      }

      id = R.id.iv_pop_shtrong_head;
      CircleImageView ivPopStrongHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPopStrongHead == null) {
        break missingId;
      }

      // The verify-state view is checked between the head and the button, so its absence is
      // reported before any text view's.
      id = R.id.iv_pop_shtrong_verify_state;
      ImageView ivPopStrongVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (ivPopStrongVerifyState == null) {
        break missingId;
      }

      id = R.id.tv_pop_shtrong_btn;
      TextView tvPopStrongBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopStrongBtn == null) {
        break missingId;
      }

      id = R.id.tv_pop_shtrong_content;
      TextView tvPopStrongContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopStrongContent == null) {
        break missingId;
      }

      id = R.id.wave_pop_shtrong_head;
      WaveView wavePopStrongHead = ViewBindings.findChildViewById(rootView, id);
      if (wavePopStrongHead == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind gets a view that is not a
      // ConstraintLayout.
      return new PopStrongWechatLayoutBinding((ConstraintLayout) rootView, ctlPopStrongContent,
          ivPopStrongClose, ivPopStrongHead, ivPopStrongVerifyState, tvPopStrongBtn,
          tvPopStrongContent, wavePopStrongHead);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
