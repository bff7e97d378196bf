/*
 * Gives typed references to the picker_activity_multipick layout: a RelativeLayout root with two
 * RecyclerViews, two FrameLayout containers, a TextView and a masking view. inflate inflates the
 * layout and passes its root to bind. bind looks up the six children by id in a fixed order and
 * throws a NullPointerException on the first one it cannot find. An instance therefore exists only
 * with all six children present, and its references are final.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ypx.imagepicker.R;

public final class PickerActivityMultipickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomBarContainer;

  /**
   * recyclerView and setRecyclerView are both RecyclerViews, bound from mRecyclerView and
   * mSetRecyclerView. The constructor takes them side by side, so a swap would still compile.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView setRecyclerView;

  @NonNull
  public final FrameLayout titleBarContainer;

  /**
   * Bound from the tv_time id.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Plain View bound from the v_masker id.
   */
  @NonNull
  public final View vMasker;

  private PickerActivityMultipickBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomBarContainer, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView setRecyclerView, @NonNull FrameLayout titleBarContainer,
      @NonNull TextView tvTime, @NonNull View vMasker) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.recyclerView = recyclerView;
    this.setRecyclerView = setRecyclerView;
    this.titleBarContainer = titleBarContainer;
    this.tvTime = tvTime;
    this.vMasker = vMasker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActivityMultipickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActivityMultipickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root for bind. When
    // attachToParent is true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.picker_activity_multipick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityMultipickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups follow this order, and the first null leaves the block without searching the rest.
      id = R.id.bottomBarContainer;
      FrameLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mSetRecyclerView;
      RecyclerView setRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (setRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBarContainer;
      FrameLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_masker;
      View vMasker = ViewBindings.findChildViewById(rootView, id);
      if (vMasker == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all six
      // children were found.
      return new PickerActivityMultipickBinding((RelativeLayout) rootView, bottomBarContainer,
          recyclerView, setRecyclerView, titleBarContainer, tvTime, vMasker);
    }
    // If mSetRecyclerView and tv_time were both missing, the chain stops at mSetRecyclerView, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
