/*
 * Wires AuditHomeFragment's views into its fields by id with ButterKnife's Utils and routes clicks
 * on the relocation button to doRequestLocationPermiss. Each lookup in the constructor is a
 * required lookup, so a missing id or wrong view type fails while binding rather than later.
 * unbind nulls every bound field and detaches the button listener. It may run once per binding,
 * and a second call throws.
 */
package com.pridarix.lormevio.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.DiffuseView;
import com.pridarix.lormevio.widget.RotaryBall;
import com.yuyakaido.android.cardstackview.CardStackView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuditHomeFragment_ViewBinding implements Unbinder {
  private AuditHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener. The fragment's own field for this view is
   * nulled separately.
   */
  private View reloadBtnView;

  @UiThread
  public AuditHomeFragment_ViewBinding(final AuditHomeFragment target, View source) {
    this.target = target;

    View view;
    target.csvContent = Utils.findRequiredViewAsType(source, R.id.csv_fg_home_content, "field 'csvContent'", CardStackView.class);
    target.emptyRoot = Utils.findRequiredView(source, R.id.fl_item_card_error_root, "field 'emptyRoot'");
    target.ctlEmptyContainer = Utils.findRequiredViewAsType(source, R.id.ctl_item_card_container, "field 'ctlEmptyContainer'", ConstraintLayout.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_item_card_error_icon, "field 'ivEmptyImg'", ImageView.class);
    target.tvEmptyTxt = Utils.findRequiredViewAsType(source, R.id.tv_item_card_error_desc, "field 'tvEmptyTxt'", TextView.class);
    target.tvEmptyBtn = Utils.findRequiredViewAsType(source, R.id.tv_item_card_error_btn, "field 'tvEmptyBtn'", TextView.class);
    target.searchAnimView = Utils.findRequiredViewAsType(source, R.id.search_item_card_error, "field 'searchAnimView'", ConstraintLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_item_card_error_head, "field 'ivHead'", CircleImageView.class);
    target.ctlReLocRoot = Utils.findRequiredViewAsType(source, R.id.ctl_request_location_root, "field 'ctlReLocRoot'", ConstraintLayout.class);
    // One lookup serves both the field and the click handler, so the view is fetched as a plain
    // View and cast to TextView afterwards.
    view = Utils.findRequiredView(source, R.id.tv_reloca_btn, "field 'tvReloaBtn' and method 'doRequestLocationPermiss'");
    target.tvReloaBtn = Utils.castView(view, R.id.tv_reloca_btn, "field 'tvReloaBtn'", TextView.class);
    reloadBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks while an earlier click is still
    // pending, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.doRequestLocationPermiss(clicked);
      }
    });
    target.ctWide = Utils.findRequiredViewAsType(source, R.id.ct_fg_home_wide, "field 'ctWide'", ConstraintLayout.class);
    target.rotaryBall = Utils.findRequiredViewAsType(source, R.id.rb_fg_home_wide, "field 'rotaryBall'", RotaryBall.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_home_serch, "field 'waveView'", DiffuseView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditHomeFragment target = this.target;
    // After the first unbind, target is null, so any further call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that, once unbind returns, the binding no longer refers to the
    // fragment.
    this.target = null;

    target.csvContent = null;
    target.emptyRoot = null;
    target.ctlEmptyContainer = null;
    target.ivEmptyImg = null;
    target.tvEmptyTxt = null;
    target.tvEmptyBtn = null;
    target.searchAnimView = null;
    target.ivHead = null;
    target.ctlReLocRoot = null;
    target.tvReloaBtn = null;
    target.ctWide = null;
    target.rotaryBall = null;
    target.waveView = null;

    // The anonymous listener captures the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
  }
}
