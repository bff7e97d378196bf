/*
 * Binds the nim_msg_dialog_guide_layout layout, whose FrameLayout root holds the single text view
 * exposed as a field. inflate creates the view and passes it to bind. bind finds the text view or
 * throws a NullPointerException that names its id.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class NimMsgDialogGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvNimMsgDialogGuideText;

  private NimMsgDialogGuideLayoutBinding(@NonNull FrameLayout root,
      @NonNull TextView tvNimMsgDialogGuideText) {
    this.root = root;
    this.tvNimMsgDialogGuideText = tvNimMsgDialogGuideText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NimMsgDialogGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgDialogGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives LayoutParams from it without attaching; addView below
    // attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.nim_msg_dialog_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMsgDialogGuideLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break here leaves id equal to tv_nim_msg_dialog_guide_text, the only lookup made.
    missingId: {
      id = R.id.tv_nim_msg_dialog_guide_text;
      TextView tvNimMsgDialogGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvNimMsgDialogGuideText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; it runs only after the text view is found.
      return new NimMsgDialogGuideLayoutBinding((FrameLayout) rootView, tvNimMsgDialogGuideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
