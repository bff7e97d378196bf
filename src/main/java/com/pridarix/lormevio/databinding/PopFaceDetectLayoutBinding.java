/*
 * Binds the pop_face_detect_layout layout: four TextViews, for cancel, content, ensure and title,
 * under a ConstraintLayout root. The inflate overloads delegate to bind, which finds each TextView
 * by ID and returns an immutable binding only when all four exist; otherwise it throws with the
 * missing ID's name.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopFaceDetectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopFaceDetectCancel;

  @NonNull
  public final TextView tvPopFaceDetectContent;

  @NonNull
  public final TextView tvPopFaceDetectEnsure;

  @NonNull
  public final TextView tvPopFaceDetectTitle;

  /**
   * Private, so only bind constructs it, and only with four non-null views.
   */
  private PopFaceDetectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopFaceDetectCancel, @NonNull TextView tvPopFaceDetectContent,
      @NonNull TextView tvPopFaceDetectEnsure, @NonNull TextView tvPopFaceDetectTitle) {
    this.rootView = rootView;
    this.tvPopFaceDetectCancel = tvPopFaceDetectCancel;
    this.tvPopFaceDetectContent = tvPopFaceDetectContent;
    this.tvPopFaceDetectEnsure = tvPopFaceDetectEnsure;
    this.tvPopFaceDetectTitle = tvPopFaceDetectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFaceDetectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFaceDetectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attachToRoot
    // false keeps the layout root as the return value.
    View root = inflater.inflate(R.layout.pop_face_detect_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFaceDetectLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups run cancel, content, ensure, title; the first one that returns null jumps past the
    // return to the throw.
    missingId: {
      id = R.id.tv_pop_face_detect_cancel;
      TextView tvPopFaceDetectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopFaceDetectCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_face_detect_content;
      TextView tvPopFaceDetectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopFaceDetectContent == null) {
        break missingId;
      }

      id = R.id.tv_pop_face_detect_ensure;
      TextView tvPopFaceDetectEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopFaceDetectEnsure == null) {
        break missingId;
      }

      id = R.id.tv_pop_face_detect_title;
      TextView tvPopFaceDetectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopFaceDetectTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // all four TextViews were found.
      return new PopFaceDetectLayoutBinding((ConstraintLayout) rootView, tvPopFaceDetectCancel,
          tvPopFaceDetectContent, tvPopFaceDetectEnsure, tvPopFaceDetectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only tv_pop_face_detect_ensure absent, the first two lookups succeed and
    // the message ends in id/tv_pop_face_detect_ensure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
