/*
 * Binds the pop_edit_text layout, a RelativeLayout root with a save TextView and a tvNickName
 * EditText. bind checks the children, casts the root once more to fill rlAllRoot, and builds the
 * immutable binding that getRoot and the public fields expose.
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

public final class PopEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSave;

  /**
   * The same object as rootView, obtained by casting the root, since child lookups never return
   * the root itself.
   */
  @NonNull
  public final RelativeLayout rlAllRoot;

  /**
   * Its type is EditText even though the name has a tv prefix.
   */
  @NonNull
  public final EditText tvNickName;

  private PopEditTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSave,
      @NonNull RelativeLayout rlAllRoot, @NonNull EditText tvNickName) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.rlAllRoot = rlAllRoot;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; attaching, when requested, is
    // done explicitly next.
    View root = inflater.inflate(R.layout.pop_edit_text, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditTextBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btSave;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a missing btSave is reported before a wrong
      // root type, and a wrong root type is reported before a missing tvNickName.
      RelativeLayout rlAllRoot = (RelativeLayout) rootView;

      id = R.id.tvNickName;
      EditText tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new PopEditTextBinding((RelativeLayout) rootView, btSave, rlAllRoot, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with tvNickName absent the message ends in id/tvNickName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
