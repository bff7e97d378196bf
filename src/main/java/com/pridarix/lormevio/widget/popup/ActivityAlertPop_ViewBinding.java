/*
 * Binds ActivityAlertPop's four view fields to its content layout and releases them on unbind;
 * unlike the newer popup's binding, it has no caption field.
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

public class ActivityAlertPop_ViewBinding implements Unbinder {
  private ActivityAlertPop target;

  @UiThread
  public ActivityAlertPop_ViewBinding(ActivityAlertPop target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, so all four views are
    // required in the layout.
    target.ivAlert = Utils.findRequiredViewAsType(source, R.id.iv_pop_activity_alert, "field 'ivAlert'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_activity_alert_content, "field 'tvContent'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_pop_activity_alert_btn, "field 'tvBtn'", TextView.class);
    target.ctContainer = Utils.findRequiredViewAsType(source, R.id.ct_activity_alert, "field 'ctContainer'", QMUIConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAlertPop target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlert = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.ctContainer = null;
  }
}
