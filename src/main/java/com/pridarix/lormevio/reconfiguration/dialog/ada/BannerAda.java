/*
 * Adapter that shows one image per entry in a list of alert image beans. Each item view is
 * inflated from the banner item layout and loads its entry's URL through ImageLoader.
 */
package com.pridarix.lormevio.reconfiguration.dialog.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pridarix.lormevio.databinding.ItemsBannerViewBinding;
import com.pridarix.lib.network.bean.LormevioCustomAlertModel;

import java.util.List;

import app.download2.ImageLoader;

public class BannerAda extends RecyclerView.Adapter<BannerAda.ViewHolder> {
    private Context context;
    /**
     * Overwritten on every onCreateViewHolder call; onBindViewHolder does not read it.
     */
    private ItemsBannerViewBinding binding;
    private List<LormevioCustomAlertModel.ImagesListBean> images;
    /**
     * The list is kept by reference and nothing here calls notify, so the caller must signal any
     * changes to it.
     */
    public BannerAda(Context context, List<LormevioCustomAlertModel.ImagesListBean> images) {
        this.context = context;
        this.images = images;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder never runs against it.
        return images != null ? images.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Bind against the holder's own view, not the most recently inflated one
        ImageLoader.loadUrl(ItemsBannerViewBinding.bind(holder.itemView).image, images.get(position).getImageUrl());
    }

    @Override
    public ViewHolder onCreateViewHolder(@Nullable ViewGroup parent, int viewType) {
        binding = ItemsBannerViewBinding.inflate(LayoutInflater.from(context), parent, false);
        // The holder carries only the root view; the binding is rebuilt from that view at bind
        // time.
        return new ViewHolder(binding.getRoot());
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
