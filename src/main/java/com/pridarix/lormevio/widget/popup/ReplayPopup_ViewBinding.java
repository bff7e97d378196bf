/*
 * Finds ReplayPopup's views by id, stores them in its public fields and routes taps to its
 * handlers; unbind undoes this once. findRequiredView and findRequiredViewAsType throw when an id
 * is missing or the view has the wrong type, naming the field or method from the given
 * description. The close icon goes to closeThis, while the button and the content area both go to
 * doResponse, each through a DebouncingOnClickListener that drops rapid repeat taps.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReplayPopup_ViewBinding implements Unbinder {
  private ReplayPopup target;

  /**
   * closeView, btnView and contentView keep the tapped views only so unbind can remove their
   * listeners.
   */
  private View closeView;

  private View btnView;

  private View contentView;

  @UiThread
  public ReplayPopup_ViewBinding(final ReplayPopup target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_pop_replay_title, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pop_replay_close, "field 'ivClose' and method 'closeThis'");
    target.ivClose = Utils.castView(view, R.id.iv_pop_replay_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // A close tap reaches closeThis through DebouncingOnClickListener.doClick, not a plain
    // OnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeThis(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pop_replay_desc, "field 'tvDesc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_replay_btn, "field 'tvBtn' and method 'doResponse'");
    target.tvBtn = Utils.castView(view, R.id.tv_pop_replay_btn, "field 'tvBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doResponse(v);
      }
    });
    // The content area has no field on the popup; only its tap is bound.
    view = Utils.findRequiredView(source, R.id.ct_pop_replay_content, "method 'doResponse'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doResponse(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayPopup target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivClose = null;
    target.tvDesc = null;
    target.tvBtn = null;

    // Removing the listeners stops the views from holding references to the popup.
    closeView.setOnClickListener(null);
    closeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
