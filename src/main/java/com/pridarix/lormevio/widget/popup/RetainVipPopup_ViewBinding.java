/*
 * Finds RetainVipPopup's ten views by id and type, stores them in its public fields, and routes
 * taps on the close icon to doClose and on the button to doGetFreeGift. A missing view or wrong
 * type makes findRequiredView, findRequiredViewAsType or castView throw, naming the field or
 * method from the given description. unbind sets all ten fields to null, removes both listeners,
 * and throws if called a second time.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetainVipPopup_ViewBinding implements Unbinder {
  private RetainVipPopup target;

  /**
   * closeView and btnView are kept only so unbind can remove their listeners.
   */
  private View closeView;

  private View btnView;

  @UiThread
  public RetainVipPopup_ViewBinding(final RetainVipPopup target, View source) {
    this.target = target;

    View view;
    target.ctlContainer = Utils.findRequiredViewAsType(source, R.id.ctl_pop_retain_vip_content, "field 'ctlContainer'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_retain_vip_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_pop_retain_vip_time, "field 'tvTime'", TextView.class);
    target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_pop_retain_vip_img, "field 'ivGiftImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pop_retain_vip_close, "field 'ivClose' and method 'doClose'");
    target.ivClose = Utils.castView(view, R.id.iv_pop_retain_vip_close, "field 'ivClose'", ImageView.class);
    // A View holds a single OnClickListener, so this listener and the one RetainVipPopup.initViews
    // sets on ivClose replace each other, whichever is set last wins; both paths end in dismiss.
    closeView = view;
    // A close tap reaches doClose through DebouncingOnClickListener.doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClose(v);
      }
    });
    target.tvSubDesc = Utils.findRequiredViewAsType(source, R.id.tv_pop_retain_vip_sub_desc, "field 'tvSubDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_retain_vip_btn, "field 'tvBtn' and method 'doGetFreeGift'");
    target.tvBtn = Utils.castView(view, R.id.tv_pop_retain_vip_btn, "field 'tvBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doGetFreeGift(v);
      }
    });
    // progressBar, rlCount and ctCount get no click handling; they are only found and stored.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbar_pop_retain_vip, "field 'progressBar'", ProgressBar.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_pop_retain_vip_count, "field 'rlCount'", RelativeLayout.class);
    target.ctCount = Utils.findRequiredViewAsType(source, R.id.cv_pop_retain_vip_count, "field 'ctCount'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetainVipPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat call fail at the check above.
    this.target = null;

    target.ctlContainer = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivGiftImg = null;
    target.ivClose = null;
    target.tvSubDesc = null;
    target.tvBtn = null;
    target.progressBar = null;
    target.rlCount = null;
    target.ctCount = null;

    // Detaching the listeners stops the close icon and button from holding references to the
    // popup.
    closeView.setOnClickListener(null);
    closeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
