/*
 * Links RealVerifyPop's five @BindView fields to views found under a source view, and clears them
 * again in unbind. RealVerifyPop's ButterKnife.bind call makes this lookup happen in
 * onCreateContentView.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class RealVerifyPop_ViewBinding implements Unbinder {
    private RealVerifyPop target;

    @UiThread
    public RealVerifyPop_ViewBinding(RealVerifyPop target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another view type, so the layout must
        // hold all five views.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_real_pop_head, "field 'ivHead'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_real_pop_head_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_real_pop_head_content, "field 'tvContent'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_real_pop_head_btn, "field 'tvBtn'", TextView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_real_pop_head_verify, "field 'tvVerify'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealVerifyPop target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvBtn = null;
        target.tvVerify = null;
    }
}
