/*
 * Inflates the hm_user_info_contact_view layout, or wraps a view that is already inflated, and
 * exposes its root LinearLayout, a RecyclerView and a title TextView as fields. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and either returns a
 * filled binding or throws, naming the first id it could not find.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class HmUserInfoContactViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvTitle;

  private HmUserInfoContactViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTags, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTags = rvTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmUserInfoContactViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the parent only supplies layout params. When
   * attachToParent is true the view is then added by hand, which needs a non-null parent.
   */
  @NonNull
  public static HmUserInfoContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hm_user_info_contact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmUserInfoContactViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new HmUserInfoContactViewBinding((LinearLayout) rootView, rvTags, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
