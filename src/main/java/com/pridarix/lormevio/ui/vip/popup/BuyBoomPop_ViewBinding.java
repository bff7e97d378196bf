/*
 * Looks up the five views of BuyBoomPop's layout by id, stores them in the popup's public fields,
 * and clears them again on unbind. findRequiredViewAsType throws when a view is missing or has
 * another type, and the quoted field name appears in that error message.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.ShanView;

import butterknife.internal.Utils;

public class BuyBoomPop_ViewBinding implements Unbinder {
  private BuyBoomPop target;

  @UiThread
  public BuyBoomPop_ViewBinding(BuyBoomPop target, View source) {
    this.target = target;

    target.tvTiele = Utils.findRequiredViewAsType(source, R.id.tv_pop_buy_boom_title, "field 'tvTiele'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_buy_boom_content, "field 'tvContent'", TextView.class);
    target.btnBuyBoom = Utils.findRequiredViewAsType(source, R.id.btn_pop_buy_boom, "field 'btnBuyBoom'", ShanView.class);
    target.tvBtnSub = Utils.findRequiredViewAsType(source, R.id.tv_pop_buy_boom_sub, "field 'tvBtnSub'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_pop_buy_boom, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyBoomPop target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiele = null;
    target.tvContent = null;
    target.btnBuyBoom = null;
    target.tvBtnSub = null;
    target.ivTop = null;
  }
}
