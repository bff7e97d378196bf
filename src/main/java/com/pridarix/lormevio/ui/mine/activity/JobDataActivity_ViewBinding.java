/*
 * Binds the job picker's position view and its two list views into the activity's fields, and
 * unbind clears them again. No listeners are attached here; JobDataActivity sets its own item
 * clicks.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class JobDataActivity_ViewBinding implements Unbinder {

    private JobDataActivity target;

    @UiThread
    public JobDataActivity_ViewBinding(JobDataActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public JobDataActivity_ViewBinding(JobDataActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the view is missing from the layout.
        target.positionView = Utils.findRequiredView(source, R.id.position_view, "field 'positionView'");
        target.lv_name = Utils.findRequiredViewAsType(source, R.id.lv_name, "field 'lv_name'", ListView.class);
        target.lv_name_two = Utils.findRequiredViewAsType(source, R.id.lv_name_two, "field 'lv_name_two'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobDataActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.positionView = null;
        target.lv_name = null;
        target.lv_name_two = null;
    }
}
