/*
 * Looks up the views of BuyChatTimesPopup's layout by id, stores them in the popup's public
 * fields, and attaches click handlers for the VIP area, the buy button and the close button. Each
 * handler is a DebouncingOnClickListener that forwards to doBuyViP, doBuyVisitP or doClose. The
 * three clicked views are kept in fields so that unbind can detach their listeners after clearing
 * the popup's fields.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ShanView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyChatTimesPopup_ViewBinding implements Unbinder {
  private BuyChatTimesPopup target;

  /**
   * The clicked views are held only so that unbind can remove their listeners.
   */
  private View openVipView;

  private View buyTimesView;

  private View closeView;

  @UiThread
  public BuyChatTimesPopup_ViewBinding(final BuyChatTimesPopup target, View source) {
    this.target = target;

    View view;
    target.ctlContainer = Utils.findRequiredViewAsType(source, R.id.ctl_pop_buy_times_container, "field 'ctlContainer'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_popup_buy_times_head, "field 'banner'", ImageView.class);
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_top_popup_buy_times_lefthead, "field 'ivLeftHead'", CircleImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_top_popup_buy_times_righthead, "field 'ivRightHead'", CircleImageView.class);
    // The VIP area is looked up once and then cast, so one view serves both the ctOpenVip field
    // and the click handler; castView throws if it is not a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.ct_pop_buy_times_open_vip, "field 'ctOpenVip' and method 'doBuyViP'");
    target.ctOpenVip = Utils.castView(view, R.id.ct_pop_buy_times_open_vip, "field 'ctOpenVip'", ConstraintLayout.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBuyViP();
      }
    });
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_pop_buy_times_open_vip, "field 'tvOpenVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_buy_times_btn, "field 'btnBuyTimes' and method 'doBuyVisitP'");
    target.btnBuyTimes = Utils.castView(view, R.id.tv_pop_buy_times_btn, "field 'btnBuyTimes'", ShanView.class);
    buyTimesView = view;
    // Rapid repeat taps on the buy button are debounced before they reach doBuyVisitP.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBuyVisitP();
      }
    });
    target.rlvProducts = Utils.findRequiredViewAsType(source, R.id.rlv_pop_buy_times, "field 'rlvProducts'", RecyclerView.class);
    target.tvOpenVipDes = Utils.findRequiredViewAsType(source, R.id.tv_pop_buy_times_open_vip_des, "field 'tvOpenVipDes'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_popup_buy_times_title, "field 'tvTitle'", TextView.class);
    target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_popup_buy_times_title_des, "field 'tvTitleDes'", TextView.class);
    // The close button is only a click target, so it is looked up without being stored in any
    // popup field.
    view = Utils.findRequiredView(source, R.id.btn_buy_vip_cancle, "method 'doClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyChatTimesPopup target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlContainer = null;
    target.banner = null;
    target.ivLeftHead = null;
    target.ivRightHead = null;
    target.ctOpenVip = null;
    target.tvOpenVip = null;
    target.btnBuyTimes = null;
    target.rlvProducts = null;
    target.tvOpenVipDes = null;
    target.tvTitle = null;
    target.tvTitleDes = null;

    // Removing the listeners keeps the views from calling back into the popup after it has been
    // unbound.
    openVipView.setOnClickListener(null);
    openVipView = null;
    buyTimesView.setOnClickListener(null);
    buyTimesView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
