/*
 * Puts a list of LormevioDynamicModel into a RecyclerView and picks a view type for each item from
 * its type string and image count. Every view type is built as a MomentTwoImageViewHolder on one
 * shared base layout. Binding hands the presenter, the item and its position to holders that
 * implement TriConsumer. setData replaces the list without notifying, so the caller must notify.
 * addData notifies by itself.
 */
package com.pridarix.module.dynamic.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.module.dynamic.R;
import com.pridarix.module.dynamic.issuecontactholder.MomentTwoImageViewHolder;
import com.pridarix.module.dynamic.model.DynamicType;

import contract.DynamicContract;

import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;
import app.util2.TriConsumer;

public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The presenter handed to holders when they are created and each time they are bound.
     */
    private DynamicContract.Presenter listener;
    private List<LormevioDynamicModel> dataList;

    public void setListener(DynamicContract.Presenter listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, so later addData calls add to that same list.
     */
    public void setData(List<LormevioDynamicModel> dataList) {
        this.dataList = dataList;
    }

    public void addData(List<LormevioDynamicModel> data) {
        // dataList must have been set by setData first, because it is null until then.
        dataList.addAll(data);
        // The start index is the old size. With 5 items and 3 added, rows 5 to 7 are reported as
        // inserted.
        notifyItemRangeInserted(dataList.size() - data.size(), data.size());

        notifyIfCountMatches(data.size());
    }

    public void addData(int position, List<LormevioDynamicModel> data) {
        dataList.addAll(position, data);
        notifyItemRangeInserted(position, data.size());

        notifyIfCountMatches(data.size());
    }

    // 列表大小与新增数量一致（原本为空）时整体刷新
    private void notifyIfCountMatches(int count) {
        // If the list was empty before, e.g. 0 items and then 4 added, the size equals count and a
        // full redraw follows the range insert.
        int target = dataList == null ? 0 : dataList.size();
        if (target == count) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as no rows.
        if (CollectionUtils.isEmpty(dataList)) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        String type = dataList.get(position).getType();
        List<String> imgList = dataList.get(position).getImgList();
        DynamicType dynamicType;
        // An empty type or "2" gives CIRCLE_GUIDE and "1" gives CIRCLE_USER. Any value not listed
        // also falls back to CIRCLE_GUIDE at the end.
        if (TextUtils.isEmpty(type) || TextUtils.equals("2", type)) {
            dynamicType = DynamicType.CIRCLE_GUIDE;
        } else if (TextUtils.equals("1", type)) {
            dynamicType = DynamicType.CIRCLE_USER;
        } else if (TextUtils.equals("0", type)) {
            // For "0" the image count chooses the type. One entry containing "mp4" gives video,
            // one other entry gives a single image, and two entries give the two-image type. Zero
            // entries, or three or more, give CIRCLE_IMAGE_SIX.
            if (imgList.size() == 1) {
                if (imgList.get(0).contains("mp4")) {
                    dynamicType = DynamicType.CIRCLE_VIDEO;
                } else {
                    dynamicType = DynamicType.CIRCLE_IMAGE;
                }
            } else if (imgList.size() == 2) {
                dynamicType = DynamicType.CIRCLE_IMAGE_TWO;
            } else {
                dynamicType = DynamicType.CIRCLE_IMAGE_SIX;
            }
        } else {
            dynamicType = DynamicType.CIRCLE_GUIDE;
        }
        return dynamicType.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that do not implement TriConsumer are not bound. Errors during binding are
        // printed rather than thrown, so one bad item does not break the whole list.
        if (holder instanceof TriConsumer) {
            try {
                ((TriConsumer) holder).accept(listener, dataList.get(position), position);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        View view = inflater.inflate(R.layout.moment_item_base_layout, group, false);
        // All branches build the same holder class on the same layout, so the view type does not
        // change which class a row uses.
        if (viewType == DynamicType.CIRCLE_IMAGE.getType()) {
            return new MomentTwoImageViewHolder(view, listener);
        } else if (viewType == DynamicType.CIRCLE_IMAGE_TWO.getType()) {
            return new MomentTwoImageViewHolder(view, listener);
        } else {
            return new MomentTwoImageViewHolder(view, listener);
        }
    }

}
