/*
 * Binds lay_login_view, which holds a phone-entry section and a code-verification section. It
 * exposes the phone and code inputs, the area text, the title, subtitle, next, resend and edit
 * views and the verify phone text as typed fields. inflate inflates the layout detached and passes
 * its root to bind. bind resolves eleven children in order and throws on the first one it cannot
 * find; otherwise it calls the private constructor, the only place the fields are set.
 */
package com.pridarix.lormevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridarix.lormevio.R;
import com.pridarix.widget.ClearableEditTextWithIcon;
import com.pridarix.widget.VerificationCodeInputView;

public final class LayLoginViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout inputPhoneLayout;

  /**
   * This is the same object as rootView, taken from the root cast in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final TextView areaText;

  /**
   * The lookup casts to VerificationCodeInputView on assignment, so the layout must use that
   * widget or a subclass under tvInputCode.
   */
  @NonNull
  public final VerificationCodeInputView codeInput;

  @NonNull
  public final TextView nextButton;

  /**
   * The same rule holds here: the view with id tvPhone must be a ClearableEditTextWithIcon or a
   * subclass.
   */
  @NonNull
  public final ClearableEditTextWithIcon phoneInput;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView verifyEditButton;

  @NonNull
  public final TextView verifyPhoneText;

  private LayLoginViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout inputPhoneLayout, @NonNull FrameLayout rootLayout,
      @NonNull LinearLayout verifyLayout, @NonNull TextView areaText,
      @NonNull VerificationCodeInputView codeInput, @NonNull TextView nextButton,
      @NonNull ClearableEditTextWithIcon phoneInput, @NonNull TextView resendButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView verifyEditButton, @NonNull TextView verifyPhoneText) {
    this.rootView = rootView;
    this.inputPhoneLayout = inputPhoneLayout;
    this.rootLayout = rootLayout;
    this.verifyLayout = verifyLayout;
    this.areaText = areaText;
    this.codeInput = codeInput;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
    this.resendButton = resendButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.verifyEditButton = verifyEditButton;
    this.verifyPhoneText = verifyPhoneText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.lay_login_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLoginViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.llInputPhoneView;
      LinearLayout inputPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneLayout == null) {
        break missingId;
      }

      // The cast runs after the first lookup, so a missing llInputPhoneView is reported even when
      // the root type is wrong; otherwise a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.llVerifyView;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.tvAreaTxt;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tvInputCode;
      VerificationCodeInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The improve-information layout also uses tvNextBtn, but each lookup searches only below
      // its own rootView, so the two bindings get separate views.
      id = R.id.tvNextBtn;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ClearableEditTextWithIcon phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.tvResendBtn;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvVerifyEditBtn;
      TextView verifyEditButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditButton == null) {
        break missingId;
      }

      id = R.id.tvVerifyPhone;
      TextView verifyPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneText == null) {
        break missingId;
      }

      // The cast root fills both rootView and rootLayout, so the two fields always point to one
      // view.
      return new LayLoginViewBinding((FrameLayout) rootView, inputPhoneLayout, root, verifyLayout,
          areaText, codeInput, nextButton, phoneInput, resendButton, subtitleText, titleText,
          verifyEditButton, verifyPhoneText);
    }
    // Example: if tvResendBtn is absent, id holds R.id.tvResendBtn, the four later lookups are
    // skipped, and the NullPointerException message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
