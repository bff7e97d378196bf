/*
 * Connects ShockPop to its inflated layout. The constructor finds each view by id, fills the
 * popup's fields, and routes clicks on the close image and the button to doClose and doGetFreeGift
 * through debouncing listeners. unbind clears the fields and both listeners, and it may run only
 * once.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShockPop_ViewBinding implements Unbinder {
  private ShockPop target;

  /**
   * The close and button views are kept only so that unbind can remove their listeners.
   */
  private View closeView;

  private View btnView;

  @UiThread
  public ShockPop_ViewBinding(final ShockPop target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and cast to ImageView for ivClose; the plain View carries the
    // click listener.
    view = Utils.findOptionalViewAsType(source, R.id.iv_pop_shock_close, "field 'ivClose' and method 'doClose'", View.class);
    target.ivClose = Utils.castView(view, R.id.iv_pop_shock_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose(p0);
      }
    });
    // Required lookups throw an IllegalStateException naming the field if the id is missing or the
    // view has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_pop_shock_head, "field 'ivHead'", CircleImageView.class);
    target.waveHead = Utils.findRequiredViewAsType(source, R.id.wave_pop_shock_head, "field 'waveHead'", WaveView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_shock_content, "field 'tvContent'", TextView.class);
    view = Utils.findOptionalViewAsType(source, R.id.tv_pop_shock_btn, "field 'tvBtn' and method 'doGetFreeGift'", View.class);
    target.tvBtn = Utils.castView(view, R.id.tv_pop_shock_btn, "field 'tvBtn'", TextView.class);
    btnView = view;
    // Debouncing filters rapid repeat taps, so a double tap does not run doGetFreeGift twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetFreeGift(p0);
      }
    });
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.ctl_pop_shock_content, "field 'ctlContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShockPop target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivHead = null;
    target.waveHead = null;
    target.tvContent = null;
    target.tvBtn = null;
    target.ctlContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
