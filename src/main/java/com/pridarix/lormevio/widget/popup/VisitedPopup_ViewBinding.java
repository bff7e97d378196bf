/*
 * Wires VisitedPopup to its layout by id. ivImg and tvDesc are found and typed, and the button
 * view becomes tvBtn. Clicks on the button and the content area go to doResponse, while the close
 * icon goes to closeThis. All three listeners are DebouncingOnClickListener instances, so rapid
 * repeat clicks are ignored. unbind nulls the three view fields on the target and removes each
 * listener; because target is cleared first, a second unbind throws IllegalStateException.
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

public class VisitedPopup_ViewBinding implements Unbinder {
  private VisitedPopup target;

  /**
   * btnView, closeView and contentView are held only so unbind can remove their listeners.
   */
  private View btnView;

  private View closeView;

  private View contentView;

  @UiThread
  public VisitedPopup_ViewBinding(VisitedPopup target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_pop_visited_title, "field 'ivImg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pop_visited_desc, "field 'tvDesc'", TextView.class);
    View view;
    // Found as a plain View first, so one lookup serves both the tvBtn field and the doResponse
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_pop_visited_btn, "field 'tvBtn' and method 'doResponse'");
    target.tvBtn = Utils.castView(view, R.id.tv_pop_visited_btn, "field 'tvBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doResponse(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pop_visited_close, "method 'closeThis'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.closeThis(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_pop_visited_content, "method 'doResponse'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doResponse(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitedPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvDesc = null;
    target.tvBtn = null;

    // Clearing each listener drops the reference it holds to the popup through the captured
    // target.
    btnView.setOnClickListener(null);
    btnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
