/*
 * Attaches the five annotated views of AddContactPop by id from the popup's content view, and
 * clears them again later. The constructor fills the fields when ButterKnife.bind is called with
 * the popup. unbind nulls them so the popup stops referring to the views, and a second unbind
 * throws IllegalStateException.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class AddContactPop_ViewBinding implements Unbinder {
  private AddContactPop target;

  @UiThread
  public AddContactPop_ViewBinding(AddContactPop target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_add_contact_close, "field 'ivClose'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_add_contact_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_contact_title, "field 'tvTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_add_contact, "field 'editText'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_add_contact, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.editText = null;
    target.button = null;
  }
}
