/*
 * Binds the fg_birthday_layout tree: three WheelPicker columns and a confirm TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves each view by id and throws
 * a NullPointerException naming the first one that is absent. A returned binding therefore has all
 * four fields non-null, and it holds no state beyond these final references.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.pridarix.lormevio.R;

public final class FgBirthdayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker centerPicker;

  @NonNull
  public final WheelPicker leftPicker;

  @NonNull
  public final WheelPicker rightPicker;

  @NonNull
  public final TextView ensureText;

  private FgBirthdayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker centerPicker, @NonNull WheelPicker leftPicker,
      @NonNull WheelPicker rightPicker, @NonNull TextView ensureText) {
    this.rootView = rootView;
    this.centerPicker = centerPicker;
    this.leftPicker = leftPicker;
    this.rightPicker = rightPicker;
    this.ensureText = ensureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached, and its layout_ attributes are
    // not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps control of attachment here, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fg_birthday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is center, left, right, ensure, and it decides which id is reported when
   * several views are missing. For example, with both the left picker and the ensure text absent,
   * the error names picker_fg_birthday_left, because the block breaks there first.
   */
  @NonNull
  public static FgBirthdayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.picker_fg_birthday_center;
      WheelPicker centerPicker = ViewBindings.findChildViewById(rootView, id);
      if (centerPicker == null) {
        break missingId;
      }

      id = R.id.picker_fg_birthday_left;
      WheelPicker leftPicker = ViewBindings.findChildViewById(rootView, id);
      if (leftPicker == null) {
        break missingId;
      }

      id = R.id.picker_fg_birthday_right;
      WheelPicker rightPicker = ViewBindings.findChildViewById(rootView, id);
      if (rightPicker == null) {
        break missingId;
      }

      id = R.id.tv_fg_birthday_ensure;
      TextView ensureText = ViewBindings.findChildViewById(rootView, id);
      if (ensureText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FgBirthdayLayoutBinding((LinearLayout) rootView, centerPicker, leftPicker,
          rightPicker, ensureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
