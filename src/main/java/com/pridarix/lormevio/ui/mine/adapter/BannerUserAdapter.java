/*
 * Feeds a banner carousel with a user's avatar images through the youth banner library's
 * BannerAdapter, which creates holders in onCreateHolder and fills them in onBindView. Each item
 * either shows its image plainly or, when it carries a lock, shows the lock message and a button.
 * That button hands the lock's goto URL to UrlSchemeRouter. The Context passed to the constructor
 * is kept for Glide loads and for routing button clicks.
 */
package com.pridarix.lormevio.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.holder.ImageOptions;

import com.bumptech.glide.Glide;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.ui.web.UrlSchemeRouter;
import com.pridarix.lib.network.bean.LormevioOtherUserModel;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class BannerUserAdapter extends BannerAdapter<LormevioOtherUserModel.AvatarDto, BannerUserAdapter.BannerViewHolder> {
    /**
     * Kept from the constructor because image loads and lock URL routing both need it, while
     * holders are inflated from the parent's context.
     */
    private final Context context;
    public BannerUserAdapter(List<LormevioOtherUserModel.AvatarDto> mDatas,Context context) {
        super(mDatas);
        this.context=context;
    }


    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_banner_layout, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, LormevioOtherUserModel.AvatarDto data, int position, int size) {
        // Both branches set the visibility of the lock views, so a recycled holder never keeps the
        // lock overlay of a previous item.
        LormevioOtherUserModel.AvatarDto.LockBean lock = data.getLock();
        if(lock !=null){
            holder.lockText.setVisibility(View.VISIBLE);
            holder.lockButton.setVisibility(View.VISIBLE);
            holder.lockText.setText(lock.getText());
            holder.lockButton.setText(lock.getBtnName());
            // The listener captures this item's lock, so a tap opens the goto URL of the item
            // bound at that time.
            holder.lockButton.setOnClickListener(v->{
                openLockUrl(lock,v);
            });
            //锁定的图片先做效果处理
            ImageOptions.apply(25, Glide.with(context).load(data.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.color.grey_d8)
                    .error(R.color.grey_d8)
                    .into(holder.image);

        }else{
            // Unlocked images load straight into the view, with no placeholder or error color, and
            // Glide caches both the original and the transformed data on disk.
            Glide.with(context).load(data.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);

            holder.lockText.setVisibility(View.GONE);
            holder.lockButton.setVisibility(View.GONE);

        }

    }

    /**
     * Routes the lock's goto URL through UrlSchemeRouter.openSkipUrl with the adapter's context
     * and false as the third argument.
     */
    private void openLockUrl(LormevioOtherUserModel.AvatarDto.LockBean lock, View v) {
        UrlSchemeRouter.openSkipUrl(context,lock.getGotoUrl(),false);
    }


    //创建的ViewHolder
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView lockText;
        public TextView lockButton;

        /**
         * Looks up the image, lock message and lock button once per inflated item layout, so
         * binding does not search the view tree again.
         */
        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.iv_item_my_banner_img);
            lockText = view.findViewById(R.id.tv_item_banner_lock);
            lockButton = view.findViewById(R.id.tv_item_banner_lock_btn);
        }
    }

}
