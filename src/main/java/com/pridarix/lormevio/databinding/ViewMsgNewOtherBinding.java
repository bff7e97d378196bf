/*
 * Gives typed access to the views of the view_msg_new_other layout: a LinearLayout root holding a
 * shaped type icon, a background layout, a PileLayout and a title text. Inflation builds the tree,
 * and bind resolves the required children in order before the private constructor stores them. A
 * missing child ends bind with an exception naming that child's resource, so a returned binding
 * never has an unset field. The container field and getRoot refer to the same root LinearLayout.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.views.PileLayout;

public final class ViewMsgNewOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView typeIcon;

  @NonNull
  public final LinearLayout msgBackground;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PileLayout pileLayout;

  @NonNull
  public final TextView title;

  private ViewMsgNewOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView typeIcon, @NonNull LinearLayout msgBackground,
      @NonNull LinearLayout container, @NonNull PileLayout pileLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.msgBackground = msgBackground;
    this.container = container;
    this.pileLayout = pileLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgNewOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgNewOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The manual addView below attaches the root
    // when requested, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_msg_new_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgNewOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break reports the child that failed. For
    // example, if pl_pileLayout is absent, the icon and background lookups succeed, id becomes
    // R.id.pl_pileLayout, and the message names it.
    missingId: {
      id = R.id.iv_otherType;
      ShapeableImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ll_msgBg;
      LinearLayout msgBackground = ViewBindings.findChildViewById(rootView, id);
      if (msgBackground == null) {
        break missingId;
      }

      // This cast happens before the PileLayout and title lookups, so a root of the wrong type
      // fails with ClassCastException rather than a missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pl_pileLayout;
      PileLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
      if (pileLayout == null) {
        break missingId;
      }

      id = R.id.tv_txtTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMsgNewOtherBinding((LinearLayout) rootView, typeIcon, msgBackground, container,
          pileLayout, title);
    }
    // The resource name is built only on the failure path, from whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
