/*
 * Binds the pop_edit_bio_text layout, a RelativeLayout root holding a save TextView, a num
 * TextView and an EditText. bind looks up the children and throws on the first missing one. The
 * root is also exposed as rlAllRoot, and getRoot returns the same object.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;

public final class PopEditBioTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final TextView num;

  /**
   * The same object as the root, taken by a cast in bind rather than found by ID.
   */
  @NonNull
  public final RelativeLayout rlAllRoot;

  /**
   * An EditText despite its tv prefix, so its text can be typed in and read back by callers.
   */
  @NonNull
  public final EditText tvBio;

  private PopEditBioTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSave,
      @NonNull TextView num, @NonNull RelativeLayout rlAllRoot, @NonNull EditText tvBio) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.num = num;
    this.rlAllRoot = rlAllRoot;
    this.tvBio = tvBio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditBioTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditBioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams, but attachToRoot stays false so bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.pop_edit_bio_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditBioTextBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btSave;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The root is cast here, after the btSave and num lookups, because findChildViewById never
      // matches rootView itself. A root of the wrong type is therefore reported only once those
      // two children exist, and it fails with ClassCastException rather than the
      // NullPointerException below.
      RelativeLayout rlAllRoot = (RelativeLayout) rootView;

      id = R.id.tvBio;
      EditText tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      return new PopEditBioTextBinding((RelativeLayout) rootView, btSave, num, rlAllRoot, tvBio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing child, checked in the order btSave, num, tvBio.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
