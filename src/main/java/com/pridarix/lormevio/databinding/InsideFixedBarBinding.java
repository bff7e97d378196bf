/*
 * Binds the inside_fixed_bar layout, a RelativeLayout root with a single TextView, to typed
 * fields. inflate builds the view, attaches it to the parent only on request, and passes it to
 * bind. bind looks up tv_inside and throws a NullPointerException naming that id if it is absent.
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

public final class InsideFixedBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInside;

  private InsideFixedBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvInside) {
    this.rootView = rootView;
    this.tvInside = tvInside;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsideFixedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsideFixedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching through inflate would return the
    // parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.inside_fixed_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsideFixedBarBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.tv_inside;
      TextView tvInside = ViewBindings.findChildViewById(rootView, id);
      if (tvInside == null) {
        break missingId;
      }

      // This cast succeeds only if the layout root is a RelativeLayout.
      return new InsideFixedBarBinding((RelativeLayout) rootView, tvInside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
