/*
 * Binds the nine view fields of GiftOnePop from its layout and clears them in unbind. Each view is
 * looked up by id and checked against its field's class on assignment. No click listeners are set
 * here, because GiftOnePop wires its own buttons in bindView.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.widget.RoundAngleImageFourView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class GiftOnePop_ViewBinding implements Unbinder {
    private GiftOnePop target;

    @UiThread
    public GiftOnePop_ViewBinding(GiftOnePop target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_one_title, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_gift_one_head, "field 'ivHead'", RoundAngleImageFourView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_one_content, "field 'tvContent'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_gift_one_btn, "field 'tvBtn'", TextView.class);
        target.rlCont = Utils.findRequiredViewAsType(source, R.id.rl_gift_one_count, "field 'rlCont'", RelativeLayout.class);
        target.ctCount = Utils.findRequiredViewAsType(source, R.id.cv_pop_retain_vip_count, "field 'ctCount'", CountdownView.class);
        // The CircleImageView field ivKiss is found under tv_gift_one_kiss, while ivLove uses
        // iv_gift_one_kiss. A layout change must keep each id on a view of the matching class, or
        // the required lookup throws.
        target.ivKiss = Utils.findRequiredViewAsType(source, R.id.tv_gift_one_kiss, "field 'ivKiss'", CircleImageView.class);
        target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_gift_one_kiss, "field 'ivLove'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_gift_one_close, "field 'ivClose'", ImageView.class);
    }

    /**
     * Throws on a second call because target is already null; otherwise every bound field is reset
     * to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        GiftOnePop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivHead = null;
        target.tvContent = null;
        target.tvBtn = null;
        target.rlCont = null;
        target.ctCount = null;
        target.ivKiss = null;
        target.ivLove = null;
        target.ivClose = null;
    }
}
