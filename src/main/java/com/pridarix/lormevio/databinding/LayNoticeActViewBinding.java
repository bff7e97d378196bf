/*
 * Binds the views of the lay_notice_act_view layout to typed fields so callers can use them
 * without their own findViewById calls. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id in a fixed order, casts the root to FrameLayout,
 * and only then calls the private constructor, so every public field is non-null once an instance
 * exists. The first id that matches no view ends the search and is named in a
 * NullPointerException.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class LayNoticeActViewBinding implements ViewBinding {
  /**
   * This holds the same object as rootFrame, because bind passes the cast root for both, so
   * getRoot() and rootFrame return one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout nullDataView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView nullDataGotoButton;

  /**
   * This field is filled from tvNullDataIcon but declared as ImageView. The field type has to
   * match the layout's view class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView nullDataIcon;

  @NonNull
  public final TextView nullDataTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView titleButton;

  private LayNoticeActViewBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView backButton, @NonNull LinearLayout nullDataView,
      @NonNull FrameLayout rootFrame,
      @NonNull TextView nullDataGotoButton, @NonNull ImageView nullDataIcon,
      @NonNull TextView nullDataTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView titleButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.backButton = backButton;
    this.nullDataView = nullDataView;
    this.rootFrame = rootFrame;
    this.nullDataGotoButton = nullDataGotoButton;
    this.nullDataIcon = nullDataIcon;
    this.nullDataTitle = nullDataTitle;
    this.recyclerView = recyclerView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleButton = titleButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNoticeActViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayNoticeActViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the layout root instead of the
    // parent. parent still supplies the LayoutParams, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.lay_notice_act_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayNoticeActViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every break out of this labeled block leaves id set to the view that was not found and
    // continues to the throw below. A full match returns from inside the block.
    missingId: {
      id = R.id.cvCardView;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // The order of these lookups decides which id gets reported: if both cvCardView and
      // ivBackBtn are missing, only cvCardView is named.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llNullDataView;
      LinearLayout nullDataView = ViewBindings.findChildViewById(rootView, id);
      if (nullDataView == null) {
        break missingId;
      }

      // The root is cast, not looked up by id. A layout whose root is not a FrameLayout throws
      // ClassCastException here, after the first three lookups have succeeded.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rvRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNullDataGotoBtn;
      TextView nullDataGotoButton = ViewBindings.findChildViewById(rootView, id);
      if (nullDataGotoButton == null) {
        break missingId;
      }

      id = R.id.tvNullDataIcon;
      ImageView nullDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (nullDataIcon == null) {
        break missingId;
      }

      id = R.id.tvNullDataTitle;
      TextView nullDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (nullDataTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tvTitleBtn;
      TextView titleButton = ViewBindings.findChildViewById(rootView, id);
      if (titleButton == null) {
        break missingId;
      }

      // rootFrame is passed twice, once as the private root behind getRoot() and once as the
      // public rootFrame field.
      return new LayNoticeActViewBinding(rootFrame, cardView, backButton, nullDataView,
          rootFrame, nullDataGotoButton, nullDataIcon, nullDataTitle, recyclerView, title1,
          title2, title3, titleButton);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
