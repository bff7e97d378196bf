/*
 * Binds the views of a FilterMalePop layout to its fields and clears them again. The constructor
 * looks up sixteen views by resource id in the given source view and stores them on the target.
 * These are a header with an image, a container and centre text; an age text and a distance text,
 * each paired with a RangeSeekBar; and four rows that each pair a RelativeLayout with a
 * SwitchButton. unbind then nulls every field, so the calls must come in that order, with unbind
 * run only once.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.FrameLayout;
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

public class FilterMalePop_ViewBinding implements Unbinder {
    /**
     * Holds the popup only between construction and unbind; a null value marks the bindings as
     * cleared.
     */
    private FilterMalePop target;

    /**
     * Every lookup is required: if an id is absent from source, or the view is not of the
     * requested class, ButterKnife's Utils throws, and the quoted field name goes into the error
     * message. Must run on the UI thread.
     */
    @UiThread
    public FilterMalePop_ViewBinding(FilterMalePop target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_headerview_left_logo, "field 'ivLeft'", ImageView.class);
        target.frameLayoutLeft = Utils.findRequiredViewAsType(source, R.id.fl_headerview_left_logo_container, "field 'frameLayoutLeft'", FrameLayout.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_headerview_center_txt, "field 'tvCenter'", TextView.class);
        // positionView is taken as a plain View, so no class check is applied to it.
        target.positionView = Utils.findRequiredView(source, R.id.position_view, "field 'positionView'");
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_filter_male_age_num, "field 'tvAge'", TextView.class);
        target.rsAge = Utils.findRequiredViewAsType(source, R.id.sb_range_age_male, "field 'rsAge'", RangeSeekBar.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_filter_male_distance_num, "field 'tvDistance'", TextView.class);
        target.rsDistance = Utils.findRequiredViewAsType(source, R.id.sb_range_distance_male, "field 'rsDistance'", RangeSeekBar.class);
        target.rlOnline = Utils.findRequiredViewAsType(source, R.id.rl_filter_male_online, "field 'rlOnline'", RelativeLayout.class);
        target.sbOnline = Utils.findRequiredViewAsType(source, R.id.sb_filter_male_online, "field 'sbOnline'", SwitchButton.class);
        target.rlVerify = Utils.findRequiredViewAsType(source, R.id.rl_filter_male_verify, "field 'rlVerify'", RelativeLayout.class);
        target.sbVerify = Utils.findRequiredViewAsType(source, R.id.sb_filter_male_verify, "field 'sbVerify'", SwitchButton.class);
        target.rlPosts = Utils.findRequiredViewAsType(source, R.id.rl_filter_male_posts, "field 'rlPosts'", RelativeLayout.class);
        target.sbPosts = Utils.findRequiredViewAsType(source, R.id.sb_filter_male_posts, "field 'sbPosts'", SwitchButton.class);
        target.rlPhotos = Utils.findRequiredViewAsType(source, R.id.rl_filter_male_photos, "field 'rlPhotos'", RelativeLayout.class);
        target.sbPhotos = Utils.findRequiredViewAsType(source, R.id.sb_filter_male_photos, "field 'sbPhotos'", SwitchButton.class);
    }

    /**
     * Overrides must call super. The target is copied to a local and the field cleared before the
     * views are reset, so a second call finds null and throws instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        FilterMalePop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLeft = null;
        target.frameLayoutLeft = null;
        target.tvCenter = null;
        target.positionView = null;
        target.tvAge = null;
        target.rsAge = null;
        target.tvDistance = null;
        target.rsDistance = null;
        target.rlOnline = null;
        target.sbOnline = null;
        target.rlVerify = null;
        target.sbVerify = null;
        target.rlPosts = null;
        target.sbPosts = null;
        target.rlPhotos = null;
        target.sbPhotos = null;
    }
}
