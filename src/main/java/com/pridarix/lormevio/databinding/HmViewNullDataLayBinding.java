/*
 * Binds the hm_view_null_data_lay layout, whose LinearLayout root holds a button TextView, an icon
 * ImageView and a message TextView. The root is exposed twice, through getRoot and through
 * hvLlNullData, because bind uses the root itself for that field instead of looking it up. inflate
 * creates the view and calls bind, which resolves the three children in order and throws on the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class HmViewNullDataLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so changing its visibility or children changes the root.
   */
  @NonNull
  public final LinearLayout hvLlNullData;

  @NonNull
  public final TextView tvNullDataBtn;

  @NonNull
  public final ImageView tvNullDataIcon;

  @NonNull
  public final TextView tvNullDataTxt;

  private HmViewNullDataLayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hvLlNullData, @NonNull TextView tvNullDataBtn,
      @NonNull ImageView tvNullDataIcon, @NonNull TextView tvNullDataTxt) {
    this.rootView = rootView;
    this.hvLlNullData = hvLlNullData;
    this.tvNullDataBtn = tvNullDataBtn;
    this.tvNullDataIcon = tvNullDataIcon;
    this.tvNullDataTxt = tvNullDataTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmViewNullDataLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmViewNullDataLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hm_view_null_data_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmViewNullDataLayBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      // The root view is the hvLlNullData element, so it is cast directly rather than searched
      // for. The cast throws a ClassCastException if the root is not a LinearLayout.
      LinearLayout hvLlNullData = (LinearLayout) rootView;

      // If tvNullDataBtn is missing, id still holds its value when the block is left. It is then
      // the one reported, even if the icon and text are also missing.
      id = R.id.tvNullDataBtn;
      TextView tvNullDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNullDataBtn == null) {
        break missingId;
      }

      id = R.id.tvNullDataIcon;
      ImageView tvNullDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNullDataIcon == null) {
        break missingId;
      }

      id = R.id.tvNullDataTxt;
      TextView tvNullDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNullDataTxt == null) {
        break missingId;
      }

      return new HmViewNullDataLayBinding((LinearLayout) rootView, hvLlNullData, tvNullDataBtn,
          tvNullDataIcon, tvNullDataTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
