/*
 * Binds the views of a GoldFragment layout to its fields by id and wires the tv_goto click to
 * GoldFragment.gotoUrl, using ButterKnife's Unbinder pattern. The constructor fills the fields;
 * unbind sets them back to null, detaches the click listener, and can run only once.
 */
package com.pridarix.lormevio.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoldFragment_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private GoldFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View gotoView;

    @UiThread
    public GoldFragment_ViewBinding(final GoldFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.tvCoinCurrent = Utils.findRequiredViewAsType(source, R.id.tv_coin_current, "field 'tvCoinCurrent'", TextView.class);
        target.mTopViewRoot = Utils.findRequiredViewAsType(source, R.id.cl_coin_top, "field 'mTopViewRoot'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_fg_coin, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_fg_coin, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
        target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
        // Fetched as a plain View because it serves both as the tv_goto field and as the click
        // source.
        View view = Utils.findRequiredView(source, R.id.tv_goto, "field 'tv_goto' and method 'gotoUrl'");
        target.tv_goto = Utils.castView(view, R.id.tv_goto, "field 'tv_goto'", TextView.class);
        gotoView = view;
        // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a
        // double tap does not run gotoUrl twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.gotoUrl(clickView);
            }
        });
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_coin_btn, "field 'tvCharge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvCoinCurrent = null;
        target.mTopViewRoot = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ll_goods = null;
        target.tv_goods_content = null;
        target.tv_goto = null;
        target.tvCharge = null;
        gotoView.setOnClickListener(null);
        gotoView = null;
    }
}
