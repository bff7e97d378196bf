/*
 * Holds the ButterKnife view binding for GiftSomePop, which ButterKnife.bind constructs from
 * GiftSomePop.onCreateContentView. Its constructor fills each annotated field from the inflated
 * layout, and unbind clears those fields and the target reference again.
 */
package com.pridarix.lormevio.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;

import butterknife.internal.Utils;

public class GiftSomePop_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private GiftSomePop target;

    @UiThread
    public GiftSomePop_ViewBinding(GiftSomePop target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_some_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_gift_some_close, "field 'ivClose'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_some_content, "field 'tvContent'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_gift_some_btn, "field 'tvBtn'", TextView.class);
        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rl_gift_some_gift, "field 'rvGift'", RecyclerView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_gift_some_free_gift, "field 'tvFree'", TextView.class);
        target.rlFree = Utils.findRequiredViewAsType(source, R.id.rl_gift_some_free, "field 'rlFree'", RelativeLayout.class);
        target.subBtnName = Utils.findRequiredViewAsType(source, R.id.tv_gift_some_gold, "field 'subBtnName'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // Binding can be cleared once only: the target is set to null before the fields are reset,
        // so a second call throws IllegalStateException.
        GiftSomePop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.tvContent = null;
        target.tvBtn = null;
        target.rvGift = null;
        target.tvFree = null;
        target.rlFree = null;
        target.subBtnName = null;
    }
}
