/*
 * Connects ChatLeftTimesPopup to its inflated layout: the constructor looks up each annotated view
 * by id, stores it in the popup's public fields and attaches debouncing click listeners that call
 * doClose and doBuyVisitP. unbind reverses this by nulling every field and listener, and may run
 * only once.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatLeftTimesPopup_ViewBinding implements Unbinder {
  private ChatLeftTimesPopup target;

  /**
   * Kept so unbind can remove the listeners; the main button itself is not assigned to any popup
   * field.
   */
  private View viewCancel;

  private View viewUseNow;

  @UiThread
  public ChatLeftTimesPopup_ViewBinding(final ChatLeftTimesPopup target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, if the id is missing from the layout or
    // has another view type.
    target.ctlContainer = Utils.findRequiredViewAsType(source, R.id.ctl_pop_left_times_container, "field 'ctlContainer'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_popup_left_times_head, "field 'banner'", ImageView.class);
    target.llCheckContainer = Utils.findRequiredViewAsType(source, R.id.ll_left_times_container, "field 'llCheckContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_left_times_title, "field 'tvTitle'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_left_times_img, "field 'ivChecked'", ImageView.class);
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_top_popup_left_times_lefthead, "field 'ivLeftHead'", CircleImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_top_popup_left_times_righthead, "field 'ivRightHead'", CircleImageView.class);
    target.tvCheckedDes = Utils.findRequiredViewAsType(source, R.id.tv_left_times_desc, "field 'tvCheckedDes'", TextView.class);
    target.tvUseNow = Utils.findRequiredViewAsType(source, R.id.tv_pop_left_times_use_now, "field 'tvUseNow'", TextView.class);
    target.tvUseNowDes = Utils.findRequiredViewAsType(source, R.id.tv_pop_left_times_use_now_des, "field 'tvUseNowDes'", TextView.class);
    // The cancel view serves both as tvCancleBtn and as the doClose trigger, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_pop_left_times_cancle, "field 'tvCancleBtn' and method 'doClose'");
    target.tvCancleBtn = Utils.castView(view, R.id.tv_pop_left_times_cancle, "field 'tvCancleBtn'", TextView.class);
    viewCancel = view;
    // The debouncing listener keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_pop_left_times_btn, "method 'doBuyVisitP'");
    viewUseNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doBuyVisitP();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLeftTimesPopup target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlContainer = null;
    target.banner = null;
    target.llCheckContainer = null;
    target.tvTitle = null;
    target.ivChecked = null;
    target.ivLeftHead = null;
    target.ivRightHead = null;
    target.tvCheckedDes = null;
    target.tvUseNow = null;
    target.tvUseNowDes = null;
    target.tvCancleBtn = null;

    // Listeners are detached from the stored views so those views no longer hold a reference to
    // the popup.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewUseNow.setOnClickListener(null);
    viewUseNow = null;
  }
}
