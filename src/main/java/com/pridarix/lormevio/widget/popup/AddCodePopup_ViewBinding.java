/*
 * Binds AddCodePopup's input, add button and close icon, and routes add-button taps to addCode;
 * unbind clears the fields and removes that click listener.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ClearCopyEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCodePopup_ViewBinding implements Unbinder {
  private AddCodePopup target;

  private View buttonView;

  @UiThread
  public AddCodePopup_ViewBinding(final AddCodePopup target, View source) {
    this.target = target;

    target.etPopAddCode = Utils.findRequiredViewAsType(source, R.id.et_pop_add_code, "field 'etPopAddCode'", ClearCopyEditText.class);
    View view;
    // The button view is fetched once and used both for the field and for the click listener, and
    // the description names both, so the error for a missing id mentions each use.
    view = Utils.findRequiredView(source, R.id.btn_pop_add_code, "field 'btnPopAddCode' and method 'addCode'");
    target.btnPopAddCode = Utils.castView(view, R.id.btn_pop_add_code, "field 'btnPopAddCode'", Button.class);
    // Kept so that unbind can remove the listener from the same view.
    buttonView = view;
    // Taps go through DebouncingOnClickListener, which calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCode(p0);
      }
    });
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_pop_add_wechat_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCodePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPopAddCode = null;
    target.btnPopAddCode = null;
    target.ivClose = null;

    // Detaching the listener stops later taps from reaching a popup whose fields are already null.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
