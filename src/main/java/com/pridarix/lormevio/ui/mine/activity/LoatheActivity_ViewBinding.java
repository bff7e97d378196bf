/*
 * Looks up the two required views of LoatheActivity in a source view and writes them into the
 * activity's fields. unbind sets them back to null and can succeed only once.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Binds refreshLayout and recyclerView for LoatheActivity. unbind clears both.
 */
public class LoatheActivity_ViewBinding implements Unbinder {
  private LoatheActivity target;

  @UiThread
  public LoatheActivity_ViewBinding(LoatheActivity target) {
    // The window's decor view serves as the search root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoatheActivity_ViewBinding(LoatheActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_act_loathe, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_act_loathe, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoatheActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
