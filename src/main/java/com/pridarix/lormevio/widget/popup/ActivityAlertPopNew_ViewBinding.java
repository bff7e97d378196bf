/*
 * Binds ActivityAlertPopNew's five view fields to the views in its content layout and clears them
 * again on unbind.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import butterknife.internal.Utils;

public class ActivityAlertPopNew_ViewBinding implements Unbinder {
  private ActivityAlertPopNew target;

  @UiThread
  public ActivityAlertPopNew_ViewBinding(ActivityAlertPopNew target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the layout must
    // contain all five views for binding to succeed.
    target.ivAlert = Utils.findRequiredViewAsType(source, R.id.iv_pop_activity_alert, "field 'ivAlert'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_activity_alert_content, "field 'tvContent'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_pop_activity_alert_btn, "field 'tvBtn'", TextView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_pop_activity_alert_img, "field 'tvImg'", TextView.class);
    target.ctContainer = Utils.findRequiredViewAsType(source, R.id.ct_activity_alert, "field 'ctContainer'", QMUIConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAlertPopNew target = this.target;
    // A second unbind fails here, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to the views.
    target.ivAlert = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.tvImg = null;
    target.ctContainer = null;
  }
}
