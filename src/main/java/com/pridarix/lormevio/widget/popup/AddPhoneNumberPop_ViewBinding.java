/*
 * Binds the close icon, the input field and the button of AddPhoneNumberPop by id from the content
 * view. unbind nulls the three fields and drops its target, so a second call throws
 * IllegalStateException.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class AddPhoneNumberPop_ViewBinding implements Unbinder {
  private AddPhoneNumberPop target;

  @UiThread
  public AddPhoneNumberPop_ViewBinding(AddPhoneNumberPop target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_add_phone_close, "field 'ivClose'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_add_phone, "field 'editText'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_add_phone, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the method check it, clear its own reference and
    // then null the popup's fields.
    AddPhoneNumberPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.editText = null;
    target.button = null;
  }
}
