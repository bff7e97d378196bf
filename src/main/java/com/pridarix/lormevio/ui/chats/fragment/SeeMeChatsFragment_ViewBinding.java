/*
 * Looks up SeeMeChatsFragment's views by id inside a given root view, assigns them to the
 * fragment's fields, and wires two of those views to the fragment's click handlers. The
 * constructor does every lookup at once, so each id must exist in the root or construction fails.
 * unbind reverses the work by nulling the fields and detaching both listeners, and it may run only
 * once per binding.
 */
package com.pridarix.lormevio.ui.chats.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.reconfiguration.views.StrokeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeeMeChatsFragment_ViewBinding implements Unbinder {
    private com.pridarix.lormevio.ui.chats.fragment.SeeMeChatsFragment target;

    /**
     * Holds the view found for tv_see_me_buy so unbind can still remove its listener after the
     * fragment's own field has been nulled.
     */
    private View viewSeeMeBuy;

    private View viewSurplus;

    @UiThread
    public SeeMeChatsFragment_ViewBinding(final com.pridarix.lormevio.ui.chats.fragment.SeeMeChatsFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the id is missing from the source or the
        // view is not a SmartRefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_fg_see_me, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlvLooked = Utils.findRequiredViewAsType(source, R.id.rlv_fg_see_me, "field 'rlvLooked'", RecyclerView.class);
        target.rlFgSeeMe = Utils.findRequiredViewAsType(source, R.id.rl_fg_see_me, "field 'rlFgSeeMe'", RelativeLayout.class);

        // The view is looked up once and used both as the typed field and as the click source, so
        // the field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_see_me_buy, "field 'tvSeeMe' and method 'clickSeeMe'");
        target.tvSeeMe = Utils.castView(view, R.id.tv_see_me_buy, "field 'tvSeeMe'", TextView.class);
        viewSeeMeBuy = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so rapid taps call clickSeeMe once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSeeMe();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_surplus, "field 'll_surplus' and method 'clickSurplus'");
        target.ll_surplus = Utils.castView(view, R.id.ll_surplus, "field 'll_surplus'", ConstraintLayout.class);
        viewSurplus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike clickSeeMe, clickSurplus receives the tapped view.
                target.clickSurplus(p0);
            }
        });

        target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fg_see_me_title, "field 'tvTitle'", TextView.class);
        target.freeNum = Utils.findRequiredViewAsType(source, R.id.freeNum, "field 'freeNum'", StrokeTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_fg_see_me_content, "field 'tvContent'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_see_me_count, "field 'tvCount'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_fg_see_me_des, "field 'tvDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.pridarix.lormevio.ui.chats.fragment.SeeMeChatsFragment target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rlvLooked = null;
        target.rlFgSeeMe = null;
        target.tvSeeMe = null;
        target.ll_surplus = null;
        target.tv_surplus = null;
        target.tvTitle = null;
        target.freeNum = null;
        target.tvContent = null;
        target.tvCount = null;
        target.tvDes = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so these
        // views no longer keep it reachable.
        viewSeeMeBuy.setOnClickListener(null);
        viewSeeMeBuy = null;
        viewSurplus.setOnClickListener(null);
        viewSurplus = null;
    }
}
