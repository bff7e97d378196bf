/*
 * Shows one row per label group, with the group name as a title and the group's labels in a
 * selectable flow layout. Each bind builds a new TagFlowAdapter for that row. Its select and
 * unselect events are passed to an optional listener, along with the group's label list, the
 * tapped label index and the row's position.
 */
package com.pridarix.lormevio.ui.dynamic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.library.base.adapter.MyBaseQuickAdapter;
import com.pridarix.lormevio.widget.CustomTagFlowLayout;
import com.pridarix.lib.network.bean.LormevioLabModel;

import java.util.List;

import app.feed.TagFlowAdapter;

public class AddMedalAdapter extends MyBaseQuickAdapter<LormevioLabModel, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it only ever refers to the adapter of the row bound
     * most recently.
     */
    private TagFlowAdapter tagAdapter;

    /**
     * datas is the group's full label list, item is the label index inside that group, and pos is
     * the row's layout position.
     */
    public interface OnLabelSelectListener {
        /**
         * 选中回调
         */
        void onLabelSelected(List<String> datas, int item, String selectedLabel, int pos);

        /**
         * 取消回调
         */
        void onLabelUnselected(List<String> datas, int item, int pos);
    }

    /**
     * Optional. While it is null, selections still change in the flow layout but nothing is
     * reported.
     */
    private OnLabelSelectListener listener;

    public AddMedalAdapter(@Nullable List<LormevioLabModel> data) {
        super(R.layout.item_mylabel, data);
    }

    @Override
    public void convert(BaseViewHolder holder, LormevioLabModel lormevioLabModel) {
        TextView tvItemLabelTitle = holder.getView(R.id.tv_item_label_title);//标题
        CustomTagFlowLayout rlMomentLabel = holder.getView(R.id.flow_item_label);//标签
        //设置各个Item  标题
        tvItemLabelTitle.setText(lormevioLabModel.getGroupName());

        //拿到适配器对象
        tagAdapter = new TagFlowAdapter(mContext, lormevioLabModel.getLabels(), 2) {
            @Override
            public void onItemSelected(int position, View view) {
                super.onItemSelected(position, view);
                if (null != listener) {
                    // getItem(position) supplies the label text. The layout position is read when
                    // the event fires, not when the row was bound, so it matches where the row is
                    // now.
                    listener.onLabelSelected(lormevioLabModel.getLabels(), position, getItem(position), holder.getLayoutPosition());
                }
            }

            @Override
            public void onItemUnselected(int position, View view) {
                super.onItemUnselected(position, view);
                if (null != listener) {
                    listener.onLabelUnselected(lormevioLabModel.getLabels(), position, holder.getLayoutPosition());
                }
            }
        };
        // Limits each group to five selected labels. The limit is set before the adapter is
        // attached.
        rlMomentLabel.setMaxSelectCount(5);
        rlMomentLabel.setAdapter(tagAdapter);
    }

    public void setListener(OnLabelSelectListener listener){
        this.listener=listener;
    }
}
