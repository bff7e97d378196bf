/*
 * Connects the female filter popup's fields to the views of its inflated layout, and later
 * disconnects them, as a Butter Knife Unbinder. The constructor looks up each view by id in the
 * given root and assigns it to the matching field of the popup. unbind nulls those same fields and
 * the stored target. The constructor must run on the UI thread before the fields are used, and
 * unbind succeeds only once per binding.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

import butterknife.internal.Utils;

public class FilterFemalePop_ViewBinding implements Unbinder {
    /**
     * Popup whose fields get filled; it is set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private FilterFemalePop target;

    @UiThread
    public FilterFemalePop_ViewBinding(FilterFemalePop filterFemalePop, View view) {
        this.target = filterFemalePop;
        filterFemalePop.ivLeft = Utils.findRequiredViewAsType(view, R.id.iv_headerview_left_logo, "field 'ivLeft'", ImageView.class);
        filterFemalePop.tvCenter = Utils.findRequiredViewAsType(view, R.id.tv_headerview_center_txt, "field 'tvCenter'", TextView.class);
        filterFemalePop.positionView = Utils.findRequiredView(view, R.id.position_view, "field 'positionView'");
        filterFemalePop.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_filter_female_age_num, "field 'tvAge'", TextView.class);
        filterFemalePop.rsAge = Utils.findRequiredViewAsType(view, R.id.sb_range_age_female, "field 'rsAge'", RangeSeekBar.class);
        filterFemalePop.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_filter_female_distance_num, "field 'tvDistance'", TextView.class);
        filterFemalePop.rsDistance = Utils.findRequiredViewAsType(view, R.id.sb_range_distance_female, "field 'rsDistance'", RangeSeekBar.class);
        filterFemalePop.rlProfile = Utils.findRequiredViewAsType(view, R.id.rl_filter_female_profile, "field 'rlProfile'", RelativeLayout.class);
        filterFemalePop.sbProfile = Utils.findRequiredViewAsType(view, R.id.sb_filter_female_profile, "field 'sbProfile'", SwitchButton.class);
        filterFemalePop.rlHideAge = Utils.findRequiredViewAsType(view, R.id.rl_filter_female_hide_age, "field 'rlHideAge'", RelativeLayout.class);
        filterFemalePop.sbHideAge = Utils.findRequiredViewAsType(view, R.id.sb_filter_female_hide_age, "field 'sbHideAge'", SwitchButton.class);
        filterFemalePop.rlHideLocation = Utils.findRequiredViewAsType(view, R.id.rl_filter_female_hide_location, "field 'rlHideLocation'", RelativeLayout.class);
        filterFemalePop.sbHideLocation = Utils.findRequiredViewAsType(view, R.id.sb_filter_female_hide_location, "field 'sbHideLocation'", SwitchButton.class);
        filterFemalePop.rlHideSeen = Utils.findRequiredViewAsType(view, R.id.rl_filter_female_hide_seen, "field 'rlHideSeen'", RelativeLayout.class);
        filterFemalePop.sbHideSeen = Utils.findRequiredViewAsType(view, R.id.sb_filter_female_hide_seen, "field 'sbHideSeen'", SwitchButton.class);
        filterFemalePop.rlVisiableVip = Utils.findRequiredViewAsType(view, R.id.rl_filter_female_visiable_vip, "field 'rlVisiableVip'", RelativeLayout.class);
        filterFemalePop.sbVisiableVip = Utils.findRequiredViewAsType(view, R.id.sb_filter_female_visiable_vip, "field 'sbVisiableVip'", SwitchButton.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Clears target before the fields so that any later call finds null and throws. Every
        // field assigned in the constructor is reset here, so the popup stops holding references
        // to the layout's views.
        FilterFemalePop filterFemalePop = this.target;
        if (filterFemalePop != null) {
            this.target = null;
            filterFemalePop.ivLeft = null;
            filterFemalePop.tvCenter = null;
            filterFemalePop.positionView = null;
            filterFemalePop.tvAge = null;
            filterFemalePop.rsAge = null;
            filterFemalePop.tvDistance = null;
            filterFemalePop.rsDistance = null;
            filterFemalePop.rlProfile = null;
            filterFemalePop.sbProfile = null;
            filterFemalePop.rlHideAge = null;
            filterFemalePop.sbHideAge = null;
            filterFemalePop.rlHideLocation = null;
            filterFemalePop.sbHideLocation = null;
            filterFemalePop.rlHideSeen = null;
            filterFemalePop.sbHideSeen = null;
            filterFemalePop.rlVisiableVip = null;
            filterFemalePop.sbVisiableVip = null;
            return;
        }
        // Reached when unbind is called a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
