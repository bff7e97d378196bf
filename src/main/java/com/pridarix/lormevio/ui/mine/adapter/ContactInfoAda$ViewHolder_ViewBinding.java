/*
 * Connects the public view fields of ContactInfoAda.ViewHolder to the views in an item layout, and
 * releases them later. ButterKnife.bind in the holder's constructor reaches this class by its
 * name. Each lookup is required, so a layout missing one of the six IDs makes the constructor
 * throw.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class ContactInfoAda$ViewHolder_ViewBinding implements Unbinder {
  private ContactInfoAda.ViewHolder target;

  @UiThread
  public ContactInfoAda$ViewHolder_ViewBinding(ContactInfoAda.ViewHolder target, View source) {
    this.target = target;

    target.fl_subView = Utils.findRequiredViewAsType(source, R.id.fl_subView, "field 'fl_subView'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_contentTxt = Utils.findRequiredViewAsType(source, R.id.tv_contentTxt, "field 'tv_contentTxt'", TextView.class);
    target.tv_editBtn = Utils.findRequiredViewAsType(source, R.id.tv_editBtn, "field 'tv_editBtn'", TextView.class);
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoAda.ViewHolder target = this.target;
    // unbind may run only once per binding; the target is cleared first, so a second call fails
    // here and does not touch stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_subView = null;
    target.tv_title = null;
    target.tv_contentTxt = null;
    target.tv_editBtn = null;
    target.lineTop = null;
    target.lineBottom = null;
  }
}
