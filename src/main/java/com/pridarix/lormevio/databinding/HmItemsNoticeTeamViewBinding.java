/*
 * Holds typed references for an inflated hm_items_notice_team_view tree: its LinearLayout root and
 * thirteen children, several declared only as View. Both inflate overloads create the tree from
 * the layout resource and delegate to bind, which resolves every child by id in a fixed sequence;
 * the instance exists only when all thirteen lookups succeed, and otherwise a NullPointerException
 * names the earliest absent id. Fields are final, so an instance stays tied to the tree it was
 * bound to.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

/**
 * Typed references to the views of hm_items_notice_team_view.
 */
public final class HmItemsNoticeTeamViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView l;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final View c;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView j;

  @NonNull
  public final ImageView g;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView k;

  @NonNull
  public final ImageView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final View b;

  /**
   * The FrameLayout type means a different widget class at R.id.llTeamSubView makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout llTeamSubView;

  /**
   * Parameter order matches the lookup order in bind, which passes the verified locals
   * positionally; reordering one side without the other would still compile and swap same-typed
   * fields.
   */
  private HmItemsNoticeTeamViewBinding(@NonNull LinearLayout rootView, @NonNull TextView l, @NonNull View d, @NonNull View e, @NonNull View c, @NonNull TextView m, @NonNull TextView j, @NonNull ImageView g, @NonNull TextView n, @NonNull TextView k, @NonNull ImageView h, @NonNull TextView i, @NonNull View b, @NonNull FrameLayout llTeamSubView) {
    this.rootView = rootView;
    this.l = l;
    this.d = d;
    this.e = e;
    this.c = c;
    this.m = m;
    this.j = j;
    this.g = g;
    this.n = n;
    this.k = k;
    this.h = h;
    this.i = i;
    this.b = b;
    this.llTeamSubView = llTeamSubView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemsNoticeTeamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemsNoticeTeamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the inflater returns the new root itself, which is what
    // bind needs; the explicit addView then performs any requested attach.
    View root = inflater.inflate(R.layout.hm_items_notice_team_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemsNoticeTeamViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run l, d, e, c, m, j, g, n, k, h, i, b, llTeamSubView; for example, if every view
    // through k is found and h is absent, the break leaves id at R.id.h and the views already
    // found are discarded.
    missingId: {
      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.h;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.llTeamSubView;
      FrameLayout llTeamSubView = ViewBindings.findChildViewById(rootView, id);
      if (llTeamSubView == null) {
        break missingId;
      }

      return new HmItemsNoticeTeamViewBinding((LinearLayout) rootView, l, d, e, c, m, j, g, n, k, h, i, b, llTeamSubView);
    }
    // The message carries the resource name, not the numeric id, so the failure points straight at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
