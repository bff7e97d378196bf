/*
 * Binds the seven views of a CheckWeChatPop layout to its public fields and clears them on unbind.
 * No click listeners are attached here, since CheckWeChatPop sets them in bindModel and
 * showSimple.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageView;

import butterknife.internal.Utils;

public class CheckWeChatPop_ViewBinding implements Unbinder {
  private CheckWeChatPop target;

  @UiThread
  public CheckWeChatPop_ViewBinding(CheckWeChatPop target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the field's type,
    // so the popup never gets a null or mistyped view.
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_pop_check_wechat, "field 'ivWechat'", RoundAngleImageView.class);
    target.tvWechatTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_check_wechat_title, "field 'tvWechatTitle'", TextView.class);
    target.tvWechatDes = Utils.findRequiredViewAsType(source, R.id.tv_pop_check_wechat_des, "field 'tvWechatDes'", TextView.class);
    // btnWechat is bound as a Button while the close control is a plain TextView; bindModel sets
    // text on both.
    target.btnWechat = Utils.findRequiredViewAsType(source, R.id.btn_pop_check_wechat, "field 'btnWechat'", Button.class);
    target.btnWechatClose = Utils.findRequiredViewAsType(source, R.id.btn_pop_check_wechat_close, "field 'btnWechatClose'", TextView.class);
    target.llSelected = Utils.findRequiredViewAsType(source, R.id.ll_pop_check_wechat_select, "field 'llSelected'", LinearLayout.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_pop_check_wechat_select_img, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckWeChatPop target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWechat = null;
    target.tvWechatTitle = null;
    target.tvWechatDes = null;
    target.btnWechat = null;
    target.btnWechatClose = null;
    target.llSelected = null;
    target.ivSelected = null;
  }
}
