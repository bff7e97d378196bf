/*
 * Binds HomeFragment's fields to the views of its layout by id and makes the relocation button
 * call doRequestLocationPermiss on click. The constructor looks up every view as required, and a
 * missing or mistyped id stops binding with an exception. The button view is kept so that unbind
 * can detach its listener after nulling all fields. unbind can succeed only once.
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

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Only unbind uses this, to clear the click listener on the same view that tvReloaBtn points to.
   */
  private View reloadBtnView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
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
    // A single lookup feeds both the field and the listener, so the result is kept as a View and
    // cast in the next step.
    view = Utils.findRequiredView(source, R.id.tv_reloca_btn, "field 'tvReloaBtn' and method 'doRequestLocationPermiss'");
    target.tvReloaBtn = Utils.castView(view, R.id.tv_reloca_btn, "field 'tvReloaBtn'", TextView.class);
    reloadBtnView = view;
    // Debouncing means that a second tap landing before the first click has been dispatched is
    // dropped.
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
    HomeFragment target = this.target;
    // Guards against double unbinding, which is detected by target already being null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding drops its reference to the fragment before the fields are
    // cleared.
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

    // Detaching the listener releases the fragment reference captured by the anonymous click
    // handler.
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
  }
}
