/*
 * Binds dailog_feed_back_lay_view. inflate builds the tree, and bind looks up five required
 * children under the LinearLayout root, returning the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing ID. The root is bound twice, as root
 * and as container.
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

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.views.ScrollViewEditText;

public final class DailogFeedBackLayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout descLayout;

  /**
   * This is the same object as root, set by casting rootView inside bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollViewEditText editText;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView inputCount;

  private DailogFeedBackLayViewBinding(@NonNull LinearLayout root,
      @NonNull TextView closeButton, @NonNull LinearLayout descLayout,
      @NonNull LinearLayout container, @NonNull ScrollViewEditText editText,
      @NonNull TextView button, @NonNull TextView inputCount) {
    this.root = root;
    this.closeButton = closeButton;
    this.descLayout = descLayout;
    this.container = container;
    this.editText = editText;
    this.button = button;
    this.inputCount = inputCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DailogFeedBackLayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogFeedBackLayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout parameters for parent's type while
    // still returning this layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_feed_back_lay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogFeedBackLayViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCloseBtn;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.llDescView;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing ivCloseBtn or llDescView is reported before a
      // non-LinearLayout root would throw ClassCastException. Views looked up later are checked
      // only after the cast succeeds.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.svetEditText;
      // The assignment casts the found view to ScrollViewEditText, so a plain EditText under
      // svetEditText would throw ClassCastException rather than break.
      ScrollViewEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvBtn1;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tvInputNum;
      TextView inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      // This point is reached only after all five lookups returned non-null, so each field is safe
      // to mark @NonNull.
      return new DailogFeedBackLayViewBinding((LinearLayout) rootView, closeButton, descLayout,
          container, editText, button, inputCount);
    }
    // Builds the message from the full resource name of the ID in id, for example one ending in
    // ":id/tvInputNum" when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
