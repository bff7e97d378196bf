/*
 * Connects ChatLeftTimesOutPopup to its inflated layout. The constructor looks up each annotated
 * view in the source view and assigns it to the popup's field. It also wires the cancel text to
 * doClose and the buy button to doBuyVisitP. Those two clicked views are kept so that unbind can
 * remove their listeners. unbind may run only once, and it clears the target reference, every
 * bound field and both listeners.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridarix.lormevio.R;

public class ChatLeftTimesOutPopup_ViewBinding implements Unbinder {
  private ChatLeftTimesOutPopup target;

  private View cancelButtonView;

  private View buyButtonView;

  @UiThread
  public ChatLeftTimesOutPopup_ViewBinding(final ChatLeftTimesOutPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.ctlContainer = Utils.findRequiredViewAsType(source, R.id.ctl_pop_left_times_container, "field 'ctlContainer'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_popup_left_times_head, "field 'banner'", ImageView.class);
    target.llCheckContainer = Utils.findRequiredViewAsType(source, R.id.ll_left_times_container, "field 'llCheckContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_left_times_title, "field 'tvTitle'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_left_times_img, "field 'ivChecked'", ImageView.class);
    target.tvCheckedDes = Utils.findRequiredViewAsType(source, R.id.tv_left_times_desc, "field 'tvCheckedDes'", TextView.class);
    target.tvUseNow = Utils.findRequiredViewAsType(source, R.id.tv_pop_left_times_use_now, "field 'tvUseNow'", TextView.class);
    target.tvUseNowDes = Utils.findRequiredViewAsType(source, R.id.tv_pop_left_times_use_now_des, "field 'tvUseNowDes'", TextView.class);
    // The cancel view is both the tvCancleBtn field and the doClose trigger, so it is looked up
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_pop_left_times_cancle, "field 'tvCancleBtn' and method 'doClose'");
    target.tvCancleBtn = Utils.castView(view, R.id.tv_pop_left_times_cancle, "field 'tvCancleBtn'", TextView.class);
    cancelButtonView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // calls doClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
    // The buy button has no field on the popup; it is kept here only so that unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.ct_pop_left_times_btn, "method 'doBuyVisitP'");
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBuyVisitP();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLeftTimesOutPopup target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlContainer = null;
    target.banner = null;
    target.llCheckContainer = null;
    target.tvTitle = null;
    target.ivChecked = null;
    target.tvCheckedDes = null;
    target.tvUseNow = null;
    target.tvUseNowDes = null;
    target.tvCancleBtn = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which refer
    // back to the popup.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
