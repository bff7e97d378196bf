/*
 * Connects the view fields and click callbacks of a MineFragment2 to the views inside a given root
 * view, and later disconnects them. The constructor looks up each required view by resource id,
 * casts it to the field's type and stores it into the fragment. For each clickable view it
 * installs a DebouncingOnClickListener that forwards to a fragment method, and it keeps its own
 * reference to that view. unbind must then be called once: it nulls every fragment field the
 * constructor set, removes the listeners from the held views and drops those references. A second
 * call to unbind throws. The constructor is marked to run on the UI thread.
 */
package com.pridarix.lormevio.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements the Unbinder contract, so the owner keeps the instance returned at bind time and
 * calls unbind when the fragment's views go away.
 */
public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value is what marks the bindings
   * as already cleared.
   */
  private MineFragment2 target;

  /**
   * Each View field below holds a view that received a click listener, so unbind can remove that
   * listener later; four of them (editDataView, rlDataView, parentView, serviceContainerView) have
   * no matching fragment field and are reachable only through this binding.
   */
  private View photoView;

  private View verifyContainerView;

  private View settingsContainerView;

  private View realVerifyView;

  private View visitorContainerView;

  private View wechatView;

  private View editingMaterialsView;

  private View femaleVisitorContainerView;

  private View shareView;

  private View editDataView;

  private View rlDataView;

  private View parentView;

  private View serviceContainerView;

  @UiThread
  public MineFragment2_ViewBinding(final MineFragment2 fragment, View source) {
    this.target = fragment;

    // Bind: Header/Profile
    fragment.tvFgMineVipDes = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_vip_des, "field 'tvFgMineVipDes'", TextView.class);
    fragment.tvFgMineOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_open_vip, "field 'tvFgMineOpenVip'", TextView.class);
    fragment.rlFgMineVip = Utils.findRequiredViewAsType(source, R.id.rl_fg_mine_vip, "field 'rlFgMineVip'", RelativeLayout.class);
    View civPhotoView;
    // The description names the field and both methods, so a failed lookup reports everything that
    // depended on this one view.
    civPhotoView = Utils.findRequiredView(source, R.id.civ_fg_mine_photo, "field 'civPhoto', method 'doViewBigImage', and method 'editMyInfo'");
    fragment.civPhoto = Utils.castView(civPhotoView, R.id.civ_fg_mine_photo, "field 'civPhoto'", CircleImageView.class);
    this.photoView = civPhotoView;
    // One listener serves both methods: on each accepted click doViewBigImage runs first and
    // editMyInfo second, and both get the clicked view; the debouncing base class ignores further
    // clicks until it re-enables itself on the main thread.
    civPhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.doViewBigImage(clickedView);
        fragment.editMyInfo(clickedView);
      }
    });
    fragment.civPhotoLayer = Utils.findRequiredViewAsType(source, R.id.civ_fg_mine_photo_layer, "field 'civPhotoLayer'", CircleImageView.class);
    fragment.tvPhotoLayer = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_photo_layer, "field 'tvPhotoLayer'", TextView.class);
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_name, "field 'tvName'", TextView.class);
    fragment.ivFgMineVip = Utils.findRequiredViewAsType(source, R.id.iv_fg_mine_vip, "field 'ivFgMineVip'", ImageView.class);
    fragment.tvFgMineMyhomepage = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_myhomepage, "field 'tvFgMineMyhomepage'", TextView.class);

    // Bind: Quick Actions (Medal, Gift, Wallet)
    fragment.llMedalContainer = Utils.findRequiredViewAsType(source, R.id.ctl_fg_mine_medal_container, "field 'llMedalContainer'", TextView.class);
    fragment.viewGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_fg_mine_gift_container, "field 'viewGiftContainer'", TextView.class);
    fragment.llWalletContainer = Utils.findRequiredViewAsType(source, R.id.ll_fg_mine_wallet_container, "field 'llWalletContainer'", TextView.class);

    // Bind: Quick Recommendation Card
    fragment.ivFgMineQuickBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_fg_mine_quick_bottom_bg, "field 'ivFgMineQuickBottomBg'", ImageView.class);
    fragment.ivQuickRecmAnim = Utils.findRequiredViewAsType(source, R.id.iv_fg_mine_quick_anim_img, "field 'ivQuickRecmAnim'", ImageView.class);
    fragment.tvQuickRecmPercent = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_quick_percent, "field 'tvQuickRecmPercent'", TextView.class);
    fragment.tvQuickRecmDoing = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_quick_doing, "field 'tvQuickRecmDoing'", TextView.class);
    fragment.tvQuickRecmDesc = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_quick_desc, "field 'tvQuickRecmDesc'", TextView.class);
    fragment.tvQuickRecmBtn = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_quick_btn, "field 'tvQuickRecmBtn'", TextView.class);
    fragment.cdvQuickRecm = Utils.findRequiredViewAsType(source, R.id.card_fg_mine_quick_recm, "field 'cdvQuickRecm'", CardView.class);

    // Bind: Verification & Settings
    fragment.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_verify_status, "field 'tvVerifyStatus'", TextView.class);
    fragment.tvMedalStatus = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_medal_state, "field 'tvMedalStatus'", TextView.class);
    View llVerifyView;
    // The verify container and the real-verify image further down both call doVerifyId, so that
    // method is reached from two different views and receives whichever one was clicked.
    llVerifyView = Utils.findRequiredView(source, R.id.ll_fg_mine_verify_container, "field 'llVerifyContainer' and method 'doVerifyId'");
    fragment.llVerifyContainer = Utils.castView(llVerifyView, R.id.ll_fg_mine_verify_container, "field 'llVerifyContainer'", LinearLayout.class);
    this.verifyContainerView = llVerifyView;
    llVerifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.doVerifyId(clickedView);
      }
    });
    View llSettingsView;
    // Opens settings through doViewSettings; the container is also exposed as a LinearLayout field
    // so the fragment can change it directly.
    llSettingsView = Utils.findRequiredView(source, R.id.ll_fg_mine_settings_container, "field 'llSettingsContainer' and method 'doViewSettings'");
    fragment.llSettingsContainer = Utils.castView(llSettingsView, R.id.ll_fg_mine_settings_container, "field 'llSettingsContainer'", LinearLayout.class);
    this.settingsContainerView = llSettingsView;
    llSettingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.doViewSettings(clickedView);
      }
    });

    // Bind: Refresh Layout
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_fg_mine_parent, "field 'refreshLayout'", SmartRefreshLayout.class);

    // Bind: Real Verify Status
    View ivRealVerifyView;
    // Second entry point to doVerifyId, alongside the verify container bound above.
    ivRealVerifyView = Utils.findRequiredView(source, R.id.iv_fg_mine_real_verify, "field 'ivFgMineRealVerify' and method 'doVerifyId'");
    fragment.ivFgMineRealVerify = Utils.castView(ivRealVerifyView, R.id.iv_fg_mine_real_verify, "field 'ivFgMineRealVerify'", ImageView.class);
    this.realVerifyView = ivRealVerifyView;
    ivRealVerifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.doVerifyId(clickedView);
      }
    });

    // Bind: VIP Sign & Quick Recommendation
    fragment.ivFgMineVipSign = Utils.findRequiredViewAsType(source, R.id.iv_fg_mine_vip_sign, "field 'ivFgMineVipSign'", ImageView.class);
    fragment.ivFgMineQuickFlash = Utils.findRequiredViewAsType(source, R.id.iv_fg_mine_quick_flash, "field 'ivFgMineQuickFlash'", ImageView.class);

    // Bind: Visitors
    fragment.tvFgMineVisitorNewCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_visitor_new_count, "field 'tvFgMineVisitorNewCount'", TextView.class);
    fragment.tvFgMineVisitorNewCountFemale = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_visitor_new_count_female, "field 'tvFgMineVisitorNewCountFemale'", TextView.class);
    fragment.tvFgMineVisitorCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_visitor_count, "field 'tvFgMineVisitorCount'", TextView.class);
    fragment.tvFgMineVisitorCountFemale = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_visitor_count_female, "field 'tvFgMineVisitorCountFemale'", TextView.class);
    fragment.tvCounpon = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_coupon, "field 'tvCounpon'", TextView.class);
    fragment.ivFgMineVisitorImg = Utils.findRequiredViewAsType(source, R.id.iv_fg_mine_visitor_img, "field 'ivFgMineVisitorImg'", ImageView.class);
    View flVisitorView;
    // The local is cast to ConstraintLayout for the fragment field, while the untyped View is the
    // one kept for unbind.
    flVisitorView = Utils.findRequiredView(source, R.id.ctl_fg_mine_visitor_container, "field 'ctlFgMineVisitorContainer' and method 'doViewVisitors'");
    fragment.ctlFgMineVisitorContainer = Utils.castView(flVisitorView, R.id.ctl_fg_mine_visitor_container, "field 'ctlFgMineVisitorContainer'", ConstraintLayout.class);
    this.visitorContainerView = flVisitorView;
    flVisitorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.doViewVisitors(clickedView);
      }
    });

    // Bind: WeChat
    fragment.tvFgMineWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_wechat_status, "field 'tvFgMineWechatStatus'", TextView.class);
    View llWeChatView;
    // Clicks on the WeChat row go to doMyweChat; the status text next to it is bound separately
    // just above, as a field only.
    llWeChatView = Utils.findRequiredView(source, R.id.ll_fg_mine_wechat, "field 'llFgMineWechat' and method 'doMyweChat'");
    fragment.llFgMineWechat = Utils.castView(llWeChatView, R.id.ll_fg_mine_wechat, "field 'llFgMineWechat'", LinearLayout.class);
    this.wechatView = llWeChatView;
    llWeChatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.doMyweChat(clickedView);
      }
    });

    // Bind: Red Envelope & Tip-off Flipper
    fragment.ivRabRedEnvelope = Utils.findRequiredViewAsType(source, R.id.iv_rab_red_envelope, "field 'ivRabRedEnvelope'", ImageView.class);
    // The ViewFlipper is handed to the fragment as a field only; its children and any flipping are
    // handled by the fragment.
    fragment.flipperTipOff = Utils.findRequiredViewAsType(source, R.id.flipper_fg_mine_visitor_tip_off, "field 'flipperTipOff'", ViewFlipper.class);

    // Bind: Editing Materials
    View llMineEditingMaterialsView;
    // editMyInfo is reached from five views: the avatar (after doViewBigImage), this row, and the
    // edit icon, the data row and the parent layout bound later.
    llMineEditingMaterialsView = Utils.findRequiredView(source, R.id.ll_fg_mine_editing_materials, "field 'llMineEditingMaterials' and method 'editMyInfo'");
    fragment.llMineEditingMaterials = Utils.castView(llMineEditingMaterialsView, R.id.ll_fg_mine_editing_materials, "field 'llMineEditingMaterials'", LinearLayout.class);
    this.editingMaterialsView = llMineEditingMaterialsView;
    llMineEditingMaterialsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.editMyInfo(clickedView);
      }
    });
    fragment.tvMineEditingMaterialsContent = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_editing_materials_content, "field 'tvMineEditingMaterialsContent'", TextView.class);

    // Bind: Visitors - Female
    fragment.rl_women_content = Utils.findRequiredViewAsType(source, R.id.rl_women_content, "field 'rl_women_content'", RelativeLayout.class);
    fragment.tv_women_content = Utils.findRequiredViewAsType(source, R.id.tv_women_content, "field 'tv_women_content'", TextView.class);
    View flFemaleVisitorView;
    // The female visitor container mirrors the visitor container above, but forwards to
    // doViewVisitorsFemale.
    flFemaleVisitorView = Utils.findRequiredView(source, R.id.ctl_fg_mine_visitor_container_female, "field 'ctlFgMineVisitorContainerFemale' and method 'doViewVisitorsFemale'");
    fragment.ctlFgMineVisitorContainerFemale = Utils.castView(flFemaleVisitorView, R.id.ctl_fg_mine_visitor_container_female, "field 'ctlFgMineVisitorContainerFemale'", ConstraintLayout.class);
    this.femaleVisitorContainerView = flFemaleVisitorView;
    flFemaleVisitorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.doViewVisitorsFemale(clickedView);
      }
    });

    // Bind: Share
    View llShareView;
    llShareView = Utils.findRequiredView(source, R.id.ll_fg_mine_share, "field 'll_fg_mine_share' and method 'doMyShare'");
    fragment.ll_fg_mine_share = Utils.castView(llShareView, R.id.ll_fg_mine_share, "field 'll_fg_mine_share'", LinearLayout.class);
    this.shareView = llShareView;
    // Unlike the other listeners, this one calls doMyShare with no argument, so the clicked view
    // is not passed on.
    llShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.doMyShare();
      }
    });
    fragment.tvFgMineShareStatus = Utils.findRequiredViewAsType(source, R.id.tv_fg_mine_share_status, "field 'tvFgMineShareStatus'", TextView.class);
    fragment.llAddShareCode = Utils.findRequiredViewAsType(source, R.id.ll_fg_mine_add_code, "field 'llAddShareCode'", LinearLayout.class);

    // Bind: Click Listeners
    View ivEditDataView;
    // Bound only for its click: there is no fragment field, and the local is stored solely so
    // unbind can detach the listener.
    ivEditDataView = Utils.findRequiredView(source, R.id.iv_fg_mine_edit_data, "method 'editMyInfo'");
    this.editDataView = ivEditDataView;
    ivEditDataView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.editMyInfo(clickedView);
      }
    });
    // The local shares its name with the rlDataView field, so the this-qualified assignment on the
    // next line is what stores it in the field.
    View rlDataView;
    rlDataView = Utils.findRequiredView(source, R.id.rl_data, "method 'editMyInfo'");
    this.rlDataView = rlDataView;
    rlDataView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.editMyInfo(clickedView);
      }
    });
    View clParentView;
    // Also routes to editMyInfo, so clicks on the parent layout and on the rows inside it lead to
    // the same method.
    clParentView = Utils.findRequiredView(source, R.id.cl_parent, "method 'editMyInfo'");
    this.parentView = clParentView;
    clParentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.editMyInfo(clickedView);
      }
    });
    View llServiceView;
    // The last click-only binding; doContactCustomService receives the clicked service container.
    llServiceView = Utils.findRequiredView(source, R.id.ll_fg_mine_service_container, "method 'doContactCustomService'");
    this.serviceContainerView = llServiceView;
    llServiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        fragment.doContactCustomService(clickedView);
      }
    });
  }

  /**
   * Nulls all fragment fields set by the constructor and detaches every listener; it may run only
   * once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment2 fragment = this.target;
    // A second call finds target already null and throws instead of repeating the clearing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the per-field work, so a later call fails at the check above rather
    // than clearing the same fields again.
    this.target = null;

    // Clear field references
    fragment.tvFgMineVipDes = null;
    fragment.tvFgMineOpenVip = null;
    fragment.rlFgMineVip = null;
    fragment.civPhoto = null;
    fragment.civPhotoLayer = null;
    fragment.tvPhotoLayer = null;
    fragment.tvName = null;
    fragment.ivFgMineVip = null;
    fragment.tvFgMineMyhomepage = null;
    fragment.llMedalContainer = null;
    fragment.viewGiftContainer = null;
    fragment.llWalletContainer = null;
    fragment.ivFgMineQuickBottomBg = null;
    fragment.ivQuickRecmAnim = null;
    fragment.tvQuickRecmPercent = null;
    fragment.tvQuickRecmDoing = null;
    fragment.tvQuickRecmDesc = null;
    fragment.tvQuickRecmBtn = null;
    fragment.cdvQuickRecm = null;
    fragment.tvVerifyStatus = null;
    fragment.tvMedalStatus = null;
    fragment.llVerifyContainer = null;
    fragment.llSettingsContainer = null;
    fragment.refreshLayout = null;
    fragment.ivFgMineRealVerify = null;
    fragment.ivFgMineVipSign = null;
    fragment.ivFgMineQuickFlash = null;
    fragment.tvFgMineVisitorNewCount = null;
    fragment.tvFgMineVisitorNewCountFemale = null;
    fragment.tvFgMineVisitorCount = null;
    fragment.tvFgMineVisitorCountFemale = null;
    fragment.tvCounpon = null;
    fragment.ivFgMineVisitorImg = null;
    fragment.ctlFgMineVisitorContainer = null;
    fragment.tvFgMineWechatStatus = null;
    fragment.llFgMineWechat = null;
    fragment.ivRabRedEnvelope = null;
    fragment.flipperTipOff = null;
    fragment.llMineEditingMaterials = null;
    fragment.tvMineEditingMaterialsContent = null;
    fragment.rl_women_content = null;
    fragment.tv_women_content = null;
    fragment.ctlFgMineVisitorContainerFemale = null;
    fragment.ll_fg_mine_share = null;
    fragment.tvFgMineShareStatus = null;
    fragment.llAddShareCode = null;

    // Unbind listeners
    this.photoView.setOnClickListener(null);
    // The listener is removed before the reference is dropped; each anonymous listener captures
    // the fragment, so leaving it on the view would keep the fragment reachable from that view.
    this.photoView = null;
    this.verifyContainerView.setOnClickListener(null);
    this.verifyContainerView = null;
    this.settingsContainerView.setOnClickListener(null);
    this.settingsContainerView = null;
    this.realVerifyView.setOnClickListener(null);
    this.realVerifyView = null;
    this.visitorContainerView.setOnClickListener(null);
    this.visitorContainerView = null;
    this.wechatView.setOnClickListener(null);
    this.wechatView = null;
    this.editingMaterialsView.setOnClickListener(null);
    this.editingMaterialsView = null;
    this.femaleVisitorContainerView.setOnClickListener(null);
    this.femaleVisitorContainerView = null;
    this.shareView.setOnClickListener(null);
    this.shareView = null;
    this.editDataView.setOnClickListener(null);
    this.editDataView = null;
    this.rlDataView.setOnClickListener(null);
    this.rlDataView = null;
    this.parentView.setOnClickListener(null);
    this.parentView = null;
    // All thirteen held views are handled in the same two steps, matching one to one the views
    // that received a listener in the constructor.
    this.serviceContainerView.setOnClickListener(null);
    this.serviceContainerView = null;
  }
}
