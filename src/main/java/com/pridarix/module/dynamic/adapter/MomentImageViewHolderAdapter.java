/*
 * Shows the image strings of one LormevioDynamicModel, one RoundImageView per item, each loaded
 * through Glide. setImageData swaps in the model's list and records the outer row position. It
 * sends no notification, so the caller must refresh the adapter afterwards. The presenter passed
 * at construction is kept alongside the data.
 */
package com.pridarix.module.dynamic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pridarix.lib.network.bean.LormevioDynamicModel;
import com.pridarix.module.dynamic.R;
import com.pridarix.widget.RoundImageView;

import contract.DynamicContract;

import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;

public class MomentImageViewHolderAdapter extends RecyclerView.Adapter<MomentImageViewHolderAdapter.ImageViewHolder> {
    private List<String> imgList;
    /**
     * Position of the outer list row whose images are shown. It is -1 until setImageData is
     * called.
     */
    private int position = -1;
    /**
     * Position most recently bound. It is -1 before the first bind.
     */
    private int bindPosition = -1;
    private DynamicContract.Presenter listener;

    public MomentImageViewHolderAdapter(DynamicContract.Presenter listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cells.
        if (CollectionUtils.isEmpty(imgList)) {
            return 0;
        }
        return imgList.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindPosition = position;
        // Glide loads the string at this index into the holder's RoundImageView, using the item
        // view's context.
        Glide.with(holder.itemView.getContext()).load(imgList.get(position)).into(holder.imageView);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_img, parent, false);
        return new ImageViewHolder(view);
    }

    public void setImageData(LormevioDynamicModel model, int position) {
        // Uses the model's list itself, so the cell count follows that list's current size.
        imgList = model.getImgList();
        this.position = position;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            // Looked up once per holder, so later binds do not search the view tree again.
            this.imageView = view.findViewById(R.id.ivDynamicPhoto);
        }
    }
}
