/*
 * Shows a list of detail lines with a subtitle in a popup, where a tap on the container, the list
 * or the close icon dismisses it. The constructor keeps only the context, and the views are bound
 * in onCreateContentView. showDetail must be called after that to fill the list from a DetailBean
 * and wire the tap handlers.
 */
package com.pridarix.lormevio.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.mine.adapter.DetailAdapter;
import com.pridarix.lib.network.bean.LormevioShareConfigModel;
import com.pridarix.lib.network.bean.LormevioUseCheckWechatModel;

import razerdp.basepopup.BasePopupWindow;

public class ActivityRulePopup extends BasePopupWindow {


    @BindView(R.id.rv_pop_activity_detail)
    public RecyclerView rvDeatail;
    @BindView(R.id.ct_pop_activity_detail)
    public ConstraintLayout ctDetail;
    @BindView(R.id.iv_pop_activity_rule_close)
    public ImageView ivClose;
    @BindView(R.id.tv_pop_activity_detail_subtitle)
    public TextView tvSubtitle;


    private Context context;
    private LormevioUseCheckWechatModel checkModel;

    public ActivityRulePopup(Context context) {
        super(context);
        this.context = context;
        checkModel = checkModel;
    }

    private void onContentClick(View view) {
        dismiss();
    }


    private void onListClick(View view) {
        dismiss();
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Builds a new vertical LinearLayoutManager and DetailAdapter on every call, then gives the
     * bean's contents to the adapter and its psText to the subtitle; detailBeanList must not be
     * null, and no click listeners exist until this runs.
     */
    public void showDetail(LormevioShareConfigModel.DetailBean detailBeanList) {
        // The adapter starts with null data; the rows come from setNewData below.
        BaseQuickAdapter<String, BaseViewHolder> detailAdapter = new DetailAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvDeatail.setLayoutManager(linearLayoutManager);
        rvDeatail.setAdapter(detailAdapter);
        detailAdapter.setNewData(detailBeanList.getContents());
        tvSubtitle.setText(detailBeanList.getPsText());
        ctDetail.setOnClickListener(v -> onContentClick(v));
        rvDeatail.setOnClickListener(v -> onListClick(v));
        ivClose.setOnClickListener(v -> onCloseClick(v));
    }


    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.popup_activity_detail_layout);
        ButterKnife.bind(this, contentView);
        // Only binds the views; the list stays empty until showDetail supplies data.
        return contentView;
    }


}
