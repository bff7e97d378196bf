/*
 * Connects a BoostSelectPopup to its inflated layout. The constructor looks up every view by id
 * and stores it in the popup's public fields. It also attaches debounced click handlers that
 * forward the ten word slots to doSelectRecReason and the main button to doQuickRecommend.
 * unbind() clears the popup's fields and those listeners, and may run only once per binding.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the popup's fields and click handlers to the inflated layout. Each view that gets a
 * listener is also kept here so that unbind() can detach it.
 */
public class BoostSelectPopup_ViewBinding implements Unbinder {
  /**
   * The popup being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private BoostSelectPopup target;

  /**
   * Views that received a listener, kept so unbind() can remove it; tvDes, ctlWords and tvCancle
   * get no listener and are not kept.
   */
  private View reasonCenterView;

  private View reason002View;

  private View reason003View;

  private View reason004View;

  private View reason005View;

  private View reason006View;

  private View reason007View;

  private View reason008View;

  private View reason009View;

  private View reason0010View;

  private View btnView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type throws at once, and the
   * given description names the field and method in the message.
   */
  @UiThread
  public BoostSelectPopup_ViewBinding(BoostSelectPopup target, View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_pop_boost_select_des, "field 'tvDes'", TextView.class);
    target.ctlWords = Utils.findRequiredViewAsType(source, R.id.ctl_pop_boost_select_words, "field 'ctlWords'", ConstraintLayout.class);
    // Each clickable slot goes through the same steps: find the view, cast it into the field,
    // remember it for unbind(), and attach a listener that passes the clicked view on. Because the
    // clicked view is passed, doSelectRecReason can read that slot's tag.
    View view = Utils.findRequiredView(source, R.id.tv_rec_reason_center, "field 'tvReasonCenter' and method 'doSelectRecReason'");
    target.tvReasonCenter = Utils.castView(view, R.id.tv_rec_reason_center, "field 'tvReasonCenter'", TextView.class);
    this.reasonCenterView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a callback
    // posted to the main thread enables them again, so a quick double tap does not toggle a word
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_reason_002, "field 'tvReason002' and method 'doSelectRecReason'");
    target.tvReason002 = Utils.castView(view, R.id.tv_rec_reason_002, "field 'tvReason002'", TextView.class);
    this.reason002View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_reason_003, "field 'tvReason003' and method 'doSelectRecReason'");
    target.tvReason003 = Utils.castView(view, R.id.tv_rec_reason_003, "field 'tvReason003'", TextView.class);
    this.reason003View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_reason_004, "field 'tvReason004' and method 'doSelectRecReason'");
    target.tvReason004 = Utils.castView(view, R.id.tv_rec_reason_004, "field 'tvReason004'", TextView.class);
    this.reason004View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_reason_005, "field 'tvReason005' and method 'doSelectRecReason'");
    target.tvReason005 = Utils.castView(view, R.id.tv_rec_reason_005, "field 'tvReason005'", TextView.class);
    this.reason005View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_reason_006, "field 'tvReason006' and method 'doSelectRecReason'");
    target.tvReason006 = Utils.castView(view, R.id.tv_rec_reason_006, "field 'tvReason006'", TextView.class);
    this.reason006View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_reason_007, "field 'tvReason007' and method 'doSelectRecReason'");
    target.tvReason007 = Utils.castView(view, R.id.tv_rec_reason_007, "field 'tvReason007'", TextView.class);
    this.reason007View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_reason_008, "field 'tvReason008' and method 'doSelectRecReason'");
    target.tvReason008 = Utils.castView(view, R.id.tv_rec_reason_008, "field 'tvReason008'", TextView.class);
    this.reason008View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_reason_009, "field 'tvReason009' and method 'doSelectRecReason'");
    target.tvReason009 = Utils.castView(view, R.id.tv_rec_reason_009, "field 'tvReason009'", TextView.class);
    this.reason009View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_reason_0010, "field 'tvReason0010' and method 'doSelectRecReason'");
    target.tvReason0010 = Utils.castView(view, R.id.tv_rec_reason_0010, "field 'tvReason0010'", TextView.class);
    this.reason0010View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectRecReason(p0);
      }
    });
    // The main button goes to doQuickRecommend with the same debouncing, so a quick double tap
    // does not send the save request twice.
    view = Utils.findRequiredView(source, R.id.tv_pop_boost_select_btn, "field 'tvBtn' and method 'doQuickRecommend'");
    target.tvBtn = Utils.castView(view, R.id.tv_pop_boost_select_btn, "field 'tvBtn'", TextView.class);
    this.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doQuickRecommend(p0);
      }
    });
    // The cancel view is only stored here; its listener is set by the popup's constructor.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_pop_boost_select_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostSelectPopup target = this.target;
    // A second call finds target already null and throws instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above, even though the
    // local copy is still used below.
    this.target = null;

    // After this the popup's view fields are null, so popup code that reads them must not run once
    // unbound.
    target.tvDes = null;
    target.ctlWords = null;
    target.tvReasonCenter = null;
    target.tvReason002 = null;
    target.tvReason003 = null;
    target.tvReason004 = null;
    target.tvReason005 = null;
    target.tvReason006 = null;
    target.tvReason007 = null;
    target.tvReason008 = null;
    target.tvReason009 = null;
    target.tvReason0010 = null;
    target.tvBtn = null;
    target.tvCancle = null;

    // Removing each listener drops the anonymous listener instance, which holds a reference to the
    // popup.
    reasonCenterView.setOnClickListener(null);
    reasonCenterView = null;
    reason002View.setOnClickListener(null);
    reason002View = null;
    reason003View.setOnClickListener(null);
    reason003View = null;
    reason004View.setOnClickListener(null);
    reason004View = null;
    reason005View.setOnClickListener(null);
    reason005View = null;
    reason006View.setOnClickListener(null);
    reason006View = null;
    reason007View.setOnClickListener(null);
    reason007View = null;
    reason008View.setOnClickListener(null);
    reason008View = null;
    reason009View.setOnClickListener(null);
    reason009View = null;
    reason0010View.setOnClickListener(null);
    reason0010View = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
