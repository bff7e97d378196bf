/*
 * Connects SendGiftPopup to its inflated layout. The constructor finds each view by id in the
 * source view, stores it in the popup's matching field, and wires the deposit and send views to
 * doDepositCoins and sendGift. unbind reverses this by clearing the fields and both click
 * listeners, and it may be called only once.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendGiftPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private SendGiftPopup target;

  /**
   * The deposit and send views are kept only so that unbind can remove their click listeners.
   */
  private View depositView;

  private View sendView;

  @UiThread
  public SendGiftPopup_ViewBinding(final SendGiftPopup target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an IllegalStateException naming the field when the id is missing from
    // the layout or has the wrong type.
    target.rlGify = Utils.findRequiredViewAsType(source, R.id.rv_pop_send_gift, "field 'rlGify'", RecyclerView.class);
    target.tvPopGiftRemain = Utils.findRequiredViewAsType(source, R.id.tv_pop_send_gift_remain, "field 'tvPopGiftRemain'", TextView.class);
    // Fetched as a plain View with the optional lookup and then cast to TextView for the field.
    // The plain View is the one that receives the click listener.
    view = Utils.findOptionalViewAsType(source, R.id.tv_pop_send_gift_deposit, "field 'tvPopGiftDeposit' and method 'doDepositCoins'", View.class);
    target.tvPopGiftDeposit = Utils.castView(view, R.id.tv_pop_send_gift_deposit, "field 'tvPopGiftDeposit'", TextView.class);
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDepositCoins(p0);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.tv_pop_send_gift_send, "field 'tvPopGiftSend' and method 'sendGift'", View.class);
    target.tvPopGiftSend = Utils.castView(view, R.id.tv_pop_send_gift_send, "field 'tvPopGiftSend'", TextView.class);
    sendView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not post the gift
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGift(p0);
      }
    });
    target.ctlPopGiftContentRoot = Utils.findRequiredViewAsType(source, R.id.ctl_pop_send_gift_content_root, "field 'ctlPopGiftContentRoot'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbar_pop_send_gift_loading, "field 'progressBar'", ProgressBar.class);
    target.llIndicatorRoot = Utils.findRequiredViewAsType(source, R.id.ll_pop_send_gift_indicator_container, "field 'llIndicatorRoot'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_pop_send_gift_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pop_send_gift_name, "field 'tvName'", TextView.class);
    target.tvCurrentCoin = Utils.findRequiredViewAsType(source, R.id.tv_pop_send_gift_current_coin, "field 'tvCurrentCoin'", TextView.class);
    target.tvSendSucess = Utils.findRequiredViewAsType(source, R.id.tv_pop_send_gift_success, "field 'tvSendSucess'", TextView.class);
    target.tvSendSucessBtn = Utils.findRequiredViewAsType(source, R.id.tv_pop_send_gift_success_btn, "field 'tvSendSucessBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGiftPopup target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGify = null;
    target.tvPopGiftRemain = null;
    target.tvPopGiftDeposit = null;
    target.tvPopGiftSend = null;
    target.ctlPopGiftContentRoot = null;
    target.progressBar = null;
    target.llIndicatorRoot = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCurrentCoin = null;
    target.tvSendSucess = null;
    target.tvSendSucessBtn = null;

    // Removing the listeners stops the views from calling back into the popup after unbind.
    depositView.setOnClickListener(null);
    depositView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
