/*
 * Finds DynamicDetailActivity's header, like, content, image and report views by id and assigns
 * them to its public fields. It then routes taps on five of those views to the activity's @OnClick
 * methods. All lookups happen in the constructor, so a missing id or a wrong view type stops
 * binding with an exception. unbind nulls the fields, detaches each listener, and may be called
 * only once.
 */
package com.pridarix.lormevio.ui.dynamic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import com.pridarix.lormevio.widget.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
    private com.pridarix.lormevio.ui.dynamic.activity.DynamicDetailActivity target;

    /**
     * One field per clickable view, kept so unbind can clear that view's listener after the
     * activity's fields are nulled.
     */
    private View viewHead;

    private View viewName;

    private View viewLike;

    private View viewOneImg;

    private View viewReport;

    @UiThread
    public DynamicDetailActivity_ViewBinding(com.pridarix.lormevio.ui.dynamic.activity.DynamicDetailActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicDetailActivity_ViewBinding(final com.pridarix.lormevio.ui.dynamic.activity.DynamicDetailActivity target, View source) {
        this.target = target;

        View view;
        // The head image and the name below both forward to doViewOtherHomePage, each through its
        // own listener instance.
        view = Utils.findRequiredView(source, R.id.iv_act_dynamic_detail_head, "field 'ivHead' and method 'doViewOtherHomePage'");
        target.ivHead = Utils.castView(view, R.id.iv_act_dynamic_detail_head, "field 'ivHead'", CircleImageView.class);
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doViewOtherHomePage(p0);
            }
        });
        // ivVip, tvDate, tvLikeNum, the expandable text and the grid are bound without listeners.
        // Grid taps reach the activity through its delegate instead.
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_act_dynamic_detail_vip, "field 'ivVip'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_act_dynamic_detail_name, "field 'tvName' and method 'doViewOtherHomePage'");
        target.tvName = Utils.castView(view, R.id.tv_act_dynamic_detail_name, "field 'tvName'", TextView.class);
        viewName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doViewOtherHomePage(p0);
            }
        });

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_act_dynamic_detail_date, "field 'tvDate'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_act_dynamic_detail_like, "field 'ivLike' and method 'doDianZanDynamic'");
        target.ivLike = Utils.castView(view, R.id.iv_act_dynamic_detail_like, "field 'ivLike'", ImageView.class);
        viewLike = view;
        // Debounced, so a quick double tap on the like icon produces a single doDianZanDynamic
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doDianZanDynamic(p0);
            }
        });

        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_act_dynamic_detail_like_num, "field 'tvLikeNum'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_act_dynamic_detail_content, "field 'expandableTextView'", ExpandableTextView.class);
        target.nplGrid = Utils.findRequiredViewAsType(source, R.id.npl_act_dynamic_detail_grid, "field 'nplGrid'", BGANinePhotoLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_act_dynamic_img_one, "field 'ivOneImg' and method 'doViewOneImage'");
        target.ivOneImg = Utils.castView(view, R.id.iv_act_dynamic_img_one, "field 'ivOneImg'", ImageView.class);
        viewOneImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doViewOneImage(p0);
            }
        });

        // The report button is bound to doReportTopic, which opens the popup. The title-bar report
        // icon is wired separately by the activity.
        view = Utils.findRequiredView(source, R.id.iv_act_dynamic_detail_report, "field 'ivReportBtn' and method 'doReportTopic'");
        target.ivReportBtn = Utils.castView(view, R.id.iv_act_dynamic_detail_report, "field 'ivReportBtn'", ImageView.class);
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doReportTopic(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        com.pridarix.lormevio.ui.dynamic.activity.DynamicDetailActivity target = this.target;
        // An earlier unbind already nulled target, so repeating the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.ivVip = null;
        target.tvName = null;
        target.tvDate = null;
        target.ivLike = null;
        target.tvLikeNum = null;
        target.expandableTextView = null;
        target.nplGrid = null;
        target.ivOneImg = null;
        target.ivReportBtn = null;

        // Each clickable view has its listener removed before its reference is dropped, so no
        // listener keeps the activity reachable through these views.
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewName.setOnClickListener(null);
        viewName = null;
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewOneImg.setOnClickListener(null);
        viewOneImg = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
    }
}
