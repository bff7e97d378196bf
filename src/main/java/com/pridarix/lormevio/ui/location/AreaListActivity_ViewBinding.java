/*
 * Fills AreaListActivity's title bar and list fields by resource id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * fails when a view is missing or has the wrong type.
 */
package com.pridarix.lormevio.ui.location;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class AreaListActivity_ViewBinding implements Unbinder {
    private AreaListActivity activity;

    @UiThread
    public AreaListActivity_ViewBinding(AreaListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AreaListActivity_ViewBinding(AreaListActivity activity, View view) {
        this.activity = activity;

        activity.titleBar = Utils.findRequiredViewAsType(view, R.id.tb_act_area_list_top, "field 'titleBar'", TitleBar.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rlv_area_list_content, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaListActivity activity = this.activity;
        // A second unbind finds the reference already null and throws, so unbind may run only once
        // per binding.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.titleBar = null;
        activity.mRecyclerView = null;
    }
}
