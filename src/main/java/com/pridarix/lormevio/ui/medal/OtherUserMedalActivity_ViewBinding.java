/*
 * Binds OtherUserMedalActivity's list, refresh layout, header and spacer views to ids in its
 * layout with ButterKnife, and clears them on unbind, which can run only once.
 */
package com.pridarix.lormevio.ui.medal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherUserMedalActivity_ViewBinding implements Unbinder {
  private OtherUserMedalActivity target;

  @UiThread
  public OtherUserMedalActivity_ViewBinding(OtherUserMedalActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserMedalActivity_ViewBinding(OtherUserMedalActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent, and the typed lookups also throw if the view has
    // another class. emptyView and emptyTextView are built in the activity's own code and are not
    // bound here.
    target.llHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_act_medal_header_container, "field 'llHeaderContainer'", LinearLayout.class);
    target.headerView = Utils.findRequiredView(source, R.id.view_header_comment_root, "field 'headerView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_act_medal, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_act_medal, "field 'recyclerView'", RecyclerView.class);
    target.positionView = Utils.findRequiredView(source, R.id.position_view, "field 'positionView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserMedalActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeaderContainer = null;
    target.headerView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.positionView = null;
  }
}
