/*
 * Binds the activity_user_gallery layout. bind finds four required views by id within the
 * LinearLayout root (a plain View, a RecyclerView, an ImageView and a TextView) and builds the
 * binding only when all exist. Both inflate overloads route their inflated root through bind, so a
 * layout lacking any of the four fails with an exception naming the first absent id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class ActivityUserGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class placed at position_view satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View positionView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as ImageView despite the tv prefix; the layout must put an ImageView, or a subclass of
   * it, at tvBack.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvUpload;

  private ActivityUserGalleryBinding(@NonNull LinearLayout rootView, @NonNull View positionView,
      @NonNull RecyclerView rvList, @NonNull ImageView tvBack, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.positionView = positionView;
    this.rvList = rvList;
    this.tvBack = tvBack;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but attaching waits for the next line, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGalleryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    @NonNull View positionView;
    int id;
    missingId: {
      id = R.id.position_view;
      positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityUserGalleryBinding((LinearLayout) rootView, positionView, rvList, tvBack,
          tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
