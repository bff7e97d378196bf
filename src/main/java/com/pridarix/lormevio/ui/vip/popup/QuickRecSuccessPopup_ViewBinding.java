/*
 * Binding that looks up each @BindView id in the inflated popup view, checks the view's type and
 * assigns it to the popup's public field. unbind clears every field and the stored target.
 * ButterKnife.bind in onCreateContentView creates this class, so its ids and the layout must match
 * or construction throws.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;

import butterknife.internal.Utils;

public class QuickRecSuccessPopup_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private QuickRecSuccessPopup target;

  @UiThread
  public QuickRecSuccessPopup_ViewBinding(QuickRecSuccessPopup target, View source) {
    this.target = target;

    // Declared as a plain View, so no type check is needed.
    target.viewPqrsHLine = Utils.findRequiredView(source, R.id.view_pqrs_h_line, "field 'viewPqrsHLine'");
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view is of another class.
    target.flowQprsData = Utils.findRequiredViewAsType(source, R.id.flow_qprs_data, "field 'flowQprsData'", CustomTagFlowLayout.class);
    target.ivFgHomeQuickBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_fg_home_quick_bottom_bg, "field 'ivFgHomeQuickBottomBg'", ImageView.class);
    target.ivFgHomeQuickAnimImg = Utils.findRequiredViewAsType(source, R.id.iv_fg_home_quick_anim_img, "field 'ivFgHomeQuickAnimImg'", ImageView.class);
    target.ivFgMineQuickFlash = Utils.findRequiredViewAsType(source, R.id.iv_fg_mine_quick_flash, "field 'ivFgMineQuickFlash'", ImageView.class);
    target.ivFgHomeQuickSuperRecommend = Utils.findRequiredViewAsType(source, R.id.iv_fg_home_quick_super_recommend, "field 'ivFgHomeQuickSuperRecommend'", ImageView.class);
    target.ivFgHomeCardQuickRec = Utils.findRequiredViewAsType(source, R.id.iv_fg_home_card_quick_rec, "field 'ivFgHomeCardQuickRec'", ConstraintLayout.class);
    target.cardPopQuickSuccess = Utils.findRequiredViewAsType(source, R.id.card_pop_quick_success, "field 'cardPopQuickSuccess'", CardView.class);
    target.tvPopQuickBtn = Utils.findRequiredViewAsType(source, R.id.tv_pop_quick_btn, "field 'tvPopQuickBtn'", TextView.class);
    target.tvSelectedSuccess = Utils.findRequiredViewAsType(source, R.id.tv_pop_quick_success, "field 'tvSelectedSuccess'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_pqrs_user_avatar, "field 'ivAvatar'", RoundAngleImageFourView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_pqrs_user_name, "field 'tvUserName'", TextView.class);
    target.ivRealAuth = Utils.findRequiredViewAsType(source, R.id.iv_pqrs_video_auth, "field 'ivRealAuth'", ImageView.class);
    target.ivVipAuth = Utils.findRequiredViewAsType(source, R.id.iv_pqrs_vip_auth, "field 'ivVipAuth'", ImageView.class);
    target.ctContainer = Utils.findRequiredViewAsType(source, R.id.ct_pop_quick_container, "field 'ctContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickRecSuccessPopup target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to the inflated views.
    target.viewPqrsHLine = null;
    target.flowQprsData = null;
    target.ivFgHomeQuickBottomBg = null;
    target.ivFgHomeQuickAnimImg = null;
    target.ivFgMineQuickFlash = null;
    target.ivFgHomeQuickSuperRecommend = null;
    target.ivFgHomeCardQuickRec = null;
    target.cardPopQuickSuccess = null;
    target.tvPopQuickBtn = null;
    target.tvSelectedSuccess = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.ivRealAuth = null;
    target.ivVipAuth = null;
    target.ctContainer = null;
  }
}
