/*
 * Connects QuickSelectPopup to its content view. The constructor looks up the title, description,
 * container, chip and button views by id, stores them in the popup's fields, and gives each chip
 * and the button a debounced click listener that forwards to doSelectRecReason or
 * doQuickRecommend. Each clickable view is also kept in this object's own fields so unbind can
 * detach its listener later. unbind clears the popup's fields and these references, and it may run
 * only once per binding.
 */
package com.pridarix.lormevio.ui.vip.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuickSelectPopup_ViewBinding implements Unbinder {
    /**
     * Popup that receives the views. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private QuickSelectPopup target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners after the popup's
     * own fields have been cleared.
     */
    private View viewReasonCenter;

    private View viewReason002;

    private View viewReason003;

    private View viewReason004;

    private View viewReason005;

    private View viewReason006;

    private View viewReason007;

    private View viewReason008;

    private View viewReason009;

    private View viewReason0010;

    private View viewBtn;

    /**
     * Must run on the UI thread. Every lookup is required, so a layout that lacks a bound id, or
     * holds a view of the wrong type there, stops binding with an exception instead of leaving a
     * null field.
     */
    @UiThread
    public QuickSelectPopup_ViewBinding(QuickSelectPopup target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_quick_select_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_pop_quick_select_des, "field 'tvDes'", TextView.class);
        target.ctlWords = Utils.findRequiredViewAsType(source, R.id.ctl_pop_quick_select_words, "field 'ctlWords'", ConstraintLayout.class);
        // Each chip lookup's message names both the field and the click method, since one view
        // serves both.
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_center, "field 'tvReasonCenter' and method 'doSelectRecReason'");
        target.tvReasonCenter = Utils.castView(view, R.id.tv_rec_reason_center, "field 'tvReasonCenter'", TextView.class);
        viewReasonCenter = view;
        // Clicks reach the popup only through DebouncingOnClickListener's doClick, never
        // through a plain onClick on the popup.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, so doSelectRecReason can read its tag to tell the
                // chips apart.
                target.doSelectRecReason(p0);
            }
        });
        // The remaining nine chips repeat the center chip's pattern, and all of them route to the
        // same handler, which separates them only by tag.
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_002, "field 'tvReason002' and method 'doSelectRecReason'");
        target.tvReason002 = Utils.castView(view, R.id.tv_rec_reason_002, "field 'tvReason002'", TextView.class);
        viewReason002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doSelectRecReason(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_003, "field 'tvReason003' and method 'doSelectRecReason'");
        target.tvReason003 = Utils.castView(view, R.id.tv_rec_reason_003, "field 'tvReason003'", TextView.class);
        viewReason003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doSelectRecReason(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_004, "field 'tvReason004' and method 'doSelectRecReason'");
        target.tvReason004 = Utils.castView(view, R.id.tv_rec_reason_004, "field 'tvReason004'", TextView.class);
        viewReason004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doSelectRecReason(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_005, "field 'tvReason005' and method 'doSelectRecReason'");
        target.tvReason005 = Utils.castView(view, R.id.tv_rec_reason_005, "field 'tvReason005'", TextView.class);
        viewReason005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doSelectRecReason(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_006, "field 'tvReason006' and method 'doSelectRecReason'");
        target.tvReason006 = Utils.castView(view, R.id.tv_rec_reason_006, "field 'tvReason006'", TextView.class);
        viewReason006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doSelectRecReason(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_007, "field 'tvReason007' and method 'doSelectRecReason'");
        target.tvReason007 = Utils.castView(view, R.id.tv_rec_reason_007, "field 'tvReason007'", TextView.class);
        viewReason007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doSelectRecReason(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_008, "field 'tvReason008' and method 'doSelectRecReason'");
        target.tvReason008 = Utils.castView(view, R.id.tv_rec_reason_008, "field 'tvReason008'", TextView.class);
        viewReason008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doSelectRecReason(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_009, "field 'tvReason009' and method 'doSelectRecReason'");
        target.tvReason009 = Utils.castView(view, R.id.tv_rec_reason_009, "field 'tvReason009'", TextView.class);
        viewReason009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doSelectRecReason(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rec_reason_0010, "field 'tvReason0010' and method 'doSelectRecReason'");
        target.tvReason0010 = Utils.castView(view, R.id.tv_rec_reason_0010, "field 'tvReason0010'", TextView.class);
        viewReason0010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doSelectRecReason(p0);
            }
        });
        // The button routes to doQuickRecommend, whose view argument supplies the context for the
        // empty-selection hint.
        view = Utils.findRequiredView(source, R.id.tv_pop_quick_select_btn, "field 'tvBtn' and method 'doQuickRecommend'");
        target.tvBtn = Utils.castView(view, R.id.tv_pop_quick_select_btn, "field 'tvBtn'", TextView.class);
        viewBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.doQuickRecommend(p0);
            }
        });
    }

    /**
     * Clears target first and throws if it was already null, so a second call fails instead of
     * touching views that have already been released.
     */
    @Override
    @CallSuper
    public void unbind() {
        QuickSelectPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the popup so the popup no longer holds its content views.
        target.tvTitle = null;
        target.tvDes = null;
        target.ctlWords = null;
        target.tvReasonCenter = null;
        target.tvReason002 = null;
        target.tvReason003 = null;
        target.tvReason004 = null;
        target.tvReason005 = null;
        target.tvReason006 = null;
        target.tvReason007 = null;
        target.tvReason008 = null;
        target.tvReason009 = null;
        target.tvReason0010 = null;
        target.tvBtn = null;

        // The listeners capture the popup passed to the constructor, not this.target, so clearing
        // target does not stop them; removing each listener here is what stops taps from reaching
        // the popup.
        viewReasonCenter.setOnClickListener(null);
        viewReasonCenter = null;
        viewReason002.setOnClickListener(null);
        viewReason002 = null;
        viewReason003.setOnClickListener(null);
        viewReason003 = null;
        viewReason004.setOnClickListener(null);
        viewReason004 = null;
        viewReason005.setOnClickListener(null);
        viewReason005 = null;
        viewReason006.setOnClickListener(null);
        viewReason006 = null;
        viewReason007.setOnClickListener(null);
        viewReason007 = null;
        viewReason008.setOnClickListener(null);
        viewReason008 = null;
        viewReason009.setOnClickListener(null);
        viewReason009 = null;
        viewReason0010.setOnClickListener(null);
        viewReason0010 = null;
        viewBtn.setOnClickListener(null);
        viewBtn = null;
    }
}
