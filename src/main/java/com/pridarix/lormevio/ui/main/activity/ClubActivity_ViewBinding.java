/*
 * Binds the seven view fields of ClubActivity to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the other searches
 * any given root. Butter Knife's findRequiredViewAsType throws when a view is missing or has the
 * wrong type, so a layout that drops one of these ids fails at binding time.
 */
package com.pridarix.lormevio.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.hol666.lib.hmviews.ViewSwitcherEx;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.views.ScrollingDigitalAnimation;

import org.libpag.PAGView;

public class ClubActivity_ViewBinding implements Unbinder {
    private ClubActivity target;

    @UiThread
    public ClubActivity_ViewBinding(ClubActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClubActivity_ViewBinding(ClubActivity target, View source) {
        this.target = target;

        // The quoted field names are used only in the error message raised when a lookup fails.
        target.iv_dismissBtn = Utils.findRequiredViewAsType(source, R.id.iv_dismissBtn, "field 'iv_dismissBtn'", ImageView.class);
        target.iv_imgView = Utils.findRequiredViewAsType(source, R.id.iv_imgView, "field 'iv_imgView'", ImageView.class);
        target.pagView = Utils.findRequiredViewAsType(source, R.id.pagView, "field 'pagView'", PAGView.class);
        target.vse_viewSwitcherEx = Utils.findRequiredViewAsType(source, R.id.vse_viewSwitcherEx, "field 'vse_viewSwitcherEx'", ViewSwitcherEx.class);
        target.fl_subView = Utils.findRequiredViewAsType(source, R.id.fl_subView, "field 'fl_subView'", FrameLayout.class);
        target.tvNumTxt = Utils.findRequiredViewAsType(source, R.id.tvNumTxt, "field 'tvNumTxt'", ScrollingDigitalAnimation.class);
        target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tvNumDesc, "field 'tvNumDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ClubActivity target = this.target;
        // A second unbind throws because target was already cleared; dropping target first stops
        // this binding from holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_dismissBtn = null;
        target.iv_imgView = null;
        target.pagView = null;
        target.vse_viewSwitcherEx = null;
        target.fl_subView = null;
        target.tvNumTxt = null;
        target.tvNumDesc = null;
    }
}
