/*
 * Gives typed, non-null references to the picker_activity_multi_crop layout: a RelativeLayout root
 * and thirteen child views, including two RecyclerViews, a TouchRecyclerView, four FrameLayout
 * containers and several overlay views. inflate creates the tree and passes its root to bind. bind
 * resolves each child by id in a fixed sequence and stops at the first missing one with a
 * NullPointerException naming that id. Only bind calls the private constructor. So every instance
 * has all fourteen references filled in, and they are final.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ypx.imagepicker.R;
import com.ypx.imagepicker.widget.TouchRecyclerView;

public final class PickerActivityMultiCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomBarContainer;

  /**
   * Bound from the mCropLayout id; the field name drops the leading m.
   */
  @NonNull
  public final RelativeLayout cropLayout;

  /**
   * Bound from the mCroupContainer id, a FrameLayout separate from cropLayout, which comes from
   * mCropLayout.
   */
  @NonNull
  public final FrameLayout croupContainer;

  @NonNull
  public final View imageSetMasker;

  /**
   * A plain RecyclerView from mImageSetRecyclerView, whereas recyclerView below is typed as the
   * project's TouchRecyclerView.
   */
  @NonNull
  public final RecyclerView imageSetRecyclerView;

  @NonNull
  public final LinearLayout invisibleContainer;

  @NonNull
  public final TouchRecyclerView recyclerView;

  @NonNull
  public final TextView tvFullOrGap;

  @NonNull
  public final ImageButton stateBtn;

  /**
   * titleBarContainer and titleBarContainer2 are two distinct FrameLayouts with their own ids, and
   * the layout must contain both.
   */
  @NonNull
  public final FrameLayout titleBarContainer;

  @NonNull
  public final FrameLayout titleBarContainer2;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Plain View bound from the v_mask id.
   */
  @NonNull
  public final View vMask;

  /**
   * Takes the root and then the thirteen children in the order bind finds them. Four parameters
   * are FrameLayouts, so swapping two of them still compiles. Keep the order in step with bind
   * when adding a view.
   */
  private PickerActivityMultiCropBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomBarContainer, @NonNull RelativeLayout cropLayout,
      @NonNull FrameLayout croupContainer, @NonNull View imageSetMasker,
      @NonNull RecyclerView imageSetRecyclerView, @NonNull LinearLayout invisibleContainer,
      @NonNull TouchRecyclerView recyclerView, @NonNull TextView tvFullOrGap,
      @NonNull ImageButton stateBtn, @NonNull FrameLayout titleBarContainer,
      @NonNull FrameLayout titleBarContainer2, @NonNull RelativeLayout topView, @NonNull View vMask) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.cropLayout = cropLayout;
    this.croupContainer = croupContainer;
    this.imageSetMasker = imageSetMasker;
    this.imageSetRecyclerView = imageSetRecyclerView;
    this.invisibleContainer = invisibleContainer;
    this.recyclerView = recyclerView;
    this.tvFullOrGap = tvFullOrGap;
    this.stateBtn = stateBtn;
    this.titleBarContainer = titleBarContainer;
    this.titleBarContainer2 = titleBarContainer2;
    this.topView = topView;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActivityMultiCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActivityMultiCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root, not the parent, reaches bind. Manual
    // attaching follows, and it fails with a NullPointerException when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.picker_activity_multi_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityMultiCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The thirteen lookups run one after another. The first null ends the chain, so later views
      // are not searched at all.
      id = R.id.bottomBarContainer;
      FrameLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.mCropLayout;
      RelativeLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.mCroupContainer;
      FrameLayout croupContainer = ViewBindings.findChildViewById(rootView, id);
      if (croupContainer == null) {
        break missingId;
      }

      id = R.id.mImageSetMasker;
      View imageSetMasker = ViewBindings.findChildViewById(rootView, id);
      if (imageSetMasker == null) {
        break missingId;
      }

      id = R.id.mImageSetRecyclerView;
      RecyclerView imageSetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageSetRecyclerView == null) {
        break missingId;
      }

      id = R.id.mInvisibleContainer;
      LinearLayout invisibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (invisibleContainer == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      TouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mTvFullOrGap;
      TextView tvFullOrGap = ViewBindings.findChildViewById(rootView, id);
      if (tvFullOrGap == null) {
        break missingId;
      }

      id = R.id.stateBtn;
      ImageButton stateBtn = ViewBindings.findChildViewById(rootView, id);
      if (stateBtn == null) {
        break missingId;
      }

      id = R.id.titleBarContainer;
      FrameLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.titleBarContainer2;
      FrameLayout titleBarContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer2 == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root and throws a ClassCastException otherwise, only
      // after every child lookup has succeeded.
      return new PickerActivityMultiCropBinding((RelativeLayout) rootView, bottomBarContainer,
          cropLayout, croupContainer, imageSetMasker, imageSetRecyclerView, invisibleContainer,
          recyclerView, tvFullOrGap, stateBtn, titleBarContainer, titleBarContainer2, topView,
          vMask);
    }
    // Suppose v_mask is the only absent view: the twelve earlier checks pass and v_mask is
    // reported. If stateBtn were also absent, stateBtn would be reported instead, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
