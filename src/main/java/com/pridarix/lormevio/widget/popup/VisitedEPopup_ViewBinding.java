/*
 * Binds VisitedEPopup's three text views by id and wires its clicks: the button and the content
 * area both call doResponse, and the close icon calls closeThis. Each listener is a ButterKnife
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind clears the target's view
 * fields and detaches every listener. Because target is nulled on the first call, a second unbind
 * throws IllegalStateException.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisitedEPopup_ViewBinding implements Unbinder {
  private VisitedEPopup target;

  /**
   * Kept only so unbind can detach its listener; the same view also fills target.tvBtn.
   */
  private View btnView;

  private View closeView;

  private View contentView;

  @UiThread
  public VisitedEPopup_ViewBinding(VisitedEPopup target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_pop_visited_e_num, "field 'tvNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pop_visited_e_desc, "field 'tvDesc'", TextView.class);
    View view;
    // The button view is looked up once and used both as the tvBtn field and as a doResponse click
    // target. The description string names both uses for the error a missing id raises.
    view = Utils.findRequiredView(source, R.id.tv_pop_visited_e_btn, "field 'tvBtn' and method 'doResponse'");
    target.tvBtn = Utils.castView(view, R.id.tv_pop_visited_e_btn, "field 'tvBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doResponse(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pop_visited_e_close, "method 'closeThis'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.closeThis(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_pop_visited_e_content, "method 'doResponse'");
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
    VisitedEPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvDesc = null;
    target.tvBtn = null;

    // Removing the listeners drops the references they hold to the popup through the captured
    // target.
    btnView.setOnClickListener(null);
    btnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
