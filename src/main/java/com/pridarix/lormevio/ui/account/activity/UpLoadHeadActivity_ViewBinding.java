/*
 * Binds the upload-head screen's views into fields of UpLoadHeadActivity and later clears them.
 * Construction looks up each view by its id under a root view and stores it, cast to the expected
 * widget type, in the matching activity field. unbind drops those references and the link to the
 * activity. unbind is meant to run once per binding, after which every bound field is null.
 */
package com.pridarix.lormevio.ui.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;

import butterknife.internal.Utils;

public class UpLoadHeadActivity_ViewBinding implements Unbinder {

    /**
     * Held only between construction and unbind; a null value marks the binding as already
     * cleared.
     */
    private UpLoadHeadActivity activity;

    @UiThread
    public UpLoadHeadActivity_ViewBinding(UpLoadHeadActivity activity) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window hierarchy can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public UpLoadHeadActivity_ViewBinding(UpLoadHeadActivity activity, View source) {
        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so a layout change that drops one of these ids breaks the screen at bind
        // time rather than later.
        this.activity = activity;
        activity.tvUploadHead = Utils.findRequiredViewAsType(source, R.id.tv_upload_head, "field 'tvUploadHead'", TextView.class);
        activity.tvUploadHeadDes = Utils.findRequiredViewAsType(source, R.id.tv_upload_head_des, "field 'tvUploadHeadDes'", TextView.class);
        activity.tvUploadHeadStart = Utils.findRequiredViewAsType(source, R.id.tv_upload_head_start, "field 'tvUploadHeadStart'", TextView.class);
        activity.clUploadPic = Utils.findRequiredViewAsType(source, R.id.cl_upload_pic, "field 'clUploadPic'", ConstraintLayout.class);
        activity.icUploadHeadComplete = Utils.findRequiredViewAsType(source, R.id.ic_upload_head_complete, "field 'icUploadHeadComplete'", RoundAngleImageFourView.class);
        activity.ctUploadComplete = Utils.findRequiredViewAsType(source, R.id.ct_upload_complete, "field 'ctUploadComplete'", ConstraintLayout.class);
        activity.ctUploadHead = Utils.findRequiredViewAsType(source, R.id.ct_upload_head, "field 'ctUploadHead'", ConstraintLayout.class);
        activity.rlUploadHead = Utils.findRequiredViewAsType(source, R.id.rl_upload_head, "field 'rlUploadHead'", RelativeLayout.class);
        activity.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpLoadHeadActivity target = this.activity;
        // A second unbind call fails here instead of silently nulling fields that are already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.tvUploadHead = null;
        target.tvUploadHeadDes = null;
        target.tvUploadHeadStart = null;
        target.clUploadPic = null;
        target.icUploadHeadComplete = null;
        target.ctUploadComplete = null;
        target.ctUploadHead = null;
        target.rlUploadHead = null;
        target.point1 = null;
    }

}
