/*
 * Gives typed references to the picker_activity_preview layout: a RelativeLayout root with a
 * FrameLayout panel and an androidx ViewPager. inflate inflates the layout and passes its root to
 * bind. bind finds both children by id, panel first, and throws a NullPointerException naming the
 * first missing one. A returned binding never holds a null view.
 */
package com.ypx.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ypx.imagepicker.R;

public final class PickerActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout previewPanel;

  /**
   * An androidx ViewPager bound from the lowercase viewpager id.
   */
  @NonNull
  public final ViewPager viewPager;

  private PickerActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout previewPanel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.previewPanel = previewPanel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. Attaching
    // happens by hand only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.picker_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerActivityPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.mPreviewPanel;
      FrameLayout previewPanel = ViewBindings.findChildViewById(rootView, id);
      if (previewPanel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here.
      return new PickerActivityPreviewBinding((RelativeLayout) rootView, previewPanel, viewPager);
    }
    // With mPreviewPanel present but viewpager missing, id holds R.id.viewpager when the block is
    // left, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
