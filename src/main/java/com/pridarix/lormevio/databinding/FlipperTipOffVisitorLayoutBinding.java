/*
 * Wraps the tip-off visitor layout and exposes its avatar and two text views as typed fields.
 * Callers can use either inflate overload, which both end in bind, or hand an already inflated
 * view straight to bind. bind looks up each child by id in a fixed order and throws on the first
 * one that is absent. A binding it does return therefore holds three non-null child views under a
 * RelativeLayout root.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FlipperTipOffVisitorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civFlipperTipOffAvatarVisitor;

  @NonNull
  public final TextView tvFgSeeMeBtnVisitor;

  @NonNull
  public final TextView tvFlipperTipOffDescVisitor;

  private FlipperTipOffVisitorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civFlipperTipOffAvatarVisitor,
      @NonNull TextView tvFgSeeMeBtnVisitor, @NonNull TextView tvFlipperTipOffDescVisitor) {
    this.rootView = rootView;
    this.civFlipperTipOffAvatarVisitor = civFlipperTipOffAvatarVisitor;
    this.tvFgSeeMeBtnVisitor = tvFgSeeMeBtnVisitor;
    this.tvFlipperTipOffDescVisitor = tvFlipperTipOffDescVisitor;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperTipOffVisitorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperTipOffVisitorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout
    // root itself rather than the parent; parent is still used to supply layout params.
    View root = inflater.inflate(R.layout.flipper_tip_off_visitor_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException; the single-argument overload passes false, so it never reaches this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperTipOffVisitorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives every lookup one shared failure path: a miss breaks out with id
    // still set to the view that was not found, so the code after the block only runs on failure.
    missingId: {
      id = R.id.civ_flipper_tip_off_avatar_visitor;
      CircleImageView civFlipperTipOffAvatarVisitor = ViewBindings.findChildViewById(rootView, id);
      if (civFlipperTipOffAvatarVisitor == null) {
        break missingId;
      }

      id = R.id.tv_fg_see_me_btn_visitor;
      TextView tvFgSeeMeBtnVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvFgSeeMeBtnVisitor == null) {
        break missingId;
      }

      id = R.id.tv_flipper_tip_off_desc_visitor;
      TextView tvFlipperTipOffDescVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipperTipOffDescVisitor == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type, even
      // after all three children were found.
      return new FlipperTipOffVisitorLayoutBinding((RelativeLayout) rootView,
          civFlipperTipOffAvatarVisitor, tvFgSeeMeBtnVisitor, tvFlipperTipOffDescVisitor);
    }
    // Turns the numeric id into its resource name so the message names the absent view; for
    // example, a missing avatar reports the avatar's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
