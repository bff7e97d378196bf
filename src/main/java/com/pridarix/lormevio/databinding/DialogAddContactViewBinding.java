package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.widget.ClearableEditTextWithIcon;

/**
 * A view binding class for the layout resource {@code R.layout.dialog_add_contact_view}
 */
public final class DialogAddContactViewBinding implements ViewBinding {
  /**
   * The root view of this view binding, the view corresponding to the root tag of the layout file.
   */
  @NonNull
  private final FrameLayout root;


  /**
   * The non-null view that corresponds to the view with id {@code R.id.btn_add_contact}.
   */
  @NonNull
  public final TextView button;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.et_add_contact}.
   */
  @NonNull
  public final EditText editText;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.et_add_phone}.
   */
  @NonNull
  public final ClearableEditTextWithIcon phoneEditText;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.iv_backBtn}.
   */
  @NonNull
  public final TextView backButton;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.ll_phoneView}.
   */
  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * The non-null view that corresponds to the view with id {@code R.id.tv_title}.
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in, and all six views passed its null checks.
   */
  private DialogAddContactViewBinding(@NonNull FrameLayout root, @NonNull TextView button,
      @NonNull EditText editText, @NonNull ClearableEditTextWithIcon phoneEditText,
      @NonNull TextView backButton, @NonNull LinearLayout phoneLayout, @NonNull TextView title) {
    this.root = root;
    this.button = button;
    this.editText = editText;
    this.phoneEditText = phoneEditText;
    this.backButton = backButton;
    this.phoneLayout = phoneLayout;
    this.title = title;
  }

  /**
   * The root view corresponding to the root tag in the inflated layout
   * resource file.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAddContactViewBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // A null from any of the six lookups breaks out of this block. The throw below then names the
    // id last assigned.
    missingId: {
      // Lookups run in this order, so btn_add_contact is reported ahead of any later missing id.
      id = R.id.btn_add_contact;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_add_contact;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_add_phone;
      // findChildViewById returns whatever type the caller asks for. If the view under
      // et_add_phone is not a ClearableEditTextWithIcon, this assignment throws ClassCastException
      // rather than reporting a missing id.
      ClearableEditTextWithIcon phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.iv_backBtn;
      // iv_backBtn is bound as a TextView. The layout must use a TextView, or a subclass of it,
      // for this id.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_phoneView;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root tag is not a FrameLayout.
      return new DialogAddContactViewBinding((FrameLayout) rootView, button, editText, phoneEditText,
          backButton, phoneLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAddContactViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root tag give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not the parent, comes back for bind. The parent is
    // only used for LayoutParams.
    View root = inflater.inflate(R.layout.dialog_add_contact_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
