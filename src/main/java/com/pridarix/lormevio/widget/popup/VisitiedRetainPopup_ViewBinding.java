/*
 * Binds VisitiedRetainPopup's title, list, description, button and close icon by id. Clicks on the
 * button and the content area go to doGetFreeGift through ButterKnife's DebouncingOnClickListener,
 * which ignores rapid repeat clicks. The close icon is bound as a field only and gets no listener
 * here. unbind nulls all five fields and removes both listeners, and it throws
 * IllegalStateException if called again after the target has been cleared.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisitiedRetainPopup_ViewBinding implements Unbinder {
  private VisitiedRetainPopup target;

  /**
   * Only the two clickable views are kept, since they are the only ones unbind must detach.
   */
  private View btnView;

  private View contentView;

  @UiThread
  public VisitiedRetainPopup_ViewBinding(VisitiedRetainPopup target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_retain_visity_title, "field 'tvTitle'", TextView.class);
    target.rvRetain = Utils.findRequiredViewAsType(source, R.id.rv_pop_retain_visity, "field 'rvRetain'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pop_retain_visity_des, "field 'tvDesc'", TextView.class);
    View view;
    // One lookup serves both as tvBtn and as a doGetFreeGift click target. The string names both
    // uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_pop_retain_visity_btn, "field 'tvBtn' and method 'doGetFreeGift'");
    target.tvBtn = Utils.castView(view, R.id.tv_pop_retain_visity_btn, "field 'tvBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doGetFreeGift(view);
      }
    });
    // Bound with findRequiredViewAsType, so a missing close icon raises an error during binding
    // even though no click is attached to it.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_pop_retain_visity_close, "field 'ivClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ctl_pop_retain_visity_content, "method 'doGetFreeGift'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doGetFreeGift(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitiedRetainPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRetain = null;
    target.tvDesc = null;
    target.tvBtn = null;
    target.ivClose = null;

    btnView.setOnClickListener(null);
    btnView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
