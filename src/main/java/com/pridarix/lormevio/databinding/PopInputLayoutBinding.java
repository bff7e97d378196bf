/*
 * Binds pop_input_layout to typed fields: one EditText and three TextViews under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * checks each child in turn and builds the binding only when all four are present, so the final
 * fields are never null.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvInputCancel;

  @NonNull
  public final TextView tvInputContent;

  @NonNull
  public final TextView tvInputEnsure;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private PopInputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvInputCancel, @NonNull TextView tvInputContent,
      @NonNull TextView tvInputEnsure) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvInputCancel = tvInputCancel;
    this.tvInputContent = tvInputContent;
    this.tvInputEnsure = tvInputEnsure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout root is returned rather than parent. Attaching is
    // a separate step below.
    View root = inflater.inflate(R.layout.pop_input_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInputLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the chain. For example, if et_input and
      // tv_input_ensure are both absent, only et_input appears in the message.
      id = R.id.et_input;
      // The result is cast to EditText on assignment, so a view of another type under this ID
      // throws ClassCastException.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_input_cancel;
      TextView tvInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCancel == null) {
        break missingId;
      }

      id = R.id.tv_input_content;
      TextView tvInputContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInputContent == null) {
        break missingId;
      }

      id = R.id.tv_input_ensure;
      TextView tvInputEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvInputEnsure == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new PopInputLayoutBinding((ConstraintLayout) rootView, etInput, tvInputCancel,
          tvInputContent, tvInputEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
