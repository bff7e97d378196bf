/*
 * Moment item whose media area is a horizontal image list: getLayoutId supplies the media layout,
 * and after the base constructor inflates it, the inner RecyclerView is found and given a
 * MomentImageViewHolderAdapter. Each accept binds the header through the base class, then passes
 * model and position to the inner adapter.
 */
package com.pridarix.module.dynamic.issuecontactholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.module.dynamic.R;
import com.pridarix.module.dynamic.adapter.MomentImageViewHolderAdapter;
import com.pridarix.widget.BlockConflictRecyclerView;

import contract.DynamicContract;
import gg.MomentContract;

public class MomentTwoImageViewHolder extends MomentBaseViewHolder {

    private BlockConflictRecyclerView imageRecycler;
    private MomentImageViewHolderAdapter adapter;
    private MomentContract.Listener imageListener;

    public MomentTwoImageViewHolder(@NonNull View itemView, MomentContract.Listener listener) {
        super(itemView, 0);
        initImageList(listener);
    }

    private void initImageList(MomentContract.Listener listener) {
        imageListener = listener;
        View itemView = super.itemView;
        imageRecycler = itemView.findViewById(R.id.imageRecycler);
        imageRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The listener is cast to DynamicContract.Presenter, so construction throws
        // ClassCastException unless it implements that interface.
        adapter = new MomentImageViewHolderAdapter((DynamicContract.Presenter) listener);
        imageRecycler.setAdapter(adapter);
    }

    @Override
    public void accept(MomentContract.Listener listener, LormevioDynamicModel model, Integer position) {
        super.accept(listener, model, position);
        adapter.setImageData(model, position);
        // The whole inner list is refreshed because a recycled holder may now show a different
        // moment.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_media_module_two_image_layout;
    }
}
