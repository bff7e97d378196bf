/*
 * Fills the three @BindView fields of SystemNotifyActivity with views looked up by id under a root
 * view, and sets them back to null on unbind.
 */
package com.pridarix.lormevio.ui.chats.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class SystemNotifyActivity_ViewBinding implements Unbinder {
  private SystemNotifyActivity target;

  @UiThread
  public SystemNotifyActivity_ViewBinding(SystemNotifyActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotifyActivity_ViewBinding(SystemNotifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when a view is missing or has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_act_system_notify, "field 'recyclerView'", RecyclerView.class);
    target.ctl_empty_layout_root = Utils.findRequiredViewAsType(source, R.id.ctl_empty_layout_root, "field 'ctl_empty_layout_root'", ConstraintLayout.class);
    target.iv_empty_image = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'iv_empty_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ctl_empty_layout_root = null;
    target.iv_empty_image = null;
  }
}
