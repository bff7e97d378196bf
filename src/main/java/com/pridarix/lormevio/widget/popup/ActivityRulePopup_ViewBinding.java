/*
 * Binds ActivityRulePopup's list, subtitle, container and close-icon fields to its content layout
 * and clears them on unbind.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class ActivityRulePopup_ViewBinding implements Unbinder {
  private ActivityRulePopup target;

  @UiThread
  public ActivityRulePopup_ViewBinding(ActivityRulePopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so the layout
    // must provide all four views.
    target.rvDeatail = Utils.findRequiredViewAsType(source, R.id.rv_pop_activity_detail, "field 'rvDeatail'", RecyclerView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_activity_detail_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ctDetail = Utils.findRequiredViewAsType(source, R.id.ct_pop_activity_detail, "field 'ctDetail'", ConstraintLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_pop_activity_rule_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRulePopup target = this.target;
    // target is nulled before the fields, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the popup without references to the views.
    target.rvDeatail = null;
    target.tvSubtitle = null;
    target.ctDetail = null;
    target.ivClose = null;
  }
}
