/*
 * Connects a WechatStrongPop to the views of its inflated layout. The constructor looks up each
 * view by id, requiring it to exist and have the expected type, and assigns it to the popup's
 * public fields. It also installs debounced click listeners that forward the close view to doClose
 * and the button to doGetFreeGift. unbind reverses this: it nulls the fields, removes both
 * listeners and can run only once per binding.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WechatStrongPop_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag; unbind sets it to null.
     */
    private WechatStrongPop target;

    /**
     * Both clickable views are kept here so unbind can remove the listeners it installed.
     */
    private View closeView;
    private View btnView;

    @UiThread
    public WechatStrongPop_ViewBinding(final WechatStrongPop target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_pop_shtrong_close, "field 'ivClose' and method 'doClose'");
        target.ivClose = Utils.castView(view, R.id.iv_pop_shtrong_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // The debouncing listener suppresses repeated clicks in quick succession before calling
        // the popup's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClose(v);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_pop_shtrong_head, "field 'ivHead'", CircleImageView.class);
        target.ivVerifyState = Utils.findRequiredViewAsType(source, R.id.iv_pop_shtrong_verify_state, "field 'ivVerifyState'", ImageView.class);
        target.waveHead = Utils.findRequiredViewAsType(source, R.id.wave_pop_shtrong_head, "field 'waveHead'", WaveView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_shtrong_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pop_shtrong_btn, "field 'tvBtn' and method 'doGetFreeGift'");
        target.tvBtn = Utils.castView(view, R.id.tv_pop_shtrong_btn, "field 'tvBtn'", TextView.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doGetFreeGift(v);
            }
        });
        target.ctlContent = Utils.findRequiredViewAsType(source, R.id.ctl_pop_shtrong_content, "field 'ctlContent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WechatStrongPop target = this.target;
        // A second unbind on the same binding throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivHead = null;
        target.ivVerifyState = null;
        target.waveHead = null;
        target.tvContent = null;
        target.tvBtn = null;
        target.ctlContent = null;

        // Removing the listeners drops the anonymous classes that still reference the popup.
        closeView.setOnClickListener(null);
        closeView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
